/*
 * Binds one el_list_item_bg row, a ConstraintLayout root with two required ImageViews, so a list
 * adapter can reach them without looking them up by id. inflate builds the row and bind checks the
 * children, returning the binding or throwing an error that names the missing id.
 */
package org.greenrobot.edgelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.edgelight.R;
import org.greenrobot.edgelight.R;

public final class ElListItemBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgBorder;

    /**
     * This is the same object that getRoot returns, not a separate child.
     */
    @NonNull
    public final ConstraintLayout mainCL;

    @NonNull
    public final ImageView selectedIV;

    private ElListItemBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgBorder,
            @NonNull ConstraintLayout mainCL, @NonNull ImageView selectedIV) {
        this.rootView = rootView;
        this.bgBorder = bgBorder;
        this.mainCL = mainCL;
        this.selectedIV = selectedIV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElListItemBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElListItemBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the row layout params that fit the
        // container. attachToParent is meant to stay false for list rows, and it needs a non-null
        // parent when true.
        View root = inflater.inflate(R.layout.el_list_item_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElListItemBgBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the resource that was not found.
        int id;
        missingId: {
            id = R.id.bgBorder;
            ImageView bgBorder = ViewBindings.findChildViewById(rootView, id);
            if (bgBorder == null) {
                break missingId;
            }

            // The root is cast in between the two lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException before selectedIV is checked.
            ConstraintLayout mainCL = (ConstraintLayout) rootView;

            id = R.id.selectedIV;
            ImageView selectedIV = ViewBindings.findChildViewById(rootView, id);
            if (selectedIV == null) {
                break missingId;
            }

            return new ElListItemBgBinding((ConstraintLayout) rootView, bgBorder, mainCL,
                    selectedIV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
