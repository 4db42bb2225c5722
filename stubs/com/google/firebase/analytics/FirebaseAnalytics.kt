/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics; not served
 * here, and an analytics service is not rebuilt). Events are recorded in this process, in order,
 * and written to the log under the tag "FirebaseAnalytics"; nothing is sent anywhere.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** Every logged event as (name, parameters), oldest first. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(loggedEvents) { loggedEvents.add(name to params) }
        Log.i("FirebaseAnalytics", "logEvent $name ${params ?: ""}")
    }

    object Event {
        const val AD_IMPRESSION = "ad_impression"
    }

    object Param {
        const val CURRENCY = "currency"
        const val VALUE = "value"
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        /**
         * Ignores the context, unlike the real getInstance, which uses it to set up the shared
         * instance.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
