/*
 * Stand-in for the AdMost SDK's entry point (admost.sdk.base.AdMost; not served here). Init
 * completes on the main thread; the launcher activity and the consent flag are only kept.
 */
package admost.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {

    private static final AdMost INSTANCE = new AdMost();

    private Activity launcherActivity;
    private boolean canRequestAds = true;

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (configuration.getAppId() == null || configuration.getAppId().isEmpty()) {
                listener.onInitFailed(400);
            } else {
                listener.onInitCompleted();
            }
        });
    }

    public void setLauncherActivity(Activity activity) {
        launcherActivity = activity;
    }

    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }
}
