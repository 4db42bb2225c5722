/*
 * Holds the one module configuration and switches the ongoing notification on or off. configure
 * must run first. It stores the instance and registers remote-config defaults. Once the permission
 * checker and remote config call back, it applies the status and schedules a daily rebuild. It
 * also registers activity callbacks for click logging. The effective status is the notify
 * permission combined with the stored flag, whose default comes from remote config. Every status
 * change saves the flag, notifies each registered listener, and then posts or cancels the
 * notification.
 */
package org.greenrobot.staticnotification

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.greenrobot.qwerty.common.notif.NotifyPermissionChecker

class StaticNotificationModule private constructor(
    val title: Int,
    val textList: List<Int>,
    val notifIcon: Int,
    val customLayout: Int,
    val customBigLayout: Int,
) {

    companion object {

        var INSTANCE: StaticNotificationModule? = null
            private set

        /**
         * Every setupWithSwitch call appends one listener, and setStatusForce invokes all of them
         * in order.
         */
        private val statusListeners = mutableListOf<(Boolean) -> Unit>()

        /**
         * Callers that read the layout and text fields rely on this throwing rather than returning
         * null.
         */
        internal fun getInstance(): StaticNotificationModule {
            if (INSTANCE == null) {
                Log.e(
                    StaticNotificationConst.TAG,
                    "StaticNotificationModule is not configured"
                )
                throw IllegalStateException("StaticNotificationModule is not configured")
            } else {
                return INSTANCE!!
            }
        }

        fun configure(
            app: Application,
            title: Int,
            textResList: List<Int>,
            @DrawableRes notifIcon: Int,
        ) {
            // The plain configuration has no custom layouts, so 0 is passed for both.
            initModule(app, title, textResList, notifIcon, 0, 0)
        }

        private fun initModule(
            application: Application,
            title: Int,
            textList: List<Int>,
            notifIcon: Int,
            customLayout: Int,
            customBigLayout: Int,
        ) {
            // A second configure call replaces the stored instance.
            INSTANCE = StaticNotificationModule(
                title,
                textList,
                notifIcon,
                customLayout,
                customBigLayout
            )

            FirebaseRCHelper.addModuleRCDefaults(StaticNotificationConst.rcDefaultsMap)

            // check and setup on rc ready
            NotifyPermissionChecker.addListener {
                // The calls are nested, so the status is applied only after the permission
                // checker's listener runs and remote config has initialised.
                FirebaseRCHelper.addFirebaseRCInitListener {
                    setStatusForce(application, getStatus(application))

                    // The work repeats every day with a 15-minute flex window, so the worker runs
                    // some time in the last 15 minutes of each period.
                    val work =
                        PeriodicWorkRequest.Builder(
                            DailyNotifUpdateWorker::class.java,
                            1, TimeUnit.DAYS, 15, TimeUnit.MINUTES
                        ).build()

                    // The unique name keeps a single schedule. CANCEL_AND_REENQUEUE replaces any
                    // existing one each time this runs, which restarts the one-day period.
                    WorkManager.getInstance(application).enqueueUniquePeriodicWork(
                        "DailyUpdateUniqueWork",
                        ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                        work
                    )
                }
            }

            // handle notification click in activity level
            application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
        }

        /**
         * This is true only when permission is granted and the stored flag, or the remote-config
         * default when none is stored, is true. Without permission it returns false even if the
         * flag is set.
         */
        fun getStatus(context: Context): Boolean {
            return (NotifyPermissionChecker.isNotifyPermissionGranted(context)
                && StaticNotificationSharedPref.getStatus(context))
        }

        /**
         * This will turn on the notification if notify permission granted,
         * show the notify request interface if not granted
         */
        fun setStatus(context: Context, status: Boolean) {
            // The request is compared with the effective status. So a request to turn on, while
            // the flag is true but permission is missing, still goes through the permission
            // request.
            if (status != getStatus(context)) {
                if (status) {
                    // Saving and posting wait until the permission checker runs this block.
                    NotifyPermissionChecker.checkNotifyPermissionAndRun(context) {
                        setStatusForce(context, status)
                    }
                } else {
                    setStatusForce(context, status)
                }
            }
        }

        /**
         * If status = true, notification permission will be ignored, which means,
         * if notify permission not granted, the notification UI will not be shown,
         * but the data will be set to true.
         */
        internal fun setStatusForce(context: Context, status: Boolean) {
            // The flag is saved before listeners run, so a listener that calls getStatus sees the
            // new flag.
            StaticNotificationSharedPref.saveStatus(context, status)
            for (listener in statusListeners) {
                listener.invoke(status)
            }
            if (status) {
                NotificationSender.createNotification(context)
            } else {
                NotificationSender.clearNotification(context)
            }
        }

        internal fun getDefaultStatus(context: Context): Boolean {
            // This is the fallback that StaticNotificationSharedPref uses when no flag is stored.
            return FirebaseRCHelper.getBoolean(context, StaticNotificationConst.RC_ON)
        }

        fun setupWithSwitch(sw: SwitchCompat) {

            // set default state
            sw.isChecked = getStatus(sw.context)

            // handle on/off
            sw.setOnCheckedChangeListener { buttonView, isChecked ->
                setStatus(buttonView.context, isChecked)
            }

            // handle changes elsewhere
            val swRef = WeakReference(sw)
            // The weak reference lets the switch be garbage collected, after which this listener
            // does nothing. Setting isChecked here also fires the change listener, which calls
            // setStatus. That call does nothing when the value already matches getStatus.
            addStatusListener { status ->
                swRef.get()?.isChecked = status
            }
        }

        fun addStatusListener(listener: (Boolean) -> Unit) {
            statusListeners.add(listener)
        }

        internal fun logNotificationClick(intent: Intent?, savedInstanceState: Bundle?) {
            // Any activity created with this extra counts. In the code shown, only the launch
            // intent from NotificationSender carries the extra.
            if (savedInstanceState == null &&
                intent != null &&
                intent.getBooleanExtra(
                    StaticNotificationConst.EXTRA_KEY_STATIC_NOTIFICATION,
                    false
                )
            ) {
                Firebase.analytics.logEvent(StaticNotificationConst.EVT_KEY_NOTIFICATION_CLICK, null)
            }
        }
    }
}
