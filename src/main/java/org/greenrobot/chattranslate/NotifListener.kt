/*
 * Catches posted status-bar notifications, parses them into chat messages, and stores the ones not
 * yet saved through the repository. Only packages listed in AppPackageInfo are handled, each with
 * its own parser. Parsing runs on the calling thread. Duplicate checking and the insert run in a
 * coroutine on the IO dispatcher under coroutineJob. Messages are only stored when the repository
 * already holds AppInfo for that package.
 */
package org.greenrobot.chattranslate

import android.content.Intent
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.chattranslate.data.ChatTranslateRepository
import org.greenrobot.chattranslate.data.room.entity.AppMessage
import org.greenrobot.chattranslate.util.Constants.AppPackageInfo

class NotifListener : NotificationListenerService(), CoroutineScope {

    /**
     * Every launch from this service is a child of this job, so cancelling it in onDestroy stops
     * unfinished inserts.
     */
    private val coroutineJob: Job = Job()
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + coroutineJob

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {

        sbn?.packageName?.also { Log.e("Notification caught", it) }
        val notification = sbn?.notification ?: return
        val notificationBundle = notification.extras ?: return
        // Notifications from packages with no matching AppPackageInfo entry are dropped before any
        // database work.
        val appPackageInfo = AppPackageInfo.values().find { it.packageName == sbn?.packageName }
                ?: return
        // A null result from the parser drops the notification.
        val notificationContent = appPackageInfo.parser.parseNotification(notificationBundle,
                appPackageInfo.packageName) ?: return

        val repo = ChatTranslateRepository.instance(application)
        launch {
            // Nothing is stored for a package that has no AppInfo row.
            repo.getAppInfo(appPackageInfo.packageName) ?: return@launch
            val existingMessages = repo.getAppMessageList(appPackageInfo.packageName)
            // keep only complete messages that are not stored yet
            // a message whose parser reads no time (WeChat) takes the notification's post time
            val messagesToAdd = notificationContent.messageList.map {
                if (it.time == null) it.copy(time = sbn.postTime) else it
            }.filter {
                it.time != null && !it.text.isNullOrEmpty() && !it.sender.isNullOrEmpty()
            }.mapNotNull {
                // A parsed message counts as stored only if text, sender and time all equal an
                // existing row. A null-time message that is posted again gets the newer postTime,
                // so it does not match and is added again.
                val existingMessage = existingMessages.find { existing ->
                    existing.message == it.text
                            && it.sender == existing.sender
                            && existing.timeMillis == it.time
                }
                if (existingMessage == null) {
                    AppMessage(appPackageInfo.packageName, it.text!!, it.sender!!, it.time!!, false, false)
                } else null
            }
            // This skips the insert when every parsed message was filtered out or already stored.
            if (messagesToAdd.isNotEmpty()) {
                repo.insertAppMessageList(messagesToAdd)
            }
        }

        super.onNotificationPosted(sbn)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onDestroy() {
        coroutineJob.cancel()
        super.onDestroy()
    }

}
