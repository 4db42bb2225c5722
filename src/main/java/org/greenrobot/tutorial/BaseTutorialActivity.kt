/*
 * Runs a paged tutorial in a ViewPager2 whose pages come from subclass suppliers, with the page
 * count capped by a remote config value. It also manages a native ad area and an interstitial that
 * plays when the user moves past the final page. onCreate builds the adapter and registers a page
 * callback that toggles the ad area and calls the subclass hooks. It then starts ad loading,
 * records the show date and logs the start event. nextPage and the back callback move between
 * pages, and past the last page lastPageAction shows the interstitial, then opens the subclass's
 * next activity. Both onIntersLoaded and page changes drive the subclass's loading indicator
 * through updateIntersLoadingUI.
 */
package org.greenrobot.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.greenrobot.qwerty.common.AdDecors
import org.greenrobot.qwerty.common.BaseIntersLoader
import org.greenrobot.qwerty.common.BorderedAdLoader
import org.greenrobot.qwerty.common.DummyIntersLoader
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.greenrobot.qwerty.common.IntersLoadListener
import org.greenrobot.qwerty.common.ModuleInters
import org.greenrobot.qwerty.common.ModuleNative
import org.greenrobot.qwerty.common.notif.NotifyPermissionChecker

abstract class BaseTutorialActivity : AppCompatActivity(), IntersLoadListener {

    /**
     * Null until onCreate assigns it; while null, nextPage returns early and getPageCount reports
     * 0.
     */
    private var pagerAdapter: TutorialPagerAdapter? = null
    /**
     * Becomes true once the kept interstitial loader reports a load and is never reset; while
     * false, the last page shows the loading indicator.
     */
    private var intersLoaded = false
    private lateinit var intersShowRCKey: String

    /**
     * Lazy so that findViewById runs only on first use, which must come after setContentView in
     * onCreate.
     */
    private val nativeVisibilityWrapper by lazy {
        findViewById<FrameLayout>(R.id.native_container_wrapper)
    }

    abstract fun getNativeAd(): ModuleNative?
    abstract fun getNativeDecors(): AdDecors
    abstract fun getIntersAd(): ModuleInters?
    abstract fun getTutorialPages(): List<Supplier<Fragment>>
    abstract fun getNextActivityIntent(): Intent
    abstract fun showIntersLoadingProgress(show: Boolean)

    // meant to be overriden
    protected open fun postViewPagerPageSelected(position: Int) {}

    abstract fun onViewPagerPageSelected(position: Int)

    protected lateinit var viewPager: ViewPager2
        private set
    private lateinit var intersAd: BaseIntersLoader.IntersAd

    /**
     * Read only by nextPage; prevPage always uses ViewPager2's default smooth scroll.
     */
    private var isNextPageSmooth = true

    private var lastActionDone = false

    companion object {
        const val TUTORIAL_STARTED_EVENT_KEY = "tutorial_started"
        const val TUTORIAL_FINISHED_EVENT_KEY = "tutorial_finished"
        const val USER_AT_HOME_EVENT_KEY = "user_at_home"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.mn_tut_activity_base_tutorial)

        val pageList = getTutorialPages()

        val pageCount = getPageCount(pageList)

        pagerAdapter = TutorialPagerAdapter(this, pageList, pageCount)
        viewPager = findViewById(R.id.tut_view_pager)
        viewPager.adapter = pagerAdapter

        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // INVISIBLE keeps the ad area's layout space, and this line also undoes a GONE set
                // by hideNativeAd on the next page change.
                val isNativeVisible = !shouldSkipNative(position)
                nativeVisibilityWrapper.visibility =
                    if (isNativeVisible) View.VISIBLE else View.INVISIBLE
                // Refresh the inters loading UI once more after the page change is handled
                viewPager.post(::updateIntersLoadingUI)
                // The subclass hook runs before postViewPagerPageSelected, so the post hook can
                // override what it sets.
                onViewPagerPageSelected(position)
                postViewPagerPageSelected(position)
            }
        })

        loadAds()

        TutorialUtils.saveTutorialShowDate(this)

        // Only a fresh start logs the event, so recreation with saved state does not log it twice.
        if (savedInstanceState == null) {
            Firebase.analytics.logEvent(TUTORIAL_STARTED_EVENT_KEY, null)
        }

        // The same remote config key decides whether the notification permission check runs here
        // or in lastPageAction before the next activity opens.
        if (FirebaseRCHelper.getString(this, "notify_permission_check_place")
            == "tutorial_start"
        ) {
            NotifyPermissionChecker.checkNotifyPermissionAndRun(this, false) {}
        }

        // Back always goes one page back and never leaves the activity; on the first page it does
        // nothing.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    prevPage()
                }
            }
        )
    }

    protected fun setScrollSmooth(isSmooth: Boolean) {
        isNextPageSmooth = isSmooth
    }

    protected fun shouldSkipNative(position: Int): Boolean {
        return nativeSkippedPages.contains(position)
    }

    private fun loadAds() {
        getNativeAd()
        BorderedAdLoader.hideLayout(findViewById<LinearLayout>(R.id.native_container))

        val intersInstance = getIntersAd()
        // Without an interstitial, the key falls back to a fixed name, so lastPageAction always
        // has a key to pass.
        intersShowRCKey = intersInstance?.showRCKey ?: "__always_true_rc_parameter"
        // The real loader becomes intersAd only when it exists and its remote config flag is true.
        // The listener goes on whichever loader is kept, so intersLoaded tracks that one.
        intersAd = if (intersInstance != null && FirebaseRCHelper.getBoolean(
                this,
                intersInstance.showRCKey
            )
        ) {
            intersInstance.loadIntersAd(this).addLoadListener(this)
        } else {
            intersInstance?.loadIntersAd(this) // still loaded even when it won't be shown
            DummyIntersLoader().load(this).addLoadListener(this)
        }
    }

    protected fun hideNativeAd() {
        nativeVisibilityWrapper.visibility = View.GONE
    }

    private fun getPageCount(pageList: List<Supplier<Fragment>>): Int {
        val desiredPageCount = FirebaseRCHelper.getLong(this, "tutorial_page_count")
        // Example: 5 pages with a config value of 3 gives 3, a value of 8 gives 5, and 0 or a
        // negative value gives 5.
        return if (desiredPageCount > 0) desiredPageCount.toInt()
            .coerceAtMost(pageList.size) else pageList.size
    }

    protected fun nextPage() {
        val pagerAdapter = pagerAdapter ?: return
        val itemCount = pagerAdapter.itemCount
        val currentItem = viewPager.currentItem

        // Example: with 4 pages, item 2 moves to 3, and item 3 triggers lastPageAction instead of
        // moving.
        if (currentItem < itemCount - 1) {
            viewPager.setCurrentItem(
                currentItem + 1,
                isNextPageSmooth
            )
        } else {
            lastPageAction()
        }
    }

    protected fun prevPage() {
        val currentItem = viewPager.currentItem
        if (currentItem > 0) {
            viewPager.setCurrentItem(currentItem - 1)
        }
    }

    private fun lastPageAction() {
        // the finishing action runs only once
        if (lastActionDone) return
        // Set before the interstitial shows, so further taps while it is up neither log nor show
        // it again.
        lastActionDone = true

        Firebase.analytics.logEvent(TUTORIAL_FINISHED_EVENT_KEY, null)

        // The lambda logs the at-home event, starts the next activity and finishes this one last,
        // so the tutorial leaves the back stack.
        intersAd.showWithoutFrequencyCheck("tut_inters", this, intersShowRCKey) {
            val action: () -> Unit = {
                Firebase.analytics.logEvent(USER_AT_HOME_EVENT_KEY, null)
                val nextActivity = getNextActivityIntent()
                startActivity(nextActivity)
                finish()
            }
            if (FirebaseRCHelper.getString(this, "notify_permission_check_place")
                == "tutorial_end"
            ) {
                NotifyPermissionChecker.checkNotifyPermissionAndRun(this, false, true) {
                    action()
                }
            } else {
                action()
            }
        }
    }

    /**
     * Lazy so the remote config string is parsed once, on the first page change.
     */
    private val nativeSkippedPages by lazy {
        initNativeSkippedPages()
    }

    private fun initNativeSkippedPages(): List<Int> {
        val skippedPagesString =
            FirebaseRCHelper.getString(this, "tutorial_skip_native_on_pages")
        // Example: "2, 4" becomes positions 1 and 3, while an empty string splits into one empty
        // entry that fails to parse, leaving the list empty.
        val skippedPagesNumbers = skippedPagesString.split(",")
        val skippedPages = mutableListOf<Int>()
        for (number in skippedPagesNumbers) {
            try {
                // Tutorial pages are 1 based.
                // But positions in ViewPager2 are 0 based. Subtract 1 to match.
                skippedPages.add(number.trim().toInt() - 1)
            } catch (e: NumberFormatException) {
                // Do not crash the app because of a malformed number.
            }
        }
        return skippedPages
    }

    override fun onIntersLoaded() {
        intersLoaded = true
        updateIntersLoadingUI()
    }

    private fun updateIntersLoadingUI() {
        // The indicator shows only on the last page before the interstitial loads; every other
        // case hides it.
        if (isLastPage() && !intersLoaded) {
            showIntersLoadingProgress(true)
        } else {
            showIntersLoadingProgress(false)
        }
    }

    protected fun isLastPage(): Boolean {
        // With no adapter the count is 0, so the comparison is against -1 and is false.
        return viewPager.currentItem == getPageCount() - 1
    }

    protected fun getPageCount(): Int {
        return pagerAdapter?.itemCount ?: 0
    }
}
