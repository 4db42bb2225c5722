/*
 * Stand-in for the Firebase Analytics KTX accessor (com.google.firebase.analytics.ktx; not served
 * here): Firebase.analytics is the one recording FirebaseAnalytics instance.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
