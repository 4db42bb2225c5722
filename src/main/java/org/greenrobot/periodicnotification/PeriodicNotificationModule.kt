/*
 * Entry point that the host app calls to turn on periodic reminders. It keeps the string and icon
 * resource ids in a singleton, registers the remote-config defaults, and defers scheduling until
 * the permission and remote-config listeners have both fired. It also installs the lifecycle hook
 * that logs notification taps.
 */
package org.greenrobot.periodicnotification

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.greenrobot.qwerty.common.notif.NotifyPermissionChecker

class PeriodicNotificationModule private constructor(
    internal val title: Int,
    internal val text: Int,
    internal val notifIcon: Int
) {

    companion object {
        var INSTANCE: PeriodicNotificationModule? = null
            private set

        /**
         * The worker checks this before posting. Its setter is private to this companion.
         */
        internal var notificationDisabled: Boolean = false
            private set

        fun configure(
            app: Application,
            @StringRes title: Int,
            @StringRes text: Int,
            @DrawableRes notifIcon: Int
        ) {
            INSTANCE = PeriodicNotificationModule(
                title,
                text,
                notifIcon
            )
            FirebaseRCHelper.addModuleRCDefaults(PeriodicNotificationConst.rcDefaultsMap)
            // Scheduling is nested inside both callbacks, so init reads the fetched config values
            // only after the permission listener has fired.
            NotifyPermissionChecker.addListener {
                FirebaseRCHelper.addFirebaseRCInitListener {
                    PeriodicNotification.init(app)
                }
            }
            app.registerActivityLifecycleCallbacks(LifecycleCallbacks())
        }

        internal fun logNotificationClick(intent: Intent?, bundle: Bundle?) {
            // A non-null bundle means the activity is being restored, so only a fresh launch
            // carrying the notification extra counts as a click.
            if (bundle == null && intent != null && intent.getBooleanExtra("periodic_notification_extra", false)) {
                Firebase.analytics.logEvent("periodic_notification_click", null)
            }
        }
    }
}
