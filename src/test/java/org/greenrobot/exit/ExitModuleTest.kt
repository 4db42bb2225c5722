/*
 * Checks the exit dialog that ExitModule.show offers in place of the default back action. Each
 * test sets exit_dialog_enabled through FirebaseRCHelper.configure before ExitModule.configure
 * runs. showExit then shows the dialog, idles the main looper so the fragment transaction commits,
 * and looks it up by the tag exit_dialog. The callback passed to show records whether the default
 * back action ran.
 */
package org.greenrobot.exit

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ExitModuleTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * This is set only by the fallback back action passed to ExitModule.show.
     */
    private var defaultBackRan = false

    private fun showExit(): DialogFragment? {
        ExitModule.show(activity) { defaultBackRan = true }
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("exit_dialog") as DialogFragment?
    }

    private fun DialogFragment.click(id: Int) {
        // Idling after the click lets the dismissal or finish take effect before the asserts.
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stayKeepsTheActivityAndLeaveEndsIt() {
        FirebaseRCHelper.configure(activity.application, mapOf("exit_dialog_enabled" to true))
        // In both tests configure runs after the remote value is set.
        ExitModule.configure()

        // Stay removes the dialog and keeps the activity running.
        showExit()!!.click(R.id.btn_stay)
        assertNull(activity.supportFragmentManager.findFragmentByTag("exit_dialog"))
        assertFalse(activity.isFinishing)

        // Leave finishes the activity itself without running the default back action.
        showExit()!!.click(R.id.btn_leave)
        assertTrue(activity.isFinishing)
        assertFalse(defaultBackRan)
    }

    @Test
    fun withTheFlagOffTheDefaultBackRuns() {
        FirebaseRCHelper.configure(activity.application, mapOf("exit_dialog_enabled" to false))
        ExitModule.configure()
        // With the flag off, no dialog is added and the fallback back action runs instead.
        assertNull(showExit())
        assertTrue(defaultBackRan)
    }
}
