/*
 * Applies a depth-style animation to onboarding pager pages. onTransform handles only positions
 * from -1 to 1: it rebinds the layout from the page's first child and then calls depthTransform.
 * That method keeps pages at or left of centre fully visible at normal size. A page to the right
 * fades and shrinks as its position grows.
 */
package com.nortera.securechat.messengerapp.fragment.onboarding

import android.view.View
import android.view.ViewGroup
import com.nortera.securechat.messengerapp.databinding.FragmentTutorialPagerBinding
import org.greenrobot.tutorial.onboarding.transforms.ABaseTransformer
import kotlin.math.abs

class OnboardingTransformer : ABaseTransformer() {

    private lateinit var binding : FragmentTutorialPagerBinding

    override fun onTransform(page: View, position: Float) {
        // The page is cast to ViewGroup, so a page that isn't a ViewGroup throws here.
        if (position >= -1 && position <= 1) {
            binding = FragmentTutorialPagerBinding.bind((page as ViewGroup).getChildAt(0))
            depthTransform(page, position)
        }
    }

    private fun depthTransform(page: View, position: Float) {
        when {
            position < -1 -> {
                page.alpha = 0f
            }
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> {
                // At position 0.5 on a 1000px-wide page, this gives translationX -500, alpha 0.5
                // and scale 0.5. At position 1 the page is fully transparent and scaled to zero.
                page.translationX = -position * page.width
                page.alpha = 1 - abs(position)
                page.scaleX = 1 - abs(position)
                page.scaleY = 1 - abs(position)
            }
            else -> {
                page.alpha = 0f
            }
        }
    }

    override fun isPagingEnabled(): Boolean = true
}
