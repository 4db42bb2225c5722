/*
 * Keeps the rate a user picks and the minimum rate needed to send them to the store, saving both
 * in the instance state and restoring them when the dialog is rebuilt. The listener survives
 * recreation through a ViewModel. Subclasses set currentRate from their own UI, use
 * canRedirectToStore to pick a path and call goToMarket. The store activity's return then
 * dismisses the dialog and reports completion with the chosen rate.
 */
package org.greenrobot.rate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class BaseRateDialogFragment : DialogFragment() {

    companion object {
        const val CURRENT_RATE_KEY = "current_rate"
        const val MIN_RATE_FOR_STORE_REDIRECT_KEY = "min_rate_for_store_redirect"
        const val DEFAULT_RATE = 0
    }

    var listener: RateListener? = null
    var minRateForStoreRedirect = 4
    protected var currentRate = DEFAULT_RATE
    /**
     * Registered when the fragment is constructed, because result launchers must be registered
     * before the fragment is created. The callback runs whatever result code the store activity
     * returns, and reports wasShown true and notNow false.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        dismiss()
        listener?.let {
            it.onRateCompleted(true, false, currentRate)
        }
    }

    /** Keeps the listener across a recreation of the dialog, such as after a rotation. */
    class ListenerHolder : ViewModel() {
        var listener: RateListener? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh show the caller has already set listener, so it is copied into the holder.
        // After recreation the field starts null and is refilled from the holder. Either way both
        // end up holding the same listener.
        ViewModelProvider(this)[ListenerHolder::class.java].let {
            listener = listener ?: it.listener
            it.listener = listener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A bundle is only present on recreation. In that case the saved values replace what the
        // caller set. The default of 4 matches the field's initial value.
        savedInstanceState?.apply {
            currentRate = getInt(CURRENT_RATE_KEY, DEFAULT_RATE)
            minRateForStoreRedirect = getInt(MIN_RATE_FOR_STORE_REDIRECT_KEY, 4)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.Theme_RateDialog_Custom
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putInt(CURRENT_RATE_KEY, currentRate)
            putInt(MIN_RATE_FOR_STORE_REDIRECT_KEY, minRateForStoreRedirect)
        }
    }

    /**
     * With the threshold at 4, a rate of 4 or 5 returns true and a rate of 3 returns false. The
     * unrated value 0 returns false unless the threshold is 0 or less.
     */
    protected fun canRedirectToStore() = currentRate >= minRateForStoreRedirect

    protected fun goToMarket(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        // If no app handles the market: scheme, the same launcher opens the web store page
        // instead, so both paths reach the same completion callback.
        if (goToMarket.resolveActivity(context.packageManager) != null)
            resultLauncher.launch(goToMarket)
        else {
            val otherIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName))
            resultLauncher.launch(otherIntent)
        }
    }
}
