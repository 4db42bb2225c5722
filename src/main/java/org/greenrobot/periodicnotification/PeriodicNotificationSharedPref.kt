/*
 * Persists the reminder's title and text in a private preferences file, so the worker can read
 * values written at scheduling time.
 */
package org.greenrobot.periodicnotification

import android.content.Context

internal object PeriodicNotificationSharedPref {
    private const val SHARED_PREF = "mn_periodicnotification"
    private const val PERIODIC_NOTIFICATION_TITLE_KEY = "title"
    private const val PERIODIC_NOTIFICATION_TEXT_KEY = "text"

    /**
     * apply writes to disk asynchronously, but the in-memory values are visible to getTitle and
     * getText in this process right away.
     */
    fun saveParams(context: Context, title: String, text: String) {
        context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
            .edit()
            .putString(PERIODIC_NOTIFICATION_TITLE_KEY, title)
            .putString(PERIODIC_NOTIFICATION_TEXT_KEY, text)
            .apply()
    }

    /**
     * Returns an empty string before saveParams has run; the non-null default is what lets the !!
     * assertion hold.
     */
    fun getTitle(context: Context): String = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
        .getString(PERIODIC_NOTIFICATION_TITLE_KEY, "")!!

    fun getText(context: Context): String = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
        .getString(PERIODIC_NOTIFICATION_TEXT_KEY, "")!!
}
