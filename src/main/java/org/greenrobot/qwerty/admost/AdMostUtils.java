/*
 * Sets up the AdMost SDK once per process and lets other code wait for that setup. configure
 * stores the remote config key for the app id and registers lifecycle callbacks; the first
 * activity created then triggers initAdMost. Listeners added before the SDK reports back are
 * queued and run when init completes or fails, while later ones are answered at once with the
 * stored result. isNotConfigured reports whether configure has run, and the loaders check it in
 * their constructors and throw if it has not.
 */
package org.greenrobot.qwerty.admost;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.qwerty.common.AdUtils;
import org.greenrobot.qwerty.common.FirebaseRCHelper;
import org.greenrobot.qwerty.common.RCInitListener;

@Keep
public class AdMostUtils {

    private static final String TAG = "QW_AdMost";

    static final String TEST_APP_ID = "6cc8e89a-b52a-4e9a-bb8c-579f7ec538fe";
    static final String TEST_REWARDED_ID = "e5efb075-59ff-401b-892e-8500ee6f841f";
    static final String TEST_INTERS_ID = "92a31414-0b8d-431d-ac43-8d9fc92cbb7e";
    static final String TEST_BANNER_ID = "d97a05cb-da51-42b8-90a0-d2cb1b7d645a";
    static final String TEST_NATIVE_ID = "951d398e-b6ec-40a7-bc80-6b4b223418df";

    private static boolean initCalledBefore; // after application onCreate, in just one activity.
    private static boolean initCompleted;
    private static boolean initSuccessful;
    private static String appIdRCKey;
    /**
     * Listeners waiting for init; executeListeners drains and clears the list, so each queued
     * listener is notified once.
     */
    private static final List<RCInitListener> initListenerList = new ArrayList<>();


    @Keep
    public static void configure(@NonNull Application application, @NonNull String appIdRCKey) {
        // Storing the key is what makes isNotConfigured return false, so this must happen before
        // any loader is constructed.
        AdMostUtils.appIdRCKey = appIdRCKey;
        application.registerActivityLifecycleCallbacks(new ActivityCreateLifeCycleCallbacks());
    }


    private static class ActivityCreateLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Runs for every created activity, but initAdMost returns early after its first call.
            AdMostUtils.initAdMost(activity, appIdRCKey);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Initialises AdMost once, with the test app id or the one from remote config.
     */
    @Keep
    public static void initAdMost(Activity activity, String idRcKey) {
        if (initCalledBefore) {
            return;
        }
        // The flag is set before init starts, so a failed init is not retried on later activities.
        initCalledBefore = true;

        String configuredAppId;
        if (AdUtils.useTestAds(activity)) {
            configuredAppId = TEST_APP_ID;
        } else {
            configuredAppId = FirebaseRCHelper.getString(activity, idRcKey);
        }
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(activity, configuredAppId.trim());
        AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            @Override
            public void onInitCompleted() {
                initCompleted = true;
                initSuccessful = true;
                executeListeners();
            }

            @Override
            public void onInitFailed(int errorCode) {
                Log.e(TAG, "AdMost init failed. " + AdMostErrorCodes.getErrorString(errorCode));
                initCompleted = true;
                initSuccessful = false;
                executeListeners();
            }

            private void executeListeners() {
                for (RCInitListener listener : initListenerList) {
                    listener.onInitComplete(initSuccessful);
                }
                // After clearing, initCompleted is already true, so listeners added later take the
                // immediate branch of addInitListenerIgnoreConfiguration.
                initListenerList.clear();
            }
        });
    }


    @Keep
    public static void addInitListenerIgnoreConfiguration(@NonNull RCInitListener listener) {
        // Example: if init failed earlier, a new listener receives onInitComplete(false) right
        // away instead of being queued.
        if (initCompleted) {
            listener.onInitComplete(initSuccessful);
        } else {
            initListenerList.add(listener);
        }
    }

    @Keep
    public static void addInitListener(@NonNull RCInitListener listener) {
        // Listeners added before configure has run are dropped and never called.
        if (!AdMostUtils.isNotConfigured()) {
            addInitListenerIgnoreConfiguration(listener);
        }
    }

    public static boolean isNotConfigured() {
        return appIdRCKey == null;
    }

    public static void setCanRequestAds(final ConsentInformation consentInformation) {
        AdMost.getInstance().setCanRequestAds(consentInformation.canRequestAds());
    }

}
