/*
 * Stand-in for the Firebase KTX entry object (com.google.firebase.ktx.Firebase; not served here),
 * the receiver of the Firebase.analytics accessor.
 */
package com.google.firebase.ktx

object Firebase
