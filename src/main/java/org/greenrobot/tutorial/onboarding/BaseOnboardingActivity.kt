package org.greenrobot.tutorial.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import org.greenrobot.qwerty.common.BaseIntersLoader
import org.greenrobot.qwerty.common.DummyIntersLoader
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.greenrobot.qwerty.common.IntersLoadListener
import org.greenrobot.qwerty.common.ModuleInters
import org.greenrobot.qwerty.common.notif.NotifyPermissionChecker
import org.greenrobot.tutorial.R
import org.greenrobot.tutorial.TutorialUtils

abstract class BaseOnboardingActivity : AppCompatActivity(), IntersLoadListener {

    companion object {
        const val USER_AT_HOME_EVENT_KEY = "user_at_home"
        const val TUTORIAL_STARTED_EVENT_KEY = "tutorial_started"
        const val TUTORIAL_FINISHED_EVENT_KEY = "tutorial_finished"
    }

    private val config: OnboardingConfig by lazy { createConfig() }

    private val skippedPages: Set<Int> by lazy { initSkippedPages() }
    private var pagerAdapter: OnboardingPagerAdapter? = null

    private lateinit var viewPager: ViewPager2

    val viewPagerPosition: Int
        get() = viewPager.currentItem


    private var isNextPageSmooth = true

    /** Firebase RemoteConfig key */
    private lateinit var intersShowRCKey: String

    private lateinit var intersAd: BaseIntersLoader.IntersAd
    private var intersLoaded = false

    private var lastActionDone = false

    @StringRes
    private val lastPageButtonTextResource: Int = R.string.mn_onboarding_last_page_button_text

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(config.activityLayout)

        val onboardingPageList = filterBySkippedPages(getOnboardingPages())
        pagerAdapter = OnboardingPagerAdapter(this, onboardingPageList)
        viewPager = findViewById(R.id.onboarding_view_pager)
        viewPager.adapter = pagerAdapter
        viewPager.setPageTransformer(config.pageTransformer)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewPager.post { updateIntersLoadingUI() }
                onViewPagerPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onViewPagerPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        loadAds()

        if (savedInstanceState == null) {
            Firebase.analytics.logEvent(TUTORIAL_STARTED_EVENT_KEY, null)
        }

        TutorialUtils.saveTutorialShowDate(this)

        if (FirebaseRCHelper.getString(this, "notify_permission_check_place") == "tutorial_start") {
            NotifyPermissionChecker.checkNotifyPermissionAndRun(this, showRationale = false) {}
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                prevPage()
            }

        })
    }

    private fun loadAds() {
        val ad = getIntersAd()
        intersShowRCKey = ad?.showRCKey ?: "__always_true_rc_parameter"
        intersAd = if (ad != null && FirebaseRCHelper.getBoolean(this, ad.showRCKey)) {
            ad.loadIntersAd(this).addLoadListener(this)
        } else {
            ad?.loadIntersAd(this)
            DummyIntersLoader().load(this).addLoadListener(this)
        }
    }
    //endregion

    //region pager
    fun nextPage() {
        val pageCount = pagerAdapter?.itemCount ?: return
        val nextPage = viewPager.currentItem + 1
        if (nextPage < pageCount) {
            viewPager.setCurrentItem(nextPage, isNextPageSmooth)
        } else {
            lastPageAction()
        }
    }

    fun setPagerLocked(isLocked: Boolean) {
        viewPager.isUserInputEnabled = !isLocked
    }

    protected fun setScrollSmooth(isSmooth: Boolean) {
        isNextPageSmooth = isSmooth
    }

    fun prevPage() {
        val prevPage = viewPager.currentItem - 1
        if (prevPage >= 0) {
            viewPager.setCurrentItem(prevPage)
        }
    }

    protected open fun onViewPagerPageSelected(position: Int) = Unit
    protected open fun onViewPagerPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    protected fun attachDotsIndicator(indicator: DotsIndicator) {
        indicator.attachTo(viewPager)
    }
    //endregion

    //region last page
    private fun lastPageAction() {
        if (lastActionDone) return
        lastActionDone = true
        Firebase.analytics.logEvent(TUTORIAL_FINISHED_EVENT_KEY, null)
        intersAd.showWithoutFrequencyCheck("tut_inters", this, intersShowRCKey) {
            val callback = {
                Firebase.analytics.logEvent(USER_AT_HOME_EVENT_KEY, null)
                startActivity(getNextActivityIntent())
                finish()
            }
            if (FirebaseRCHelper.getString(this, "notify_permission_check_place") == "tutorial_end") {
                NotifyPermissionChecker.checkNotifyPermissionAndRun(this, showRationale = false, executeRunnableOnDeny = true) {
                    callback()
                }
            } else {
                callback()
            }
        }
    }

    abstract fun getNextActivityIntent(): Intent
    fun isLastPage() = viewPager.currentItem == getPageCount() - 1
    //endregion

    //region skipped pages
    private fun initSkippedPages(): Set<Int> {
        val skippedPages = mutableSetOf<Int>()
        FirebaseRCHelper.getString(this, "onboarding_skipped_pages")
            .split(",")
            .forEach { pageString: String ->
                try {
                    skippedPages.add(pageString.trim().toInt() - 1)
                } catch (e: NumberFormatException) {
                }
            }
        return skippedPages
    }

    protected fun <T> filterBySkippedPages(original: List<T>): List<T> {
        val filteredList = original.filterIndexed { index, _ -> !skippedPages.contains(index) }
        return if (filteredList.isEmpty()) {
            val lastPage = original.last()
            listOf(lastPage)
        } else {
            filteredList
        }
    }
    //endregion

    //region interstitial
    override fun onIntersLoaded() {
        intersLoaded = true
        updateIntersLoadingUI()
    }

    private fun updateIntersLoadingUI() {
        if (isLastPage() && !intersLoaded) {
            showIntersLoadingProgress(true)
        } else {
            showIntersLoadingProgress(false)
        }
    }

    protected fun showIntersLoadingProgress(show: Boolean, nextActionView: View, nextActionProgressView: View) {
        if (show) {
            if (nextActionView is TextView) {
                nextActionView.text = ""
            }
        } else {
            onViewPagerPageSelected(viewPagerPosition)
        }
        nextActionView.isEnabled = !show
        nextActionProgressView.visibility = if (show) View.VISIBLE else View.GONE
    }
    //endregion

    abstract fun getOnboardingPages(): List<Supplier<Fragment>>
    abstract fun createConfig(): OnboardingConfig
    abstract fun showIntersLoadingProgress(show: Boolean)
    abstract fun getIntersAd(): ModuleInters?

    protected fun getRootView(): View =
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun getPageCount(): Int {
        return pagerAdapter?.itemCount ?: 0
    }

    fun getLastPageButtonTextResource() = lastPageButtonTextResource
}
