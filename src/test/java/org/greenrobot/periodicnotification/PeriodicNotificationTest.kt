package org.greenrobot.periodicnotification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.greenrobot.qwerty.common.notif.NotifyPermissionChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PeriodicNotificationTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = ComponentName(app, "com.nortera.securechat.messengerapp.FirstActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    private fun configureAndGrant(enabled: Boolean): List<WorkInfo> {
        FirebaseRCHelper.configure(
            app, mapOf("periodic_notif_enabled" to enabled, "periodic_notif_title" to "Come back\\nsoon")
        )
        PeriodicNotificationModule.configure(app, android.R.string.dialog_alert_title, android.R.string.ok,
            android.R.drawable.ic_dialog_info)
        shadowOf(Looper.getMainLooper()).idle()
        NotifyPermissionChecker.check(app)
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicNotificationUniqueWork").get()
    }

    @Test
    fun configureEnqueuesThePeriodicWorkAndTheWorkerPostsTheReminder() {
        val work = configureAndGrant(enabled = true).first { it.state == WorkInfo.State.ENQUEUED }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val reminder = shadowOf(manager).getNotification(19)!!
        assertEquals("Come back\nsoon", reminder.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("text falls back to the resource", app.getString(android.R.string.ok),
            reminder.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertTrue(shadowOf(reminder.contentIntent).savedIntent.getBooleanExtra("periodic_notification_extra", false))
    }

    @Test
    fun turningTheFlagOffCancelsTheWork() {
        configureAndGrant(enabled = true)
        val works = configureAndGrant(enabled = false)
        assertTrue(works.isNotEmpty() && works.all { it.state == WorkInfo.State.CANCELLED })
    }
}
