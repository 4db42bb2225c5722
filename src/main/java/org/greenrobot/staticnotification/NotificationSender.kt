/*
 * Builds, posts and cancels the single ongoing notification under one fixed ID. createNotification
 * reads the configured module, so it throws if StaticNotificationModule has not been configured
 * yet. It ensures the channel exists, picks a rotating text line, and builds a tap intent to the
 * app's launcher activity tagged with an extra, then posts the notification. Posting under the
 * same ID replaces the previous one, and clearNotification cancels it by that ID.
 */
package org.greenrobot.staticnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.greenrobot.qwerty.common.AdUtils
import org.greenrobot.qwerty.common.AppInfoUtils

internal object NotificationSender {

    fun createNotification(context: Context) {

        val module = StaticNotificationModule.getInstance()

        // A title of 0 means no title resource was given, so an empty title is used instead of
        // looking up resource 0.
        val title = if (module.title == 0) ""
        else context.getString(module.title)

        var notifText = ""
        if (module.textList.isNotEmpty()) {
            // The stored count is read before it is incremented, so the text rotates on each
            // build: with three texts, counts 0, 1, 2, 3 show indices 0, 1, 2, 0. An empty list
            // skips the counter and leaves the text empty.
            val count = StaticNotificationSharedPref.incrementOpenCount(context)
            val index = (count % module.textList.size).toInt()
            notifText = context.getString(module.textList[index])
        }

        val icon = module.notifIcon

        val largeIcon = AppInfoUtils.getAppIcon(context)

        // On API 26+ the channel must exist before posting, and recreating it with the same ID
        // does not add a second channel.
        createNotificationChannel(context)

        // This is null when the package has no launcher activity, and then the block that adds
        // flags and extras is skipped.
        val notificationIntent = getLauncherIntent(context)?.also {
            // A tap opens the launcher activity in a fresh task and clears any existing one.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            AdUtils.addIntentExtraForLauncher(it)
            // logNotificationClick checks this extra to count a tap.
            it.putExtra(StaticNotificationConst.EXTRA_KEY_STATIC_NOTIFICATION, true)
        }

        // FLAG_IMMUTABLE exists from API 23, and newer Android versions require a mutability flag
        // on every PendingIntent.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The request code is the notification's ID, so this PendingIntent is not shared with the
        // periodic reminder's. FLAG_UPDATE_CURRENT makes every rebuild refresh its extras.
        val launchIntent = PendingIntent.getActivity(
            context, StaticNotificationConst.NOTIFICATION_ID, notificationIntent, pendingIntentFlags
        )

        val builder = NotificationCompat.Builder(context, StaticNotificationConst.CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(notifText)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(launchIntent)
            .setOngoing(true)

        // A layout of 0 means none was given. configure passes 0 for both layouts, so that path
        // gets the big-text style with the app icon.
        if (module.customLayout != 0) {
            builder.setCustomContentView(RemoteViews(context.packageName, module.customLayout))
            // The expanded custom view is set only when a collapsed one exists too, and the
            // decorated style keeps the system header around it.
            if (module.customBigLayout != 0) {
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                builder.setCustomBigContentView(
                    RemoteViews(
                        context.packageName,
                        module.customBigLayout
                    )
                )
            }
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(notifText))
            builder.setLargeIcon(largeIcon)
        }

        NotificationManagerCompat.from(context)
            .notify(StaticNotificationConst.NOTIFICATION_ID, builder.build())
    }

    fun clearNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(StaticNotificationConst.NOTIFICATION_ID)
    }

    private fun createNotificationChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.mn_sn_channel_name)
            val descriptionText = context.getString(R.string.mn_sn_channel_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel =
                NotificationChannel(StaticNotificationConst.CHANNEL_ID, name, importance).apply {
                    description = descriptionText
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getLauncherIntent(context: Context): Intent? {
        val packageManager: PackageManager = context.packageManager
        return packageManager.getLaunchIntentForPackage(context.packageName)
    }
}
