/*
 * Shows one album row: its name, a count text supplied by the caller, a cropped thumbnail and a
 * selected flag on the row root. Setters store a value and mark the row dirty. The next pass runs
 * executeBindings, which applies all three values together.
 */
package org.greenrobot.imagepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import org.greenrobot.imagepicker.BR;
import org.greenrobot.imagepicker.R;
import org.greenrobot.imagepicker.model.Album;

/**
 * Binds mn_ip_item_album: name, count text, thumbnail and the selected state of one album.
 */
public class MnIpItemAlbumBindingImpl extends MnIpItemAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This row includes no other layouts.
        sIncludes = null;
        // Child views are found by id and placed in slots 1 to 4; slot 0 is the root row.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.view_image, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // true while a rebind is pending
    private boolean mDirty = true;

    public MnIpItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MnIpItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; none of the values here are observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirty) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.album == variableId) {
            setAlbum((Album) variable);
        } else if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        } else if (BR.mediaCountText == variableId) {
            setMediaCountText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAlbum(@Nullable Album album) {
        this.mAlbum = album;
        onVariableChanged(BR.album);
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
        onVariableChanged(BR.isSelected);
    }

    @Override
    public void setMediaCountText(@Nullable String mediaCountText) {
        this.mMediaCountText = mediaCountText;
        onVariableChanged(BR.mediaCountText);
    }

    /**
     * Each setter stores its value, notifies listeners of that property and schedules a full
     * rebind of the row.
     */
    private void onVariableChanged(int fieldId) {
        notifyPropertyChanged(fieldId);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirty = false;
        }
        // A null album clears the name, while the count text is bound exactly as given, null
        // included.
        tvName.setText(mAlbum != null ? mAlbum.getName() : null);
        tvCount.setText(mMediaCountText);
        // The selected state is set on every pass, true or false, so binding false clears a
        // selection left by an earlier bind.
        mboundView0.setSelected(mIsSelected);
        // The thumbnail loads only when an album is set. Glide ties the request to ivImage, and
        // centerCrop scales the image to fill the view, cropping any overflow.
        if (mAlbum != null) {
            Glide.with(ivImage).load(mAlbum.getThumbnailUri()).centerCrop().into(ivImage);
        }
    }
}
