/*
 * Static helpers shared by the ad loaders: debug and test-ad detection, context and fragment
 * validity checks, thin wrappers over AdSession state, and a Firebase Analytics event that records
 * elapsed time.
 */
package org.greenrobot.qwerty.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressWarnings("WeakerAccess")
public abstract class AdUtils {

    private static boolean testAdsForced;

    @Keep
    public static boolean isDebugMode(Context context) {
        // Reads the debuggable flag from the app's ApplicationInfo, so the result follows the
        // build's debuggable setting.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * @param context to check
     * @return true if the context is null or the activity is destroyed or finishing
     */
    @Keep
    public static boolean isInvalidContext(Context context) {
        // An Activity counts as invalid once it is destroyed or finishing; any other non-null
        // Context is treated as valid.
        return context == null || (context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()));
    }

    /**
     * @param fragment to check
     */
    @Keep
    public static boolean isInvalidContext(Fragment fragment) {
        // The fragment counts as invalid if any one holds: it is removing, it has no activity, it
        // is detached, it is not added, or it has no view.
        return fragment.isRemoving() || fragment.getActivity() == null || fragment.isDetached() || !fragment.isAdded() || fragment.getView() == null;
    }

    @Keep
    public static void addIntentExtraForLauncher(Intent intent) {
        if (intent != null) {
            intent.putExtra("launcher_intent_extra", true);
        }
    }

    public static boolean isAdsDisabled() {
        return AdSession.isAdsDisabled();
    }

    /**
     * Resets the interstitial frequency counter.
     */
    public static void resetIntersCounter() {
        AdSession.resetFrequencyCounter();
    }

    public static boolean isLauncherWithIntentExtra(Activity activity) {
        return false;
    }

    public static void disableOnResumeAdsOnce() {
        AdSession.disableOnResumeAdsOnce();
    }

    /**
     * Test ads are shown if in debug mode or {@link #testAdsForced} forced.
     * @return true for test ads
     */
    @Keep
    public static boolean useTestAds(Context context){
        return testAdsForced || isDebugMode(context);
    }

    public static void sendFirebaseEvent(Context context, String event, long start) {
        // Elapsed time is clamped to the range 0 to 120000 ms; a start in the future gives 0, and
        // a start 5 minutes ago gives 120000.
        long elapsedMillis = Math.max(System.currentTimeMillis() - start, 0);
        if (elapsedMillis > 120000) { // 2 minutes
            elapsedMillis = 120000;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("time2", elapsedMillis);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
