/*
 * Rebuilds the notification from the current state each time WorkManager runs it: the effective
 * status is reapplied, which either reposts or cancels the notification, and then success is
 * reported.
 */
package org.greenrobot.staticnotification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * To trigger recreate the notification once in a day
 */
class DailyNotifUpdateWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        StaticNotificationModule
            .setStatusForce(appContext, StaticNotificationModule.getStatus(appContext))
        return Result.success()
    }
}
