/*
 * Concrete binding for the album drop-down header. Three setters store the album, the count format
 * and the open state, and each one marks the binding dirty and schedules a rebind. executeBindings
 * then rewrites all three child views from the current values together, so the setters may be
 * called in any order and a repeated call just overwrites the earlier value. Only the setters
 * cause updates.
 */
package org.greenrobot.imagepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.imagepicker.BR;
import org.greenrobot.imagepicker.R;
import org.greenrobot.imagepicker.model.Album;
import org.greenrobot.imagepicker.util.TextFormatUtil;

/**
 * Binds mn_ip_layout_selected_album_drop_down: the selected album's name and count, and an arrow
 * that points up while the album list is open.
 */
public class MnIpLayoutSelectedAlbumDropDownBindingImpl extends MnIpLayoutSelectedAlbumDropDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; the four slots of the bindings array are the root and the three bound
        // children, in the order the constructor reads them.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    // true while a rebind is pending
    private boolean mDirty = true;

    public MnIpLayoutSelectedAlbumDropDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MnIpLayoutSelectedAlbumDropDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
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
        // Dispatches on the BR id and returns true only for the three variables this layout
        // declares. The value is cast to the setter's type, so a value of another type throws
        // ClassCastException.
        if (BR.imageCountFormat == variableId) {
            setImageCountFormat((String) variable);
        } else if (BR.isOpened == variableId) {
            setIsOpened((Boolean) variable);
        } else if (BR.selectedAlbum == variableId) {
            setSelectedAlbum((Album) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setImageCountFormat(@Nullable String imageCountFormat) {
        this.mImageCountFormat = imageCountFormat;
        onVariableChanged(BR.imageCountFormat);
    }

    @Override
    public void setIsOpened(boolean isOpened) {
        this.mIsOpened = isOpened;
        onVariableChanged(BR.isOpened);
    }

    @Override
    public void setSelectedAlbum(@Nullable Album selectedAlbum) {
        this.mSelectedAlbum = selectedAlbum;
        onVariableChanged(BR.selectedAlbum);
    }

    /**
     * notifyPropertyChanged informs property-change callbacks registered on the binding;
     * invalidateAll then sets the dirty flag and asks for a rebind.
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
        // The flag is cleared before the views are written, so a setter that runs during this pass
        // marks the binding dirty again and gets another pass.
        synchronized(this) {
            mDirty = false;
        }
        // A null album leaves the name text empty.
        mboundView1.setText(mSelectedAlbum != null ? mSelectedAlbum.getName() : null);
        // The count needs both the album and the format, and if either is null the count text is
        // cleared. For an album of 12 items, TextFormatUtil.getMediaCountText receives the format
        // and 12.
        mboundView2.setText(mSelectedAlbum != null && mImageCountFormat != null
                ? TextFormatUtil.getMediaCountText(mImageCountFormat, mSelectedAlbum.getMediaCount()) : null);
        // The arrow follows isOpened: true shows the up arrow and false shows the down arrow.
        mboundView3.setImageResource(mIsOpened ? R.drawable.mn_ip_ic_arrow_drop_up_black_24dp : R.drawable.mn_ip_ic_arrow_drop_down_black_24dp);
    }
}
