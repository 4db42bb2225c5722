/*
 * Tests how the remote-config helper layers defaults and notifies listeners. Values passed to
 * configure win. Ad constants and built-in defaults fill keys the app left unset, and module
 * defaults added later only fill keys still missing. Listeners added before the fetch completes
 * run once the main looper is idled, receiving true. Listeners added after that run immediately.
 */
package org.greenrobot.qwerty.common

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FirebaseRCHelperTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun appDefaultsOverrideAdConstAndModuleDefaultsOnlyFillGaps() {
        FirebaseRCHelper.configure(app, mapOf("common_inters_frequency" to 5, "rc_test_flag" to true))
        FirebaseRCHelper.addModuleRCDefaults(mapOf("rc_test_flag" to false, "rc_test_module_text" to "hello"))

        // The app's 5 beats any other default for the same key.
        assertEquals(5L, FirebaseRCHelper.getLong(app, "common_inters_frequency"))
        assertEquals("AdConst default joined", 30L, FirebaseRCHelper.getLong(app, "max_inters_display"))
        // The app never set this key, so the built-in default "home" shows through.
        assertEquals("home", FirebaseRCHelper.getString(app, "notify_permission_check_place"))
        assertTrue(FirebaseRCHelper.getBoolean(app, "__always_true_rc_parameter"))
        assertTrue("module default does not override the app's", FirebaseRCHelper.getBoolean(app, "rc_test_flag"))
        // A null context still reads values once configure has run.
        assertEquals("hello", FirebaseRCHelper.getString(null, "rc_test_module_text"))
        // Nothing was fetched, so even the app's own value reports the default source.
        assertEquals(
            FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT,
            FirebaseRCHelper.getConfig().getValue("rc_test_flag").getSource()
        )
    }

    @Test
    fun initListenersRunOnceFetchCompletesAndLaterOnesAtOnce() {
        FirebaseRCHelper.configure(app, emptyMap())
        val calls = mutableListOf<Boolean>()
        FirebaseRCHelper.addFirebaseRCInitListener { calls += it }
        shadowOf(Looper.getMainLooper()).idle()
        // The listener runs only after the idle, and receives true.
        assertEquals(listOf(true), calls)
        FirebaseRCHelper.addFirebaseRCInitListener { calls += it }
        assertEquals(listOf(true, true), calls)
    }
}
