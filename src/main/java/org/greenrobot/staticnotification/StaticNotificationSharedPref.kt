/*
 * Stores the on/off flag and a build counter in one private preferences file. When the flag is
 * unset, it falls back to the remote-config default. The counter drives text rotation in
 * NotificationSender.
 */
package org.greenrobot.staticnotification

import android.content.Context

internal object StaticNotificationSharedPref {

    fun saveStatus(context: Context, status: Boolean) {
        context.getSharedPreferences(
            StaticNotificationConst.PREF_NAME,
            Context.MODE_PRIVATE
        )
            .edit()
            .putBoolean(StaticNotificationConst.PREF_KEY_STATUS, status)
            .apply()
    }

    fun getStatus(context: Context): Boolean {
        return context.getSharedPreferences(
            StaticNotificationConst.PREF_NAME,
            Context.MODE_PRIVATE
        )
            .getBoolean(
                StaticNotificationConst.PREF_KEY_STATUS,
                StaticNotificationModule.getDefaultStatus(context)
            )
    }

    fun incrementOpenCount(context: Context): Long {
        val pref = context.getSharedPreferences(
            StaticNotificationConst.PREF_NAME,
            Context.MODE_PRIVATE
        )
        // The value is returned as it was before the increment, so the first call gives 0. apply
        // updates the in-memory value at once and writes to disk asynchronously.
        val count = pref.getLong(StaticNotificationConst.PREF_KEY_OPEN_COUNT, 0)
        pref.edit().putLong(StaticNotificationConst.PREF_KEY_OPEN_COUNT, count + 1).apply()
        return count
    }
}
