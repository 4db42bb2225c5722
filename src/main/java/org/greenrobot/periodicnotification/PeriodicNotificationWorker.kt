/*
 * WorkManager job that fires once per period. It posts the reminder unless the module flag is set,
 * and it always reports success so the schedule continues.
 */
package org.greenrobot.periodicnotification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class PeriodicNotificationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        if (!PeriodicNotificationModule.notificationDisabled) {
            NotificationSender.createNotification(appContext)
        }
        return Result.success()
    }
}
