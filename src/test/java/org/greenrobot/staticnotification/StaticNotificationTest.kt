/*
 * Tests the ongoing quote notification with id 20. setUp installs a synchronous WorkManager,
 * grants permission, sets static_notif_on to false, and configures the module with a title, two
 * quote strings and an icon. setStatus posts or removes the notification directly. The unique work
 * "DailyUpdateUniqueWork" is found queued only after the permission check, and running it swaps
 * the quote. The switch test checks the two-way binding between a SwitchCompat and the stored
 * status, and that missing permission reads as off.
 */
package org.greenrobot.staticnotification

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class StaticNotificationTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Two quotes give the daily update a different text to move to.
     */
    private val quotes = listOf(android.R.string.ok, android.R.string.cancel)

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With the remote flag off, nothing is posted at setup, which the first test confirms
        // before calling setStatus.
        FirebaseRCHelper.configure(app, mapOf("static_notif_on" to false))
        StaticNotificationModule.configure(app, android.R.string.dialog_alert_title, quotes, android.R.drawable.ic_dialog_info)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun posted(): Notification? =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(20)

    private fun postedText() = posted()!!.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()

    @Test
    fun setStatusPostsTheOngoingQuoteAndTheDailyWorkerMovesToTheNextOne() {
        assertNull(posted())
        StaticNotificationModule.setStatus(app, true)

        val notification = posted()!!
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(app.getString(android.R.string.dialog_alert_title),
            notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals(app.getString(quotes[0]), postedText())
        // A reminder posted afterwards checks that the two tap intents stay apart: the static one
        // keeps its own extra and does not pick up the reminder's.
        org.greenrobot.periodicnotification.NotificationSender.createNotification(app)  // a reminder posted after it
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertTrue(opens.getBooleanExtra("static_notification_extra", false))
        assertFalse("a tap is not taken for the reminder's", opens.getBooleanExtra("periodic_notification_extra", false))
        assertEquals("com.nortera.securechat.messengerapp.FirstActivity", opens.component!!.className)

        NotifyPermissionChecker.check(app)  // permission and remote config ready: the daily work is set
        shadowOf(Looper.getMainLooper()).idle()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DailyUpdateUniqueWork").get()
            .first { it.state == WorkInfo.State.ENQUEUED }
        val before = postedText()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        // With two quotes, moving on must change the text, and the new text must still be one of
        // the configured quotes.
        assertNotEquals(before, postedText())
        assertTrue(postedText() in quotes.map { app.getString(it) })
    }

    @Test
    fun switchTurnsTheNotificationOffAndOnAndFollowsTheStatus() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        StaticNotificationModule.setStatus(app, true)
        // The switch is not in any layout. setupWithSwitch sets its checked state from the stored
        // status.
        val sw = SwitchCompat(activity)
        StaticNotificationModule.setupWithSwitch(sw)
        assertTrue(sw.isChecked)

        // Unchecking removes the notification and stores off, and checking it again posts the
        // notification.
        sw.isChecked = false
        assertNull(posted())
        assertFalse(StaticNotificationModule.getStatus(app))
        sw.isChecked = true
        assertTrue(posted() != null)

        StaticNotificationModule.setStatus(app, false)
        assertFalse("switch follows a change made elsewhere", sw.isChecked)

        StaticNotificationModule.setStatus(app, true)
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse("no permission: off whatever is stored", StaticNotificationModule.getStatus(app))
    }
}
