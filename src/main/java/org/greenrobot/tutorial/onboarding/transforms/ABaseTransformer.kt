/*
 * transformPage cancels the pager's offset first: a 1080-pixel page at position 0.5 gets
 * translationX -540, which puts it back at the pager's edge. onTransform runs after that, so it
 * may override the translation.
 */
package org.greenrobot.tutorial.onboarding.transforms

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Base of the onboarding page transformers. Unless paging is enabled, each page is held in place
 * against the pager's scroll, so onTransform alone decides how it moves.
 */
abstract class ABaseTransformer : ViewPager2.PageTransformer {

    protected abstract fun onTransform(page: View, position: Float)

    protected open fun isPagingEnabled(): Boolean = false

    override fun transformPage(page: View, position: Float) {
        page.translationX = if (isPagingEnabled()) 0f else -page.width * position
        onTransform(page, position)
    }
}
