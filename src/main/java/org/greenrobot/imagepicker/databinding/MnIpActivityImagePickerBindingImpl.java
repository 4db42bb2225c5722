/*
 * Keeps the picker screen's views in step with nine bound values and passes some of them down into
 * four included layouts: the album drop-down header, the picker content and two done buttons. Each
 * setter stores its value and marks this binding and every child dirty. The next rebind pass runs
 * executeBindings, which sets visibility, forwards values and then runs the children's bindings in
 * the same pass. The constructor locates views by slot index, so the slot numbers in the static
 * tables must agree with the casts in the constructor.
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
import org.greenrobot.imagepicker.builder.type.ButtonGravity;
import org.greenrobot.imagepicker.model.Album;

/**
 * Binds mn_ip_activity_image_picker: the album header and drop-down follow selectedAlbum and
 * isAlbumOpened; the done buttons show only with showButton, on the side buttonGravity names.
 */
public class MnIpActivityImagePickerBindingImpl extends MnIpActivityImagePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots, one per located view: 0 to 3 are tagged layout views, 4 to 7
        // are the included layouts and 8 to 13 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The view in slot 1 hosts the drop-down header layout, whose binding lands in slot 4.
        sIncludes.setIncludes(1,
            new String[] {"mn_ip_layout_selected_album_drop_down"},
            new int[] {4},
            new int[] {R.layout.mn_ip_layout_selected_album_drop_down});
        // Slot 2 hosts two includes: the content layout in slot 5 and a done button in slot 6. The
        // three arrays are matched by position.
        sIncludes.setIncludes(2,
            new String[] {"mn_ip_layout_image_picker_content", "mn_ip_layout_done_button"},
            new int[] {5, 6},
            new int[] {R.layout.mn_ip_layout_image_picker_content, R.layout.mn_ip_layout_done_button});
        // Slot 3, the bottom container, hosts a second done button in slot 7.
        sIncludes.setIncludes(3,
            new String[] {"mn_ip_layout_done_button"},
            new int[] {7},
            new int[] {R.layout.mn_ip_layout_done_button});
        // Views with no binding expressions are found by their id and placed in slots 8 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomBannerContainer, 8);
        sViewsWithIds.put(R.id.rv_album, 9);
        sViewsWithIds.put(R.id.rv_album_drop_down, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.topBannerContainer, 12);
        sViewsWithIds.put(R.id.view_selected_album_drop_down, 13);
    }
    /**
     * This is the frame in slot 2 that holds the content and a done button; here it is used only
     * to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    // true while a rebind is pending
    private boolean mDirty = true;

    public MnIpActivityImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 14-slot array from the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MnIpActivityImagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. The 0
        // is the count of observed fields, since none are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (MnIpLayoutImagePickerContentBinding) bindings[5]
            , (MnIpLayoutSelectedAlbumDropDownBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (MnIpLayoutDoneButtonBinding) bindings[7]
            , (MnIpLayoutDoneButtonBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        // The four tagged views have their tags cleared once they are mapped.
        this.mboundView2.setTag(null);
        this.drawerLayout.setTag(null);
        this.viewSelectedAlbum.setTag(null);
        this.viewBottom.setTag(null);
        // Marks the four included bindings as children of this one, so their rebind requests run
        // through it.
        setContainedBinding(this.layoutContent);
        setContainedBinding(this.layoutSelectedAlbumDropDown);
        setContainedBinding(this.viewDoneTop);
        setContainedBinding(this.viewDoneBottom);
        setRootTag(root);
        // Starts dirty so that the first pass binds every value, including the defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirty = true;
        }
        layoutSelectedAlbumDropDown.invalidateAll();
        layoutContent.invalidateAll();
        viewDoneTop.invalidateAll();
        viewDoneBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirty) {
                return true;
            }
        }
        return layoutSelectedAlbumDropDown.hasPendingBindings() || layoutContent.hasPendingBindings() || viewDoneTop.hasPendingBindings() || viewDoneBottom.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.buttonBackground == variableId) {
            setButtonBackground((Integer) variable);
        } else if (BR.buttonDrawableOnly == variableId) {
            setButtonDrawableOnly((Boolean) variable);
        } else if (BR.buttonGravity == variableId) {
            setButtonGravity((ButtonGravity) variable);
        } else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        } else if (BR.buttonTextColor == variableId) {
            setButtonTextColor((Integer) variable);
        } else if (BR.imageCountFormat == variableId) {
            setImageCountFormat((String) variable);
        } else if (BR.isAlbumOpened == variableId) {
            setIsAlbumOpened((Boolean) variable);
        } else if (BR.selectedAlbum == variableId) {
            setSelectedAlbum((Album) variable);
        } else if (BR.showButton == variableId) {
            setShowButton((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setButtonBackground(@Nullable Integer buttonBackground) {
        this.mButtonBackground = buttonBackground;
        onVariableChanged(BR.buttonBackground);
    }

    @Override
    public void setButtonDrawableOnly(boolean buttonDrawableOnly) {
        this.mButtonDrawableOnly = buttonDrawableOnly;
        onVariableChanged(BR.buttonDrawableOnly);
    }

    @Override
    public void setButtonGravity(@Nullable ButtonGravity buttonGravity) {
        this.mButtonGravity = buttonGravity;
        onVariableChanged(BR.buttonGravity);
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.mButtonText = buttonText;
        onVariableChanged(BR.buttonText);
    }

    @Override
    public void setButtonTextColor(@Nullable Integer buttonTextColor) {
        this.mButtonTextColor = buttonTextColor;
        onVariableChanged(BR.buttonTextColor);
    }

    @Override
    public void setImageCountFormat(@Nullable String imageCountFormat) {
        this.mImageCountFormat = imageCountFormat;
        onVariableChanged(BR.imageCountFormat);
    }

    @Override
    public void setIsAlbumOpened(boolean isAlbumOpened) {
        this.mIsAlbumOpened = isAlbumOpened;
        onVariableChanged(BR.isAlbumOpened);
    }

    @Override
    public void setSelectedAlbum(@Nullable Album selectedAlbum) {
        this.mSelectedAlbum = selectedAlbum;
        onVariableChanged(BR.selectedAlbum);
    }

    @Override
    public void setShowButton(boolean showButton) {
        this.mShowButton = showButton;
        onVariableChanged(BR.showButton);
    }

    /**
     * Every setter lands here, so changing any one value rebinds the whole screen and all four
     * children on the next pass.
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
        layoutSelectedAlbumDropDown.setSelectedAlbum(mSelectedAlbum);
        layoutSelectedAlbumDropDown.setImageCountFormat(mImageCountFormat);
        layoutSelectedAlbumDropDown.setIsOpened(mIsAlbumOpened);
        // The drop-down list is laid out only while the album list is open; GONE also frees its
        // space.
        viewSelectedAlbumDropDown.setVisibility(mIsAlbumOpened ? View.VISIBLE : View.GONE);
        // Example: showButton true with TOP shows this button and hides the bottom container on
        // the next line. With showButton false or a null gravity, both stay GONE.
        viewDoneTop.getRoot().setVisibility(mShowButton && mButtonGravity == ButtonGravity.TOP ? View.VISIBLE : View.GONE);
        // Hiding the whole bottom container, not just the button inside it, removes the bottom bar
        // along with the button.
        viewBottom.setVisibility(mShowButton && mButtonGravity == ButtonGravity.BOTTOM ? View.VISIBLE : View.GONE);
        // Both buttons get the same text and style, whichever one is visible.
        for (MnIpLayoutDoneButtonBinding done : new MnIpLayoutDoneButtonBinding[] {viewDoneTop, viewDoneBottom}) {
            // A drawable-only button shows its background without text.
            done.setText(mButtonDrawableOnly ? null : mButtonText);
            done.setTextColor(mButtonTextColor);
            done.setBackground(mButtonBackground);
        }
        // Runs the children's pending bindings now, so the values set above appear in this same
        // pass.
        executeBindingsOn(layoutSelectedAlbumDropDown);
        executeBindingsOn(layoutContent);
        executeBindingsOn(viewDoneTop);
        executeBindingsOn(viewDoneBottom);
    }
}
