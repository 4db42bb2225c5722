/*
 * Provides a static helper that collapses an ad container, a weak instance set, and an empty inner
 * Ad type for subclasses.
 */
package org.greenrobot.qwerty.common;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class BorderedAdLoader {

    // Weak set so that stored instances can still be garbage collected
    private static final Set weakInstances = Collections.newSetFromMap(new WeakHashMap());

    /**
     * Removes children and padding and restores WRAP_CONTENT height; the layout must already have
     * layout params.
     */
    public static void hideLayout(ViewGroup layout) {
        layout.setVisibility(View.GONE);
        layout.removeAllViews();
        layout.setPadding(0, 0, 0, 0);
        // Reset height
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(layoutParams);
    }

    public abstract class Ad {

    }

}
