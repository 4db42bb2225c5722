/*
 * Watches activity creation so that a launch from the ongoing notification can be logged; every
 * other lifecycle callback is left empty.
 */
package org.greenrobot.staticnotification

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Passing savedInstanceState lets the click count only on a fresh creation, not when an
        // activity is recreated after a configuration change.
        StaticNotificationModule.logNotificationClick(activity.intent, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
