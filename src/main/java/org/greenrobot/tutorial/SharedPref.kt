/*
 * Stores and reads the tutorial's last show date string in private shared preferences; saving uses
 * apply, so the write completes asynchronously.
 */
package org.greenrobot.tutorial

import android.content.Context

object SharedPref {

    private const val NAME = "mn_tutorial"
    private const val KEY_LAST_SHOW_DATE = "last_show_date"

    fun saveLastShowDate(context: Context, dateStr: String) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_LAST_SHOW_DATE, dateStr)
            .apply()
    }

    fun getLastShowDate(context: Context): String? {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            .getString(KEY_LAST_SHOW_DATE, null)
    }
}
