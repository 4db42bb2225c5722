/*
 * Keeps one merged default map for the shared FirebaseRemoteConfig instance and tracks whether the
 * first fetch-and-activate has finished, so each listener gets its outcome exactly once. The
 * getters read straight from that instance and never use their context argument.
 */
package org.greenrobot.qwerty.common

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote config for the app and its modules. Defaults come from AdConst, then the app's map given
 * to configure (which wins), then each module's map (which only fills keys not given yet).
 * Listeners added before fetch-and-activate completes run once it completes; later ones run at
 * once.
 */
object FirebaseRCHelper {

    /**
     * Kept across calls because every change resends the whole merged map to setDefaultsAsync.
     */
    private val defaults = HashMap<String, Any>()
    private val initListeners = mutableListOf<RCInitListener>()
    private var initCompleted = false
    private var initSuccessful = false

    @JvmStatic
    fun configure(app: Application, defaults: Map<String, Any>) {
        @Suppress("UNCHECKED_CAST")
        this.defaults.putAll(AdConst.getDefaults() as Map<String, Any>)
        this.defaults.putAll(defaults)
        getConfig().setDefaultsAsync(this.defaults)
        getConfig().fetchAndActivate().addOnCompleteListener { task ->
            initCompleted = true
            initSuccessful = task.isSuccessful
            // initCompleted is already true at this point, so a listener added during these
            // callbacks runs at once instead of joining the list.
            val listeners = initListeners.toList()
            initListeners.clear()
            listeners.forEach { it.onInitComplete(initSuccessful) }
        }
    }

    @JvmStatic
    fun addModuleRCDefaults(moduleDefaults: Map<String, *>) {
        // Null values are skipped. Keys a module adds before configure runs can still be
        // overwritten, because configure copies AdConst and the app map in with putAll.
        moduleDefaults.forEach { (key, value) ->
            if (value != null) defaults.putIfAbsent(key, value)
        }
        getConfig().setDefaultsAsync(defaults)
    }

    @JvmStatic
    fun addFirebaseRCInitListener(listener: RCInitListener) {
        if (initCompleted) {
            listener.onInitComplete(initSuccessful)
        } else {
            initListeners.add(listener)
        }
    }

    @JvmStatic
    fun getConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @JvmStatic
    fun getString(context: Context?, key: String): String = getConfig().getString(key)

    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = getConfig().getBoolean(key)

    @JvmStatic
    fun getLong(context: Context?, key: String): Long = getConfig().getLong(key)
}
