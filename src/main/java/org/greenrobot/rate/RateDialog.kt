/*
 * Decides whether to show the rate dialog and then either shows RateDialogFragment or tells the
 * listener it was not shown. The store-redirect threshold comes from FirebaseRCHelper and falls
 * back to 4. A dialog is suppressed once a saved rate meets that threshold. The tagged show
 * overload also spaces displays using a per-tag try counter kept in RateSharedPref.
 */
package org.greenrobot.rate

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.greenrobot.qwerty.common.FirebaseRCHelper

class RateDialog private constructor(private val context: Context?,
                                     private val fragmentManager: FragmentManager,
                                     private val listener: RateListener) {

    companion object {

        fun create(fragmentActivity: FragmentActivity, listener: RateListener): RateDialog {
            return RateDialog(fragmentActivity, fragmentActivity.supportFragmentManager, listener)
        }

        fun create(fragment: Fragment, listener: RateListener): RateDialog {
            return RateDialog(fragment.context, fragment.childFragmentManager, listener)
        }

    }

    /**
     * With a null context, for example when the fragment is not attached, the threshold is 4 and
     * the remote value is not read.
     */
    private val minRateForStoreRedirect: Int = context?.let {
        fetchMinRateForStoreRedirect()
    } ?: 4

    private fun fetchMinRateForStoreRedirect(): Int {
        val min = FirebaseRCHelper.getLong(context, "rate_min_for_store_redirect").toInt()
        // Zero or negative remote values, including an unset one read as 0, become 4.
        return if (min <= 0) 4 else min
    }

    /**
     * Passing force true skips the previous-rate check.
     */
    fun show(force: Boolean) {
        processDialogAction(force || shouldDisplayDialog())
    }

    /**
     * The counter goes up on every call, shown or not. With a null context nothing happens and the
     * listener is not called.
     */
    fun show(tag: String, interval: Int, minTries: Int) {
        context?.apply {
            processDialogAction(shouldDisplayDialog(RateSharedPref.incrementRateDisplayTryCount(this, tag),
                    interval, minTries))
        }
    }

    private fun processDialogAction(shouldDisplay: Boolean) {
        if (shouldDisplay) displayDialog()
        else listener.onRateCompleted(false, false, BaseRateDialogFragment.DEFAULT_RATE)
    }

    /**
     * Only the Go button saves a rate. Once the saved rate reaches the threshold, the unforced
     * overloads stop showing the dialog.
     */
    private fun shouldDisplayDialog(): Boolean {
        return context?.let {
            RateSharedPref.getPreviousRate(it) < minRateForStoreRedirect
        } ?: false
    }

    private fun shouldDisplayDialog(tryCount: Int, interval: Int, minTries: Int): Boolean {
        // With minTries 3 and interval 5, try counts 3, 8 and 13 show the dialog, while 1, 2, 4
        // and 9 do not.
        return shouldDisplayDialog() && tryCount >= minTries && ((tryCount - minTries) % interval == 0)
    }

    private fun displayDialog() {
        try {
            // Built by reflection. If either caught exception occurs, it is logged and the
            // listener is told the dialog was not shown.
            val rateDialogFragment = RateDialogFragment::class.java.newInstance()
            rateDialogFragment.listener = listener
            rateDialogFragment.minRateForStoreRedirect = minRateForStoreRedirect
            rateDialogFragment.show(fragmentManager, "rate_dialog")
        } catch (e: ClassNotFoundException) {
            Log.e("QW_RateDialog", "Account module is missing in dependencies", e)
            listener.onRateCompleted(false, false, BaseRateDialogFragment.DEFAULT_RATE)
        } catch (cce: ClassCastException) {
            Log.e("QW_RateDialog", "RateDialogFragment not inheriting BaseRateDialogFragment", cce)
            listener.onRateCompleted(false, false, BaseRateDialogFragment.DEFAULT_RATE)
        }
    }

}
