/*
 * Wraps an inflated activity_edge_light layout in one object that holds a typed reference to each
 * required view, so callers do not look them up by id. The inflate overloads build the view tree
 * and pass it to bind. bind finds each child, stops with the name of the first missing id, and
 * otherwise creates the instance, whose getRoot returns the top CoordinatorLayout.
 */
package org.greenrobot.edgelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.edgelight.R;
import org.greenrobot.edgelight.R;

public final class ActivityEdgeLightBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final AppBarLayout mainAppbarLayout;

    /**
     * This is the same object that getRoot returns, because bind casts the root itself instead of
     * searching for a child.
     */
    @NonNull
    public final CoordinatorLayout mainCL;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this constructor, so every public field is assigned once and stays non-null
     * while the binding exists.
     */
    private ActivityEdgeLightBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout bottomContainer, @NonNull AppBarLayout mainAppbarLayout,
            @NonNull CoordinatorLayout mainCL, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.mainAppbarLayout = mainAppbarLayout;
        this.mainCL = mainCL;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEdgeLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEdgeLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, and the view is attached by hand afterward, so bind
        // receives the layout root and not the parent that an attaching inflate would return. The
        // parent still lets the inflater build matching layout params. If attachToParent is true,
        // parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_edge_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEdgeLightBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the resource that was not found.
        int id;
        missingId: {
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.mainAppbarLayout;
            AppBarLayout mainAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainAppbarLayout == null) {
                break missingId;
            }

            // If the root is not a CoordinatorLayout, this cast throws ClassCastException instead
            // of the missing-view error.
            CoordinatorLayout mainCL = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityEdgeLightBinding((CoordinatorLayout) rootView, bottomContainer,
                    mainAppbarLayout, mainCL, toolbar);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
