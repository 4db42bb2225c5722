/*
 * Drives the onboarding tutorial through its three pages and checks that the final button shows
 * one interstitial ad, then opens the hub and finishes. Each step clicks the next control and then
 * advances the main looper, so page changes and delayed work settle before the asserts run. The
 * permission library's content provider is registered first, because the activity is built while
 * the test instance is being constructed.
 */
package com.nortera.securechat.messengerapp

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class OnboardingTest {
    /**
     * Kotlin runs init blocks and property initializers in source order, so this registration
     * happens before the activity below is built.
     */
    init {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider::class.java)
    }
    private val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
    private val pager = tutorial.findViewById<ViewPager2>(R.id.onboarding_view_pager)

    /**
     * Two seconds of main-looper time let the page scroll and any delayed handler work finish
     * before the caller reads the pager.
     */
    private fun next() {
        tutorial.findViewById<View>(R.id.flOnboardingNext).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun text(id: Int) = tutorial.findViewById<TextView>(id).text.toString()

    @Test
    fun pagesNextBackThenGetStartedOpensTheHub() {
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(tutorial.getString(R.string.tutorial_page1_desc), text(R.id.tvOnboardingDesc))

        next()
        assertEquals(1, pager.currentItem)
        assertEquals("Make it yours", text(R.id.tvOnboardingTitle))
        assertEquals(tutorial.getString(R.string.tutorial_page2_desc), text(R.id.tvOnboardingDesc))

        // Back on a later page moves the pager back one page instead of closing the activity, so
        // page 1 returns to page 0.
        tutorial.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)

        next()
        next()
        assertEquals(2, pager.currentItem)
        assertFalse(tutorial.isFinishing)  // reaching the last page does not leave it
        assertEquals(tutorial.getString(R.string.tutorial_action_btn_getstart), text(R.id.tvOnboardingNext))

        // Counts logged analytics events by name prefix. The count is taken before and after the
        // final click, so events logged on earlier pages do not affect the result.
        val ads = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(tutorial).loggedEvents
            .count { it.first.startsWith("Ad_Displayed") } }
        val before = ads()
        next()  // get started: the interstitial, then the hub
        assertEquals(before + 1, ads())
        assertEquals(MainActivity2::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        assertTrue(tutorial.isFinishing)
    }
}
