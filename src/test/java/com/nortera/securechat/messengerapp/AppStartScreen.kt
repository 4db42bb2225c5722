/*
 * startFromLauncher, allViews and visibleTexts sit in the companion so that AppStartTest and
 * HubTest can use them too. start follows the hand-over and idles for pending work. It then runs a
 * fresh measure, layout and draw into a bitmap that is written as PNG.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command (not part of the suite): starts the app from its launcher as a device
 * would, lets the splash hand over, prints the texts the screen it lands on shows and saves a
 * screenshot of it (system property app.screenshot, default target/app-start.png).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartScreen {
    @Test
    fun start() {
        val activity = startFromLauncher()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))  // animations and the next layout pass
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        visibleTexts(root).forEach { println("  $it") }
        // measure and layout skip views that are not flagged; calling forceLayout on every view
        // makes the pass below recompute the whole tree.
        allViews(root).forEach { it.forceLayout() }
        // EXACTLY keeps the window's current size, so the bitmap and the layout share its
        // dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)  // the frame a device lays out before it draws
        // createBitmap throws IllegalArgumentException when the window has zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("app.screenshot", "target/app-start.png"))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        /** Starts the launcher activity and follows what it starts, until an activity stays. */
        fun startFromLauncher(): Activity {
            val app = ApplicationProvider.getApplicationContext<AppController>()
            Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider::class.java)
            // This is the launcher intent from the manifest; the !! fails the run if the app
            // declares none.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity = Robolectric.buildActivity(FirstActivity::class.java, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Example: FirstActivity finishes after starting TutorialActivity, so TutorialActivity
            // is built and, since it is not finishing, returned. A finishing activity that started
            // nothing is returned as it is.
            while (activity.isFinishing) {
                val next: Intent = shadowOf(activity).nextStartedActivity ?: break
                // The intent must name its component and the class must extend Activity, or the
                // cast throws ClassCastException.
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
            }
            return activity
        }

        /**
         * Pre-order: a view comes first, then each child's subtree in child order.
         */
        fun allViews(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

        fun visibleTexts(view: View): List<String> = allViews(view).filterIsInstance<TextView>()
            .filter { it.isShown }.map { it.text.toString() }.filter { it.isNotBlank() }
    }
}
