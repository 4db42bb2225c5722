/*
 * Builds and posts the reminder notification. Its title and text come from the values
 * PeriodicNotification.init stored in shared preferences, its icons come from the configured
 * module and the app icon, and a tap reopens the app through its launcher intent. The channel is
 * registered before every post on Android O and later; registering an existing id again does not
 * duplicate it. A fixed notification id means each new post replaces the previous one instead of
 * stacking.
 */
package org.greenrobot.periodicnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.greenrobot.qwerty.common.AdUtils
import org.greenrobot.qwerty.common.AppInfoUtils

object NotificationSender {

    /**
     * Also serves as the PendingIntent request code.
     */
    private const val NOTIFICATION_ID = 19
    private const val AIM_NOTIFICATION_CHANNEL_ID = "app_reminder_notification"

    fun createNotification(context: Context) {
        val title = PeriodicNotificationSharedPref.getTitle(context)
        val text = PeriodicNotificationSharedPref.getText(context)
        // This is 0 when PeriodicNotificationModule.configure has not run.
        val smallIconId = PeriodicNotificationModule.INSTANCE?.notifIcon ?: 0
        val largeIcon: Bitmap = AppInfoUtils.getAppIcon(context)

        createNotificationChannel(context)

        val resultPendingIntent: PendingIntent = PendingIntent.getActivity(
            /* context = */
            context,
            /* requestCode = */
            NOTIFICATION_ID,
            /* intent = */
            getLauncherIntent(context)?.apply {
                // NEW_TASK together with CLEAR_TASK starts the launcher activity in a fresh task
                // and drops the activities already open in it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                AdUtils.addIntentExtraForLauncher(this)
                // PeriodicNotificationModule.logNotificationClick checks this extra to count the
                // tap.
                putExtra("periodic_notification_extra", true)
            },
            /* flags = */
            when {
                // FLAG_IMMUTABLE is only available from API 23. UPDATE_CURRENT replaces the extras
                // of an earlier pending intent that has the same request code.
                SDK_INT >= Build.VERSION_CODES.M -> {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                }
                else -> {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            }
        )
        // Auto-cancel removes the notification once it is tapped. On versions before O, the high
        // priority stands in for channel importance.
        val notificationBuilder = NotificationCompat.Builder(context, AIM_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(smallIconId)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    private fun createNotificationChannel(context: Context) {
        // Notification channels exist only from API 26.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.mn_pn_channel_name)
            val description = context.getString(R.string.mn_pn_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(AIM_NOTIFICATION_CHANNEL_ID, name, importance).apply {
                this.description = description
            }
            // Register the channel with the system.
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getLauncherIntent(context: Context): Intent? {
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
    }
}
