/*
 * Recomputes the image matrix each time the frame is set, scaling from the top-left corner with no
 * translation.
 */
package org.greenrobot.callscreenthemes.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Scales its image to fill the view, keeping the top edge and cropping the bottom or sides. */
class TopCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            // The larger ratio makes the image cover both dimensions: a 1000×2000 image in a
            // 500×800 view takes max(0.5, 0.4) = 0.5 and becomes 500×1000, so 200 px are cut from
            // the bottom.
            val scale = maxOf((r - l).toFloat() / d.intrinsicWidth, (b - t).toFloat() / d.intrinsicHeight)
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
        return super.setFrame(l, t, r, b)
    }
}
