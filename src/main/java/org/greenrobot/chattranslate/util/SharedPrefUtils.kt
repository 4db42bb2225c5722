/*
 * Reads and writes three user settings in one private SharedPreferences file: the tutorial flag
 * and the chosen source and target language strings.
 */
package org.greenrobot.chattranslate.util

import android.content.Context

object SharedPrefUtils {

    private const val APP_PREF = "chat_translate_prefs"

    /**
     * Defaults to true, so the tutorial shows until setShowTutorial stores false.
     */
    fun showTutorial(context: Context): Boolean =
        context
            .getSharedPreferences(
                APP_PREF, Context.MODE_PRIVATE
            )
            .getBoolean("show_tutorial", true)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so the
     * next read already sees the change.
     */
    fun setShowTutorial(context: Context, show: Boolean) {
        context
            .getSharedPreferences(
                APP_PREF, Context.MODE_PRIVATE
            )
            .edit()
            .putBoolean("show_tutorial", show)
            .apply()
    }

    /**
     * Returns null until a source language has been saved; getTargetLanguage follows the same
     * rule.
     */
    fun getSourceLanguage(context: Context): String? =
        context
            .getSharedPreferences(
                APP_PREF, Context.MODE_PRIVATE
            )
            .getString("source_language", null)


    fun setSourceLanguage(context: Context, source: String) {
        context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE)
            .edit()
            .putString("source_language", source)
            .apply()
    }

    fun getTargetLanguage(context: Context): String? =
        context
            .getSharedPreferences(
                APP_PREF, Context.MODE_PRIVATE
            )
            .getString("target_language", null)


    fun setTargetLanguage(context: Context, target: String) {
        context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE)
            .edit()
            .putString("target_language", target)
            .apply()
    }

}
