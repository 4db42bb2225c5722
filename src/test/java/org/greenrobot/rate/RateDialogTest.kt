/*
 * Tests the rate dialog on a Robolectric activity. The dialog appears as a fragment tagged
 * "rate_dialog", the test clicks stars and buttons in its view, and every show call reports a
 * triple of shown, not-now and rating to the callback. Remote config sets 4 as the minimum rating
 * for the store redirect, so five stars leads to a confirm screen and the store, while two stars
 * leads to a thank-you. Try counting and a dialog restored after recreation are covered too.
 */
package org.greenrobot.rate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.greenrobot.account_tikip.R
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class RateDialogTest {

    /**
     * Each entry is (shown, notNow, rate). A call that does not open the dialog records (false,
     * false, 0).
     */
    private val results = mutableListOf<Triple<Boolean, Boolean, Int>>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val dialog = RateDialog.create(activity) { shown, notNow, rate -> results += Triple(shown, notNow, rate) }

    /**
     * The init block runs after the property initialisers above it, so config is applied after the
     * dialog is created but before any test calls show.
     */
    init {
        FirebaseRCHelper.configure(activity.application, mapOf("rate_min_for_store_redirect" to 4))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling first lets the fragment transaction commit, so null means the dialog really is not
     * showing.
     */
    private fun shownDialog(): DialogFragment? {
        idle()
        return activity.supportFragmentManager.findFragmentByTag("rate_dialog") as DialogFragment?
    }

    private fun DialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun highRateConfirmsAndOpensTheStorePage() {
        dialog.show(true)
        val fragment = shownDialog()!!
        // 5 is at least the minimum of 4, so the button turns to "Rate now" and confirming leads
        // to the store screen.
        fragment.click(R.id.ivIcon5)
        assertEquals("Rate now", fragment.requireView().findViewById<TextView>(R.id.tvRateNow).text.toString())
        fragment.click(R.id.tvRateNow)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.rate_layout).visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.confirm_layout).visibility)

        fragment.click(R.id.tv_go)
        // The store page is started for a result, and its id query parameter is the app's package
        // name.
        val store = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(activity.packageName, store.data!!.getQueryParameter("id"))
        assertEquals(5, RateSharedPref.getPreviousRate(activity))

        // The result coming back from the store closes the dialog and reports rate 5 exactly once.
        shadowOf(activity).receiveResult(store, Activity.RESULT_OK, null)
        assertNull(shownDialog())
        assertEquals(listOf(Triple(true, false, 5)), results)

        dialog.show(false)  // a high rate was saved: only a forced show opens it again
        assertNull(shownDialog())
        assertEquals(Triple(false, false, 0), results.last())
    }

    @Test
    fun triesIntervalLowRateAndNotNow() {
        // With these arguments the trace is: try 1 skipped, try 2 shown, try 3 skipped, try 4
        // shown. The dialog first appears on the second try and then on every second try.
        dialog.show("home_menu_click", 2, 2)  // try 1: before minTries
        assertNull(shownDialog())
        assertEquals(Triple(false, false, 0), results.last())

        dialog.show("home_menu_click", 2, 2)  // try 2: shown
        var fragment = shownDialog()!!
        // 2 is below 4, so the label reads "Thanks" and confirming closes the dialog without the
        // store.
        fragment.click(R.id.ivIcon2)
        assertEquals("Thanks", fragment.requireView().findViewById<TextView>(R.id.tvRateNow).text.toString())
        fragment.click(R.id.tvRateNow)
        assertNull(shownDialog())
        assertEquals(Triple(true, false, 2), results.last())

        dialog.show("home_menu_click", 2, 2)  // try 3: skipped
        assertEquals(Triple(false, false, 0), results.last())
        dialog.show("home_menu_click", 2, 2)  // try 4: shown
        fragment = shownDialog()!!
        fragment.click(R.id.tvNotNow)
        assertNull(shownDialog())
        assertEquals(Triple(true, true, 0), results.last())
        // Four calls give four results, because every call reports whether or not the dialog
        // showed.
        assertEquals(4, results.size)
    }

    @Test
    fun aDialogRecreatedByRotationStillReportsToTheCaller() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        RateDialog.create(controller.get()) { shown, notNow, rate -> results += Triple(shown, notNow, rate) }.show(true)
        idle()
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // dialog, so the fragment is looked up again in the new activity.
        controller.recreate()
        idle()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("rate_dialog") as DialogFragment
        fragment.click(R.id.tvNotNow)
        // The callback given to create still gets the result from the restored fragment.
        assertEquals(listOf(Triple(true, true, 0)), results)
    }
}
