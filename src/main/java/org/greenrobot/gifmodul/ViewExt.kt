/*
 * One call covers all three visibility states, and visible() with no arguments shows the view.
 */
package org.greenrobot.gifmodul

import android.view.View

/**
 * Shows the view, or hides it: GONE, or INVISIBLE when keepSpace is true (the grid behind the
 * empty-favorites view keeps its place).
 */
fun View.visible(show: Boolean = true, keepSpace: Boolean = false) {
    visibility = if (show) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
}
