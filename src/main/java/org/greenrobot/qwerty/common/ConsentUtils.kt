/*
 * Runs the Google UMP consent flow. It refreshes consent info, shows the consent form when needed,
 * logs completion to Firebase Analytics and passes the consent state to AdMost. askConsent and
 * checkConsentRequired both begin with requestConsentInfoUpdate using the same request parameters.
 * setupForSettings chains checkConsentRequired into a forced askConsent, so a settings entry can
 * reopen the form.
 */
package org.greenrobot.qwerty.common

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import org.greenrobot.qwerty.admost.AdMostUtils

object ConsentUtils {

    @JvmStatic
    @JvmOverloads
    fun askConsent(activity: Activity, force: Boolean = false, runnable: Runnable = Runnable {}) {
        val debugParams = getConsentRequestParameters(activity)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        consentInformation.requestConsentInfoUpdate(
            activity,
            debugParams,
            {
                // The form is shown when consent is required, or on request when it was already obtained
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || (force && consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED)) {
                    UserMessagingPlatform.loadConsentForm(
                        activity,
                        { consentForm: ConsentForm ->
                            consentForm.show(
                                activity
                            ) {
                                // The callback argument is a form error, and it is null on
                                // success. Only a forced request turns an error into a toast.
                                Firebase.analytics.logEvent("consent_done", null)
                                if (it != null) {
                                    toastForConsentError(activity, force)
                                }
                                // AdMost is told about the consent state only on this path, after
                                // the form is dismissed.
                                sendCanRequestAdsToAdMost(consentInformation)
                                runnable.run()
                            }
                        },
                        {
                            Firebase.analytics.logEvent("consent_done", null)
                            toastForConsentError(activity, force)
                            runnable.run()
                        },
                    )
                } else {
                    // This covers any status other than REQUIRED, or OBTAINED without force, so
                    // nothing is shown.
                    Firebase.analytics.logEvent("consent_done", null)
                    runnable.run()
                }
            },
            {
                Firebase.analytics.logEvent("consent_done", null)
                toastForConsentError(activity, force)
                runnable.run()
            },
        )
    }

    /**
     * The toast appears only when force is true, so the automatic request stays silent on errors.
     */
    private fun toastForConsentError(activity: Activity, force: Boolean) {
        if (force) Toast.makeText(activity, R.string.qw_cmn_error_show_consent, Toast.LENGTH_LONG).show()
    }

    private fun sendCanRequestAdsToAdMost(consentInformation: ConsentInformation) {
        try {
            // Calls setCanRequestAds(ConsentInformation) on AdMostUtils by reflection. Invoking
            // with a null receiver works only if the method is static. Any failure, such as a
            // missing method or an exception inside it, is logged rather than thrown.
            AdMostUtils::class.java.getMethod("setCanRequestAds", ConsentInformation::class.java).invoke(null, consentInformation)
        } catch (e: Exception) {
            Log.e("QW_ConsentUtils", "Cannot send canRequestAds to AdMost.", e)
        }
    }

    @JvmStatic
    fun checkConsentRequired(activity: Activity, listener: ConsentCheckListener) {
        val debugParams = getConsentRequestParameters(activity)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, debugParams, {
            // OBTAINED counts as required too, so setupForSettings keeps the entry visible after
            // consent was given. Disabled ads override both statuses.
            val requiredConsent = consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
            listener.resultWith(!AdUtils.isAdsDisabled() && requiredConsent)
        }) {
            listener.resultWith(false)
        }
    }

    fun interface ConsentCheckListener {
        fun resultWith(result: Boolean)
    }

    private fun getConsentRequestParameters(context: Context): ConsentRequestParameters {
        // Every request, from either entry point, carries debug settings with the geography set to
        // EEA.
        val debugSettings = ConsentDebugSettings.Builder(context)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()

        return ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()
    }

    @JvmStatic
    fun setupForSettings(activity: FragmentActivity, v: View) {
        // The view is hidden first, so it appears only once the asynchronous check reports true.
        // After a failure it stays hidden.
        v.visibility = View.GONE
        checkConsentRequired(activity) { consentRequired ->
            if (consentRequired) {
                v.visibility = View.VISIBLE
                v.setOnClickListener {
                    // force is true, so the form opens even when consent was already obtained.
                    askConsent(activity, true)
                }
            }
        }
    }

}
