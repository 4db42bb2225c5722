/*
 * Turns a per-thousand price into the revenue of a single impression for analytics.
 */
package org.greenrobot.qwerty.common

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Logs **ad_impression** to Firebase with value = cpm/1000 in USD and the raw cpm.
 */
object FirebaseCpmLogger {

    @JvmStatic
    fun logCpm(cpm: Double) {
        // Zero, negative and NaN values are not logged. For example, a cpm of 2.5 logs a value of
        // 0.0025 and a cpm of 2.5.
        if (cpm > 0) {
            val revenue = cpm / 1000
            val bundle = bundleOf(
                FirebaseAnalytics.Param.CURRENCY to "USD",
                FirebaseAnalytics.Param.VALUE to revenue,
                "cpm" to cpm
            )

            Firebase.analytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle)
        }
    }

}
