/*
 * Both tests start the app through AppStartScreen.startFromLauncher and check where it lands. With
 * the default remote config it lands on the onboarding. With tutorial_show_frequency set to none
 * it lands on the hub, and its start must leave the daily work enqueued.
 */
package com.nortera.securechat.messengerapp

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<AppController>()

    @Test
    fun firstStartShowsTheSplashThenTheOnboarding() {
        // The splash is built on its own first, so its texts are read before any hand-over can
        // finish it.
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertEquals("Secure", splash.findViewById<TextView>(R.id.first_text).text)
        assertEquals("Messenger", splash.findViewById<TextView>(R.id.second_text).text)
        // The version line is the version_with_param string filled with "1.0".
        assertEquals(app.getString(R.string.version_with_param, "1.0"), splash.findViewById<TextView>(R.id.version_text).text)

        val landed = AppStartScreen.startFromLauncher()
        assertTrue(landed is TutorialActivity)
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents
            .any { it.first == "Ad_Displayed_app_open" })  // the app-open ad showed before the hand-over
        // The onboarding is recognized by its next-button text among the visible texts.
        assertTrue(AppStartScreen.visibleTexts(landed.window.decorView).contains(app.getString(R.string.tutorial_action_btn_next)))
    }

    @Test
    fun withTheTutorialOffTheSplashOpensTheHubWhichSchedulesTheAllowedNotifications() {
        // The remote defaults with tutorial_show_frequency overridden to none, set before the app
        // is started.
        FirebaseRCHelper.configure(app, FBaseConfigs.defaults + ("tutorial_show_frequency" to "none"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)  // the user allowed notifications
        // the host creates the manifest's startup provider, and with it WorkManager (none left from another test)
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        assertTrue(AppStartScreen.startFromLauncher() is MainActivity2)
        // Idles once more so that work the hub posted has run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // get() waits on the future of the infos for that unique name; one of them must be
        // ENQUEUED.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("DailyUpdateUniqueWork").get()
            .any { it.state == WorkInfo.State.ENQUEUED })
    }
}
