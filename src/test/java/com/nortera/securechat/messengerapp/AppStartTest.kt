package com.nortera.securechat.messengerapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start as its host does it: the launcher activity from the package's launch intent, the
 * splash hands over, and the screen it lands on is printed (its visible texts) and saved as a PNG
 * (system property app.screenshot, default target/app-start.png). README's start command runs this.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<AppController>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the launcher activity and follows what it starts, until an activity stays. */
    private fun startFromLauncher(): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(FirstActivity::class.java, launch).setup().get()
        idle()
        while (activity.isFinishing) {
            val next: Intent = shadowOf(activity).nextStartedActivity ?: break
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            idle()
        }
        return activity
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun report(activity: Activity): List<String> {
        val root = activity.window.decorView
        val texts = visibleTexts(root)
        println("Screen: ${activity.javaClass.simpleName}")
        texts.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("app.screenshot", "target/app-start.png"))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        return texts
    }

    @Test
    fun firstStartShowsTheSplashThenTheOnboarding() {
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertEquals("Secure", splash.findViewById<TextView>(R.id.first_text).text)
        assertEquals("Messenger", splash.findViewById<TextView>(R.id.second_text).text)
        assertEquals(app.getString(R.string.version_with_param, "1.0"), splash.findViewById<TextView>(R.id.version_text).text)

        val landed = startFromLauncher()
        assertTrue(landed is TutorialActivity)
        assertTrue(report(landed).contains(app.getString(R.string.tutorial_action_btn_next)))
    }

    @Test
    fun withTheTutorialOffTheSplashOpensTheHub() {
        FirebaseRCHelper.configure(app, FBaseConfigs.defaults + ("tutorial_show_frequency" to "none"))
        assertTrue(startFromLauncher() is MainActivity2)
    }
}
