package com.nortera.securechat.messengerapp

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<AppController>()

    @Test
    fun firstStartShowsTheSplashThenTheOnboarding() {
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertEquals("Secure", splash.findViewById<TextView>(R.id.first_text).text)
        assertEquals("Messenger", splash.findViewById<TextView>(R.id.second_text).text)
        assertEquals(app.getString(R.string.version_with_param, "1.0"), splash.findViewById<TextView>(R.id.version_text).text)

        val landed = AppStartScreen.startFromLauncher()
        assertTrue(landed is TutorialActivity)
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents
            .any { it.first == "Ad_Displayed_app_open" })  // the app-open ad showed before the hand-over
        assertTrue(AppStartScreen.visibleTexts(landed.window.decorView).contains(app.getString(R.string.tutorial_action_btn_next)))
    }

    @Test
    fun withTheTutorialOffTheSplashOpensTheHub() {
        FirebaseRCHelper.configure(app, FBaseConfigs.defaults + ("tutorial_show_frequency" to "none"))
        assertTrue(AppStartScreen.startFromLauncher() is MainActivity2)
    }
}
