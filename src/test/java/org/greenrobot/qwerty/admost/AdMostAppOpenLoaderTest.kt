/*
 * Tests the app-open ad loader the way a splash screen uses it: configure remote config and the ad
 * SDK, load an ad for an activity, then show it with an intent to start afterwards. With
 * app_open_enable on, the intent waits until the main looper is idled and a display event is
 * logged. With the flag off, the intent starts and the activity finishes at once. Displays are
 * counted from Firebase Analytics events named "Ad_Displayed_app_open".
 */
package org.greenrobot.qwerty.admost

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AdMostAppOpenLoaderTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the activity and the expected intent. The tests compare it with filterEquals, which
     * compares action, data, type, component and categories but not extras.
     */
    private fun splash(appOpenEnabled: Boolean): Pair<AppCompatActivity, Intent> {
        FirebaseRCHelper.configure(
            app, mapOf("app_open_enable" to appOpenEnabled, "admost_appopen_id" to "zone")
        )
        AdMostUtils.configure(app, "admost_app_id")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val next = Intent(activity, AppCompatActivity::class.java).putExtra("next", true)
        AdMostAppOpenLoader("app_open_enable", "admost_appopen_id")
            .load(activity)
            .show("splash_inters", activity, "app_open_enable", next)
        return activity to next
    }

    @Test
    fun waitsForTheAppOpenAdThenStartsTheIntentAndFinishes() {
        // Counting against a baseline taken before the call keeps events already logged in the
        // process out of the result.
        val shown = { FirebaseAnalytics.getInstance(app).loggedEvents.count { it.first == "Ad_Displayed_app_open" } }
        val before = shown()
        val (activity, next) = splash(appOpenEnabled = true)
        assertFalse(activity.isFinishing)
        // Until the looper runs, nothing has started and the activity stays open, so the ad is
        // holding back the flow.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before + 1, shown())
        assertTrue(shadowOf(activity).nextStartedActivity.filterEquals(next))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAppOpenOffForwardsAtOnce() {
        val (activity, next) = splash(appOpenEnabled = false)
        assertTrue(shadowOf(activity).nextStartedActivity.filterEquals(next))
        assertTrue(activity.isFinishing)
    }
}
