/*
 * Starts the Adjust attribution SDK from string resources and reports ad revenue events to it. The
 * private constructor is reached only through configure, whose init step does all setup: it parses
 * the token, secret and four info values, chooses the environment, starts the SDK, wires pause and
 * resume to every activity, and passes on the push token. trackEcpm needs no instance. It walks a
 * list of threshold and event-token pairs and sends one revenue event for each threshold the eCPM
 * reaches.
 */
package org.greenrobot.adjust

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import org.greenrobot.qwerty.common.AdUtils

/**
 * Holds no fields; its only job is the side effects of init, run once per configure call.
 */
class AdjustModule private constructor(
    app: Application,
    @StringRes appTokenRes: Int,
    @StringRes appSecretRes: Int,
    @StringRes info1Res: Int, @StringRes info2Res: Int, @StringRes info3Res: Int, @StringRes info4Res: Int,
    pushToken: String?
) {
    init {
        val appToken = app.getString(appTokenRes)
        // Every numeric resource goes through toLong, so a value that is not a plain integer
        // throws NumberFormatException and configure fails before the SDK starts.
        val appSecret: Long = app.getString(appSecretRes).toLong()
        val info1: Long = app.getString(info1Res).toLong()
        val info2: Long = app.getString(info2Res).toLong()
        val info3: Long = app.getString(info3Res).toLong()
        val info4: Long = app.getString(info4Res).toLong()
        // Debug builds, as AdUtils judges them, report to the sandbox environment so test traffic
        // stays out of production data.
        val environment = if (AdUtils.isDebugMode(app)) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        val config = AdjustConfig(app, appToken, environment)
        config.setAppSecret(appSecret, info1, info2, info3, info4)
        Adjust.onCreate(config)
        // Each configure call registers a fresh callbacks object, so configuring twice makes every
        // activity forward pause and resume twice.
        app.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        // The push token may be null and is passed through unchanged.
        Adjust.setPushToken(pushToken, app)
    }

    /**
     * Forwards only pause and resume, which Adjust uses to track foreground sessions; the other
     * callbacks are empty.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    companion object {
        /**
         * Replaced on every configure call.
         */
        private var instance: AdjustModule? = null

        fun configure(
            app: Application,
            @StringRes appTokenRes: Int,
            @StringRes appSecretRes: Int,
            @StringRes info1Res: Int, @StringRes info2Res: Int, @StringRes info3Res: Int, @StringRes info4Res: Int,
            pushToken: String?
        ) {
            instance = AdjustModule(
                app,
                appTokenRes, appSecretRes, info1Res, info2Res, info3Res, info4Res,
                pushToken
            )
        }

        private fun trackRevenue(eventToken: String, revenue: Double) {
            val event = AdjustEvent(eventToken)
            // eCPM is per thousand impressions
            event.setRevenue(revenue / 1000, "USD")
            Adjust.trackEvent(event)
        }

        fun trackEcpm(
            context: Context,
            ecpm: Double,
            cpmPairList: List<Pair<Int, Int>>
        ) {
            // Every pair whose threshold is at or below the eCPM fires, in list order, and the
            // list need not be sorted. With ecpm 1.2 and thresholds 0, 1 and 2, the first two
            // tokens are each tracked with 0.0012 USD. An empty list tracks nothing.
            for ((ecpmVal, evtTokenRes) in cpmPairList) {
                if (ecpm >= ecpmVal) {
                    trackRevenue(context.getString(evtTokenRes), ecpm)
                }
            }
        }
    }
}
