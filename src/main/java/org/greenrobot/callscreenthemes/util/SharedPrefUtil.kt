/*
 * Keeps two on/off settings in one private preferences file. Each is read with its default when it
 * was never written, and written with apply, which saves in the background without waiting.
 */
package org.greenrobot.callscreenthemes.util

import android.content.Context

object SharedPrefUtil {
    private const val PREFS = "mn_cst_prefs"
    private const val KEY_TORCH = "torch_enabled"
    private const val KEY_DEMO = "demo_enabled"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Flash blinking on an incoming call; off until the user turns it on. */
    fun isTorchEnabled(context: Context) = prefs(context).getBoolean(KEY_TORCH, false)

    fun setTorchEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_TORCH, enabled).apply()
    }

    /** The first-run demo overlay; shown until disabled. */
    fun isDemoEnabled(context: Context) = prefs(context).getBoolean(KEY_DEMO, true)

    /**
     * The demo can only be turned off here; nothing in this object turns it back on.
     */
    fun disableDemo(context: Context) {
        prefs(context).edit().putBoolean(KEY_DEMO, false).apply()
    }
}
