/*
 * Reports periodic-notification taps to analytics through the activity lifecycle. Only activity
 * creation is acted on, and every other callback is an empty override that the interface requires.
 */
package org.greenrobot.periodicnotification

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Passing the saved-state bundle lets the module skip recreated activities, so a rotation
        // after a tap is not counted a second time.
        PeriodicNotificationModule.logNotificationClick(activity.intent, bundle)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
