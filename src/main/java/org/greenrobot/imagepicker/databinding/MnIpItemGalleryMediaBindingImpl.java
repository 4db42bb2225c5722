/*
 * Binds one gallery tile: setMedia stores the item and schedules a pass, and executeBindings loads
 * the item's Uri into the image view with Glide. The zoom view is located but gets no bound
 * values.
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
import org.greenrobot.imagepicker.model.Media;

/**
 * Binds mn_ip_item_gallery_media: the item's image, cropped to the tile.
 */
public class MnIpItemGalleryMediaBindingImpl extends MnIpItemGalleryMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image goes in slot 1 and the zoom view in slot 2, both found by id; slot 0 is the
        // root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.view_zoom_out, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // true while a rebind is pending
    private boolean mDirty = true;

    public MnIpItemGalleryMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the image and the zoom view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MnIpItemGalleryMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 match the parent's ivImage and viewZoomOut parameters, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        if (BR.media == variableId) {
            setMedia((Media) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMedia(@Nullable Media media) {
        this.mMedia = media;
        onVariableChanged(BR.media);
    }

    /**
     * Notifies listeners of the property, then schedules a rebind.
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
        // With null media no load starts. Otherwise centerCrop fills the tile and crops the longer
        // side.
        if (mMedia != null) {
            Glide.with(ivImage).load(mMedia.getUri()).centerCrop().into(ivImage);
        }
    }
}
