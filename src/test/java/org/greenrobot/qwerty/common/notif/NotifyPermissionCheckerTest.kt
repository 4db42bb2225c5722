/*
 * Tests the notification permission check. With POST_NOTIFICATIONS granted, check calls the
 * registered listeners and the given runnable. Without it, the TedPermission request activity
 * starts and neither of them runs. setUp gives each test a synchronous WorkManager, a counting
 * listener and the library's content provider.
 */
package org.greenrobot.qwerty.common.notif

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NotifyPermissionCheckerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each test gets a new instance, so the counters start at zero. Listeners left from earlier
     * instances only bump their own instances' counters.
     */
    private var listened = 0
    private var ran = 0

    @Before
    fun setUp() {
        // listeners that modules registered in earlier tests may schedule work
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        NotifyPermissionChecker.addListener { listened++ }
        // the host creates the app's providers at start; Robolectric creates them on first use
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, app.packageName + ".tedpermissionprovider")
    }

    @Test
    fun grantedPermissionFiresTheListenersAndTheRunnable() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotifyPermissionChecker.check(app) { ran++ }
        // Listeners and the runnable are checked only after the main looper idles, so they may be
        // posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, listened)
        assertEquals(1, ran)
    }

    @Test
    fun missingPermissionIsAskedForBeforeAnythingRuns() {
        NotifyPermissionChecker.check(app) { ran++ }
        shadowOf(Looper.getMainLooper()).idle()
        // The request shows up as the next activity started from the application context.
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, asked.component!!.className)
        assertEquals(0, listened)
        assertEquals(0, ran)
    }
}
