/*
 * Tests interstitial display rules through the AdMost loader. configure sets the flags and resets
 * the inters counter, loadAd loads and idles, and each show call either displays the ad or runs
 * the action directly. The tests cover the frequency turn, the max display count, the per-call
 * enable key, showing in another activity than the one that loaded the ad, suppression in
 * background, and a load that arrives after the timeout. Displays are counted from
 * "Ad_Displayed_inters" events against a baseline.
 */
package org.greenrobot.qwerty.common

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.qwerty.admost.AdMostAppOpenLoader
import org.greenrobot.qwerty.admost.AdMostIntersLoader
import org.greenrobot.qwerty.admost.AdMostUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class IntersAdTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun displayed() =
        FirebaseAnalytics.getInstance(app).loggedEvents.count { it.first == "Ad_Displayed_inters" }

    private fun configure(vararg values: Pair<String, Any>) {
        // The spread pairs come after the two fixed ones, and mapOf keeps the last value for a
        // duplicate key, so callers can override them.
        FirebaseRCHelper.configure(app, mapOf("inters_all_enable" to true, "admost_inters_id" to "zone", *values))
        AdMostUtils.configure(app, "admost_app_id")
        // Resetting the counter makes frequency turns start from the first show call of each test.
        AdUtils.resetIntersCounter()
        idle()
    }

    private fun loadAd(activity: AppCompatActivity) =
        AdMostIntersLoader("inters_all_enable", "admost_inters_id").load(activity).also { idle() }

    @Test
    fun showsOnFrequencyTurnAtMostMaxTimesAndActionAlwaysRuns() {
        // The limit is the session's display count plus one, so exactly one more display is
        // allowed whatever earlier tests showed. With frequency 2, call 2 displays, and call 4
        // would be a turn but hits the limit.
        configure(
            "inters_main_enable" to true, "common_inters_frequency" to 2,
            "max_inters_display" to AdSession.getDisplayCount() + 1
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ad = loadAd(activity)
        var runs = 0
        val afterAd = Runnable { runs++ }
        val before = displayed()

        ad.show("main_inters", activity, "inters_main_enable", afterAd)  // turn 1 of 2: skipped
        assertEquals(1, runs)
        ad.show("main_inters", activity, "inters_main_enable", afterAd)  // turn 2: the ad shows
        assertEquals("action waits for the ad", 1, runs)
        idle()
        assertEquals(2, runs)
        assertEquals(before + 1, displayed())

        ad.show("main_inters", activity, "inters_main_enable", afterAd)  // turn 3: skipped
        ad.show("main_inters", activity, "inters_main_enable", afterAd)  // turn 4: max reached
        idle()
        assertEquals(4, runs)
        assertEquals(before + 1, displayed())

        ad.show("main_inters", activity, "key_that_is_off", afterAd)
        assertEquals("key false: runs at once", 5, runs)
    }

    @Test
    fun adLoadedInOneActivityShowsInAnotherButNotWhileAppIsInBackground() {
        // Frequency 1 makes every call a turn, and a limit of 1000 keeps the maximum out of play.
        configure("inters_main_enable" to true, "common_inters_frequency" to 1, "max_inters_display" to 1000)
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val ad = loadAd(first.get())
        // The loading activity is paused before a second one is set up, so the ad must display in
        // an activity other than the one it loaded with.
        first.pause()
        val second = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        var runs = 0
        val before = displayed()

        ad.show("module_inters", second.get(), "inters_main_enable") { runs++ }
        idle()
        assertEquals(before + 1, displayed())
        assertEquals(1, runs)

        // With both activities paused, the app counts as in background.
        second.pause()
        ad.show("module_inters", second.get(), "inters_main_enable") { runs++ }
        assertEquals("in background: no ad, action at once", 2, runs)
        idle()
        assertEquals(before + 1, displayed())
    }

    @Test
    fun anAdThatLoadsAfterItsTimeoutIsNotShownOnceTheFlowWentOn() {
        // A timeout of 1, with the looper idled for one second below, lets the timeout pass before
        // the ad answers.
        configure("appopen_splash_timeout" to 1)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var shows = 0
        // The subclass sends no load request, counts showAd calls and exposes onAdLoaded, so the
        // test decides when the late answer arrives.
        val loader = object : AdMostAppOpenLoader("inters_all_enable", "admost_inters_id") {
            override fun loadNewAd(activity: Activity) {}  // the network answers late, below
            override fun showAd(event: String, activity: Activity) { shows++ }
            fun answer() = onAdLoaded()
        }
        var runs = 0
        loader.load(activity).showWithoutFrequencyCheck("splash_inters", activity) { runs++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("timeout: the action runs", 1, runs)

        loader.answer()
        // The flow has already moved on, so the late load must never reach showAd.
        assertEquals(0, shows)
    }
}
