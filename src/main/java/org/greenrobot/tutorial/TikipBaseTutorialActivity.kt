/*
 * Gives tutorial subclasses a background drawable and an inflated next button, both taken from a
 * config that getTutorialConfig supplies once. After the base onCreate builds the layout and
 * pager, this setup runs, and tapping the button's wrapper calls nextPage. On each page change the
 * button text comes from the config, and on the last page the finishing text replaces it. The
 * button's progress bar serves as the interstitial loading indicator.
 */
package org.greenrobot.tutorial

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/*
    Base class for all Tikip tutorials. Contains shared, re-usable elements -
    such as background image and "next button" look, visibility handling.
 */
abstract class TikipBaseTutorialActivity : BaseTutorialActivity() {

    private val config = lazy { getTutorialConfig() }

    /**
     * Assigned in setupNextButtonLayout; reading it earlier, such as from a page hook, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var nextButton: TextView
    private lateinit var nextButtonProgress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackground()
        setupNextButtonLayout()
    }

    private fun setupBackground() {
        val rootLayout = findViewById<ViewGroup>(org.greenrobot.account_tikip.R.id.tut_root_layout)
        val backgroundImage: Drawable? = config.value.getBackgroundImage(this)
        rootLayout.background = backgroundImage
    }

    private fun setupNextButtonLayout() {
        val nextButtonWrapper = findViewById<FrameLayout>(R.id.tutorial_next_button_wrapper)
        layoutInflater.inflate(config.value.getNextButtonLayoutId(), nextButtonWrapper, true)

        nextButton = findViewById(R.id.tutorial_next_button)
        nextButtonProgress = findViewById(R.id.tutorial_next_button_progress)

        nextButtonWrapper.setOnClickListener { nextPage() }
        configureNextButton(nextButtonWrapper, nextButtonProgress)
    }

    abstract fun getTutorialConfig(): TikipTutorialConfig

    protected open fun configureNextButton(nextButton: View, nextButtonProgress: View) {
    }

    override fun onViewPagerPageSelected(position: Int) {
        // Smooth only from odd positions: from page 1 the next tap scrolls to 2, while from page 0
        // or 2 it jumps.
        setScrollSmooth(position % 2 == 1)
        nextButton.text = config.value.getNextButtonTextForPosition(position)
    }

    /**
     * Final and run after onViewPagerPageSelected, so the finishing text always wins on the last
     * page.
     */
    final override fun postViewPagerPageSelected(position: Int) {
        super.postViewPagerPageSelected(position)
        if (isLastPage()) {
            nextButton.text = config.value.getFinishingButtonText(this)
        }
    }

    override fun showIntersLoadingProgress(show: Boolean) {
        nextButtonProgress.visibility = if (show) View.VISIBLE else View.GONE
    }
}
