/*
 * Wraps the permission dialog layout, whose root is a CoordinatorLayout, in an object holding
 * typed references to two image views, a NestedScrollView, two text views and the continue text.
 * Instances come only from bind, which is reached either directly or through the inflate methods.
 * bind checks six ids in a fixed order, so every field of a built instance is non-null. A missing
 * child stops the lookup at the first absent id and raises a NullPointerException that names it.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

public final class MnCstPermDialogBinding implements ViewBinding {
    /**
     * Private root. It is exposed through getRoot and must be a CoordinatorLayout, because bind
     * casts to that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final NestedScrollView routeCaptionBottomSheet;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView tvContinue;

    private MnCstPermDialogBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView imageView12, @NonNull ImageView imageView13,
            @NonNull NestedScrollView routeCaptionBottomSheet, @NonNull TextView textView5,
            @NonNull TextView textView7, @NonNull TextView tvContinue) {
        this.rootView = rootView;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.routeCaptionBottomSheet = routeCaptionBottomSheet;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.tvContinue = tvContinue;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MnCstPermDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MnCstPermDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back even when attaching;
        // parent only lends layout params. The addView call below then does the attaching.
        View root = inflater.inflate(R.layout.mn_cst_perm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MnCstPermDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in this order. If, for example, textView5 is missing, the three lookups
            // before it succeed, id holds R.id.textView5, and the error names that entry.
            id = R.id.imageView12;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.routeCaptionBottomSheet;
            NestedScrollView routeCaptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (routeCaptionBottomSheet == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. A root that is not a CoordinatorLayout
            // fails this cast with ClassCastException.
            return new MnCstPermDialogBinding((CoordinatorLayout) rootView, imageView12, imageView13,
                    routeCaptionBottomSheet, textView5, textView7, tvContinue);
        }
        // Converts the failing numeric id to its resource name so the message identifies which
        // child view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
