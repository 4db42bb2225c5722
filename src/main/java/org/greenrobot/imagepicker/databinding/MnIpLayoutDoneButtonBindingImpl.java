/*
 * Applies the done button's values to its root TextView. Setters store a value and schedule a
 * pass, and executeBindings sets the text every time but the colour and background only when they
 * are non-null. The picker screen's binding feeds both of its buttons through these setters.
 */
package org.greenrobot.imagepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.imagepicker.BR;

/**
 * Binds mn_ip_layout_done_button: text, and text colour and background when they are set.
 */
public class MnIpLayoutDoneButtonBindingImpl extends MnIpLayoutDoneButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id; the button is the root itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    // true while a rebind is pending
    private boolean mDirty = true;

    public MnIpLayoutDoneButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which holds the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MnIpLayoutDoneButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is cast to TextView, so the layout's root must be one.
        this.mboundView0 = (android.widget.TextView) bindings[0];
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
        if (BR.text == variableId) {
            setText((String) variable);
        } else if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        } else if (BR.background == variableId) {
            setBackground((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        onVariableChanged(BR.text);
    }

    @Override
    public void setTextColor(@Nullable Integer textColor) {
        this.mTextColor = textColor;
        onVariableChanged(BR.textColor);
    }

    @Override
    public void setBackground(@Nullable Integer background) {
        this.mBackground = background;
        onVariableChanged(BR.background);
    }

    /**
     * Any one change rebinds all three values on the next pass.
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
        // Text is set even when null, which clears the label; the picker relies on this for a
        // drawable-only button.
        mboundView0.setText(mText);
        // Example: 0xFFFFFFFF sets white text, while null skips the call.
        if (mTextColor != null) {
            mboundView0.setTextColor(mTextColor);
        }
        // The Integer is used as a drawable resource id; null skips the call and leaves the
        // current background.
        if (mBackground != null) {
            mboundView0.setBackgroundResource(mBackground);
        }
    }
}
