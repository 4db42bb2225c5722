/*
 * Runs a three-page onboarding flow on top of BaseOnboardingActivity. It supplies the layout
 * config, the page fragments, the activity to open afterwards and an interstitial ad module. It
 * keeps the title, description and next-button label in step with the pager. Page-selected
 * callbacks record currentPosition and refresh the texts, and the next-button click animates the
 * pager forward, fades and refills the texts for the following page, and ends the flow on the last
 * page. The lateinit binding is only set in setupViews, so every method touching it needs onCreate
 * to have run first.
 */
package com.nortera.securechat.messengerapp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment

import com.nortera.securechat.messengerapp.databinding.ActivityOnboardingBinding
import com.nortera.securechat.messengerapp.fragment.onboarding.OnboardingTransformer
import com.nortera.securechat.messengerapp.fragment.onboarding.TutorialPagerFragment
import com.nortera.securechat.messengerapp.util.AnimatorUtils

import org.greenrobot.qwerty.common.ModuleInters
import org.greenrobot.tutorial.onboarding.BaseOnboardingActivity
import org.greenrobot.tutorial.onboarding.OnboardingConfig

class TutorialActivity() : BaseOnboardingActivity() {
    /**
     * Explicit intent for MainActivity2, the screen shown once onboarding finishes.
     */
    override fun getNextActivityIntent(): Intent {
        return Intent(this, MainActivity2::class.java)
    }

    /**
     * The layout given here must hold every view that ActivityOnboardingBinding binds, because
     * setupViews binds getRootView() with that binding class.
     */
    override fun createConfig(): OnboardingConfig {
        return OnboardingConfig.Builder()
            .activityLayout(R.layout.activity_onboarding)

            .pageTransformer(OnboardingTransformer())
            .build()
    }
    /**
     * The list order sets the page order, and setupTextViews assumes the same order (0, 1, then
     * the rest). Each Supplier builds its fragment only when called.
     */
    override fun getOnboardingPages(): List<Supplier<Fragment>> {
        return listOf(
            Supplier<Fragment> {
                TutorialPagerFragment.newInstance(
                    image = R.drawable.img_tutor2,
                    title = R.string.tutorial_page1_title,
                    desc = R.string.tutorial_page1_desc,
                )
            },
            Supplier<Fragment> {
                TutorialPagerFragment.newInstance(
                    image = R.drawable.img_tutor1,
                    title = R.string.tutorial_page2_title,
                    desc = R.string.tutorial_page2_desc,
                )
            },
            Supplier<Fragment> {
                TutorialPagerFragment.newInstance(
                    image = R.drawable.img_tutor3,
                    title = R.string.tutorial_page3_title,
                    desc = R.string.tutorial_page3_desc,
                )
            }
        )
    }

    /**
     * Last position reported by the pager. The click handler reads it before the selection
     * callback updates it, which is why it adds one.
     */
    var currentPosition: Int = 0
    override fun onViewPagerPageSelected(position: Int) {
        currentPosition = position
        if (isLastPage()) {
            binding.tvOnboardingNext.setText(R.string.tutorial_action_btn_getstart)
        } else {
            binding.tvOnboardingNext.setText(R.string.tutorial_action_btn_next)
        }
        // This also runs after each click's fade callbacks, so the texts may be filled twice for
        // the same page.
        setupTextViews(position)

    }



    private lateinit var binding: ActivityOnboardingBinding
    private var spannableBuilder: SpannableStringBuilder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupViews runs after super.onCreate because it binds the view returned by
        // getRootView().
        setupViews()
    }



    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        spannableBuilder = SpannableStringBuilder()
        binding = ActivityOnboardingBinding.bind(getRootView())
        // Each click advances the pager, fades both text views, pops the button wrapper and, on
        // the last page, leaves the flow.
        binding.flOnboardingNext.setOnClickListener {
            AnimatorUtils.nextPageWithAnimator(
                viewPager = binding.onboardingViewPager,
                dotsIndicator = binding.dotsIndicator
            )

            // Fills the texts for the page about to appear. From page 0, currentPosition is 0 and
            // setupTextViews(1) loads page two. On the last page, 2 + 1 = 3 falls into the else
            // branch, so the last page's texts are shown again.
            AnimatorUtils.fadeOutTransform(binding.tvOnboardingTitle, nextAction = {
                setupTextViews(currentPosition + 1)
            })
            AnimatorUtils.fadeOutTransform(binding.tvOnboardingDesc, nextAction = {
                setupTextViews(currentPosition + 1)
            })
            AnimatorUtils.popTransform(view =    binding.clOnboardingNextWrapper)

            // nextPage is called only when isLastPage is true at click time.
            if (isLastPage()) {
                //navigate to next activity
                nextPage()
            }
        }

        // bind the dots indicator with the onboarding view pager
        attachDotsIndicator(binding.dotsIndicator)
    }

    override fun getIntersAd(): ModuleInters {
        // The ad module is looked up by this key string in AdManager.
        return AdManager.asModuleInters("inters_tut_admost_enabled")
    }
    /**
     * Builds the title from two single-colour spans joined by a space, and sets the matching
     * description. Positions 0 and 1 have their own texts, and any other value, including 3 from
     * the click handler, uses the third page's texts.
     */
    fun setupTextViews(position: Int) {
        when (position) {
            0 -> {
                val orange = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@TutorialActivity,
                        R.color.tutor_orange
                    )
                )
                val white = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@TutorialActivity,
                        R.color.white
                    )
                )
                val orangeText = SpannableString(getString(R.string.tutorial_tv_str_2))
                // The span covers the whole string. The exclusive flags keep text inserted at
                // either end from taking its colour.
                orangeText.setSpan(orange, 0, orangeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val whiteText = SpannableString(getString(R.string.tutorial_tv_str_1))
                whiteText.setSpan(white, 0, whiteText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Assigning text first replaces the previous page's title, and the appends then
                // add to it. Appending alone would keep growing the title.
                binding.tvOnboardingTitle.text = orangeText
                binding.tvOnboardingTitle.append(" ")
                binding.tvOnboardingTitle.append(whiteText)

                binding.tvOnboardingDesc.setText(R.string.tutorial_page1_desc)

            }

            1 -> {
                val orange = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@TutorialActivity,
                        R.color.tutor_orange
                    )
                )
                val white = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@TutorialActivity,
                        R.color.white
                    )
                )
                val orangeText = SpannableString(getString(R.string.tutorial_tv_str_5))
                orangeText.setSpan(orange, 0, orangeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val whiteText = SpannableString(getString(R.string.tutorial_tv_str_6))
                whiteText.setSpan(white, 0, whiteText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Unlike pages one and three, this page puts the white part first and the orange
                // part second.
                binding.tvOnboardingTitle.text = whiteText
                binding.tvOnboardingTitle.append(" ")
                binding.tvOnboardingTitle.append(orangeText)


                binding.tvOnboardingDesc.setText(R.string.tutorial_page2_desc)

            }

            else -> {
                val orange = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@TutorialActivity,
                        R.color.tutor_orange
                    )
                )
                val white = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@TutorialActivity,
                        R.color.white
                    )
                )
                val orangeText = SpannableString(getString(R.string.tutorial_tv_str_8))
                orangeText.setSpan(orange, 0, orangeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val whiteText = SpannableString(getString(R.string.tutorial_tv_str_7))
                whiteText.setSpan(white, 0, whiteText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.tvOnboardingTitle.text = orangeText
                binding.tvOnboardingTitle.append(" ")
                binding.tvOnboardingTitle.append(whiteText)

                binding.tvOnboardingDesc.setText(R.string.tutorial_page3_desc)

            }
        }
    }



    override fun showIntersLoadingProgress(show: Boolean) {
        // Defaults to GONE, so any call with false hides the progress bar beside the next button.
        var visibility = ProgressBar.GONE
        if (show) visibility = ProgressBar.VISIBLE
        binding.nextButtonProgressBar.visibility = visibility
    }
}
