/*
 * Lets the parent lay the sheet out normally, then places it by state. Expanded leaves it where
 * the layout put it and visible; collapsed moves it up by its own height and hides it. A new state
 * takes effect at once when a sheet is already known, either from a layout pass or from from;
 * otherwise it waits for the next layout.
 */
package org.greenrobot.callscreenthemes.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A sheet that hangs from the top of a CoordinatorLayout: expanded it shows below the top edge,
 * collapsed it is slid up out of sight. Set on the sheet with `app:layout_behavior`.
 */
class TopSheetBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    private var sheet: View? = null

    var state: Int = STATE_COLLAPSED
        set(value) {
            field = value
            sheet?.let { apply(it) }
        }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        sheet = child
        // The parent lays the child out first, so its height is known when apply uses it for the
        // collapsed offset.
        parent.onLayoutChild(child, layoutDirection)
        apply(child)
        // Returning true tells CoordinatorLayout that the child was laid out here.
        return true
    }

    private fun apply(child: View) {
        val expanded = state == STATE_EXPANDED
        child.translationY = if (expanded) 0f else -child.height.toFloat()
        child.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4

        fun from(view: View): TopSheetBehavior {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior as? TopSheetBehavior
                ?: throw IllegalArgumentException("The view is not associated with TopSheetBehavior")
            behavior.sheet = view
            return behavior
        }
    }
}
