/*
 * Keeps the last saved rate and a show-attempt counter for each tag in one private preferences
 * file.
 */
package org.greenrobot.rate

import android.content.Context

object RateSharedPref {

    private const val PREF_NAME = "mn_rate"

    fun getPreviousRate(context: Context): Int {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getInt("prev_rate", BaseRateDialogFragment.DEFAULT_RATE)
    }

    fun saveRate(context: Context, rate: Int) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().putInt("prev_rate", rate).apply()
    }

    private fun getRateDisplayTryCount(context: Context, tag: String): Int {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The counter starts at 0 for an unseen tag.
        return prefs.getInt("tag_pref_$tag", 0)
    }

    /**
     * Reads the counter, then writes the value plus one. The first call for a tag returns 1. apply
     * writes to disk asynchronously, while later reads see the new value at once.
     */
    fun incrementRateDisplayTryCount(context: Context, tag: String): Int {
        val newTryCount = getRateDisplayTryCount(context, tag) + 1
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().putInt("tag_pref_$tag", newTryCount).apply()
        return newTryCount
    }

}
