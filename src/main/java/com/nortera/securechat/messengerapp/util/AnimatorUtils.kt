/*
 * Runs view animations off a 250 ms base. Each call starts its animation and returns at once, with
 * the page change, callback or second phase happening later.
 */
package com.nortera.securechat.messengerapp.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Animations of the onboarding's next button. Each one runs on the view's animator, so the page
 * change lands when the animation ends, after the tap handler has finished.
 */
object AnimatorUtils {
    private const val DURATION = 250L

    /**
     * Slides the pager to its next page once the text fade has refilled the texts (the dots follow
     * the pager they are attached to); nothing on the last page.
     */
    fun nextPageWithAnimator(viewPager: ViewPager2, dotsIndicator: DotsIndicator) {
        // Example: with 3 pages and currentItem 2, next is 3, which is not below the count, so it
        // returns; a null adapter counts as 0 pages and also returns.
        val next = viewPager.currentItem + 1
        if (next >= (viewPager.adapter?.itemCount ?: 0)) return
        ValueAnimator.ofFloat(0f, 1f).apply {
            // 500 ms, twice the fade-out step, so a fade started at the same moment has run its
            // callback at 250 ms before the page moves.
            duration = DURATION * 2
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewPager.setCurrentItem(next, true)
                }
            })
            start()
        }
    }

    /** Fades the view out, runs nextAction (which refills it) and fades it back in. */
    fun fadeOutTransform(view: View, nextAction: () -> Unit) {
        // withEndAction runs only if the fade-out ends normally; if it is cancelled, nextAction
        // and the fade-in are skipped.
        view.animate().alpha(0f).setDuration(DURATION).withEndAction {
            nextAction()
            view.animate().alpha(1f).setDuration(DURATION).start()
        }.start()
    }

    /** A short grow-and-back pop of the view. */
    fun popTransform(view: View) {
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(DURATION / 2).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).start()
        }.start()
    }
}
