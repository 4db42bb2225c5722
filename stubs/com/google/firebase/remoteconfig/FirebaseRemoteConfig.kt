/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig; not served here, and the
 * config service is not rebuilt). No server is reached: a fetch completes without new values, so
 * every key answers from the defaults the app registered (source DEFAULT), and a key with no
 * default answers the static value ("", 0, false; source STATIC), as the real client does offline.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Completes successfully with false: nothing new was fetched or activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = synchronized(defaults) { defaults[key] }
        return if (value != null) FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT)
        else FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
    }

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/**
 * Where the real value class throws IllegalArgumentException when asLong or asBoolean meets text
 * it can't read, this one answers 0 or false instead.
 */
class FirebaseRemoteConfigValue internal constructor(private val value: String, private val source: Int) {

    fun asString(): String = value

    /** A value that is no number reads 0 here. */
    fun asLong(): Long = value.trim().toLongOrNull() ?: value.trim().toDoubleOrNull()?.toLong() ?: 0L

    /** "true", "1", "yes", "on" (any case) read true; anything else false. */
    fun asBoolean(): Boolean = value.trim().lowercase() in setOf("true", "1", "t", "yes", "y", "on")

    fun getSource(): Int = source
}
