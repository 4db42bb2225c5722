/*
 * Wraps the keypad layout's view tree in one object with typed references to its end-call frame,
 * two image views, twelve keypad images and the hide-keypad text. Callers either use one of the
 * two inflate methods, which pass the new root to bind, or call bind directly on a tree inflated
 * elsewhere. bind looks up every required child by id in a fixed order and fails on the first one
 * that is absent. As a result, a built instance always has all sixteen child fields set and
 * non-null. The fields are final and are set only by the private constructor, which only bind
 * calls.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

public final class MnCstLayoutKeypadBinding implements ViewBinding {
    /**
     * Root of the wrapped tree. It is kept private and exposed through getRoot, and it is typed as
     * ConstraintLayout because bind casts the root it is given to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnEndCall;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView imageView32;

    @NonNull
    public final ImageView ivKeypad0;

    @NonNull
    public final ImageView ivKeypad1;

    @NonNull
    public final ImageView ivKeypad2;

    @NonNull
    public final ImageView ivKeypad3;

    @NonNull
    public final ImageView ivKeypad4;

    @NonNull
    public final ImageView ivKeypad5;

    @NonNull
    public final ImageView ivKeypad6;

    @NonNull
    public final ImageView ivKeypad7;

    @NonNull
    public final ImageView ivKeypad8;

    @NonNull
    public final ImageView ivKeypad9;

    @NonNull
    public final ImageView ivKeypadSquare;

    @NonNull
    public final ImageView ivKeypadStar;

    @NonNull
    public final TextView tvHideKeypad;

    /**
     * Reached only from bind, after every argument has passed a null check, so the NonNull marks
     * hold for every instance.
     */
    private MnCstLayoutKeypadBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnEndCall, @NonNull ImageView imageView17,
            @NonNull ImageView imageView32, @NonNull ImageView ivKeypad0, @NonNull ImageView ivKeypad1,
            @NonNull ImageView ivKeypad2, @NonNull ImageView ivKeypad3, @NonNull ImageView ivKeypad4,
            @NonNull ImageView ivKeypad5, @NonNull ImageView ivKeypad6, @NonNull ImageView ivKeypad7,
            @NonNull ImageView ivKeypad8, @NonNull ImageView ivKeypad9, @NonNull ImageView ivKeypadSquare,
            @NonNull ImageView ivKeypadStar, @NonNull TextView tvHideKeypad) {
        this.rootView = rootView;
        this.btnEndCall = btnEndCall;
        this.imageView17 = imageView17;
        this.imageView32 = imageView32;
        this.ivKeypad0 = ivKeypad0;
        this.ivKeypad1 = ivKeypad1;
        this.ivKeypad2 = ivKeypad2;
        this.ivKeypad3 = ivKeypad3;
        this.ivKeypad4 = ivKeypad4;
        this.ivKeypad5 = ivKeypad5;
        this.ivKeypad6 = ivKeypad6;
        this.ivKeypad7 = ivKeypad7;
        this.ivKeypad8 = ivKeypad8;
        this.ivKeypad9 = ivKeypad9;
        this.ivKeypadSquare = ivKeypadSquare;
        this.ivKeypadStar = ivKeypadStar;
        this.tvHideKeypad = tvHideKeypad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was passed to bind; its children are the views held in the
        // public fields.
        return rootView;
    }

    @NonNull
    public static MnCstLayoutKeypadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere. The caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MnCstLayoutKeypadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. parent still supplies layout params for that root. Attaching is done by hand
        // below, so bind always receives the layout root itself.
        View root = inflater.inflate(R.layout.mn_cst_layout_keypad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks any of the required ids.
        return bind(root);
    }

    @NonNull
    public static MnCstLayoutKeypadBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return statement
        // and reaches the error path with id still set to the view that was not found.
        missingId: {
            // id is updated before each lookup, so after a break it names the first view that is
            // missing. For example, if iv_keypad_5 is absent, the eight lookups before it succeed,
            // id holds R.id.iv_keypad_5, and the message ends with a name of the form
            // package:id/iv_keypad_5.
            id = R.id.btn_end_call;
            FrameLayout btnEndCall = ViewBindings.findChildViewById(rootView, id);
            if (btnEndCall == null) {
                break missingId;
            }

            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.imageView32;
            ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
            if (imageView32 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_0;
            ImageView ivKeypad0 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad0 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_1;
            ImageView ivKeypad1 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad1 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_2;
            ImageView ivKeypad2 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad2 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_3;
            ImageView ivKeypad3 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad3 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_4;
            ImageView ivKeypad4 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad4 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_5;
            ImageView ivKeypad5 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad5 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_6;
            ImageView ivKeypad6 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad6 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_7;
            ImageView ivKeypad7 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad7 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_8;
            ImageView ivKeypad8 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad8 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_9;
            ImageView ivKeypad9 = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypad9 == null) {
                break missingId;
            }

            id = R.id.iv_keypad_square;
            ImageView ivKeypadSquare = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypadSquare == null) {
                break missingId;
            }

            id = R.id.iv_keypad_star;
            ImageView ivKeypadStar = ViewBindings.findChildViewById(rootView, id);
            if (ivKeypadStar == null) {
                break missingId;
            }

            id = R.id.tv_hide_keypad;
            TextView tvHideKeypad = ViewBindings.findChildViewById(rootView, id);
            if (tvHideKeypad == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. The cast requires the given
            // root to be a ConstraintLayout; a root of any other class throws ClassCastException
            // here instead of a missing-view error.
            return new MnCstLayoutKeypadBinding((ConstraintLayout) rootView, btnEndCall, imageView17,
                    imageView32, ivKeypad0, ivKeypad1, ivKeypad2, ivKeypad3, ivKeypad4, ivKeypad5,
                    ivKeypad6, ivKeypad7, ivKeypad8, ivKeypad9, ivKeypadSquare, ivKeypadStar,
                    tvHideKeypad);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // points at the layout entry rather than an opaque number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding ends in this exception; no partly filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
