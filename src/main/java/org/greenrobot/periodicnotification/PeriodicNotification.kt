/*
 * Reads remote config to decide whether the reminder runs, stores its title and text, and then
 * schedules or cancels a unique periodic WorkManager job. PeriodicNotificationModule calls it only
 * after both the permission checker listener and the remote-config init listener have fired.
 */
package org.greenrobot.periodicnotification

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.apache.commons.lang.StringEscapeUtils
import org.greenrobot.qwerty.common.FirebaseRCHelper

object PeriodicNotification {

    private const val PERIODIC_NOTIFICATION_UNIQUE_WORK = "PeriodicNotificationUniqueWork"

    fun init(context: Context) {
        val enabled = FirebaseRCHelper.getBoolean(context, "periodic_notif_enabled")
        if (enabled) {
            var days = FirebaseRCHelper.getLong(context, "periodic_notif_days")
            // A zero or negative remote value falls back to a daily period; for example, -3
            // becomes 1.
            if (days <= 0) days = 1

            // unescapeJava turns escape sequences typed into the config value, such as a
            // backslash-n, into real characters. A blank result falls back to the module's string
            // resource.
            var title = StringEscapeUtils.unescapeJava(FirebaseRCHelper.getString(context, "periodic_notif_title"))
            if (title == null || title.isBlank()) {
                title = context.getString(PeriodicNotificationModule.INSTANCE?.title ?: 0)
            }
            var text = StringEscapeUtils.unescapeJava(FirebaseRCHelper.getString(context, "periodic_notif_text"))
            if (text == null || text.isBlank()) {
                text = context.getString(PeriodicNotificationModule.INSTANCE?.text ?: 0)
            }
            PeriodicNotificationSharedPref.saveParams(context, title, text)

            // The job runs once every days days, inside a flex window covering the last 15 minutes
            // of each period.
            val periodicWorkRequest = PeriodicWorkRequestBuilder<PeriodicNotificationWorker>(
                days,
                TimeUnit.DAYS,
                /* flex interval */15,
                TimeUnit.MINUTES
            ).build()
            // CANCEL_AND_REENQUEUE replaces any existing schedule, so each call to init restarts
            // the period from now.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                PERIODIC_NOTIFICATION_UNIQUE_WORK,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                periodicWorkRequest
            )
        } else {
            // Any exception from WorkManager is ignored, so the disabled path cannot throw out of
            // init.
            try {
                WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_NOTIFICATION_UNIQUE_WORK)
            } catch (e: Exception) {
            }
        }
    }
}
