/*
 * Stand-in for the AdMost SDK's interstitial (admost.sdk.AdMostInterstitial; the SDK is not served
 * here and an ad network is not rebuilt). It holds no ad: a refresh reports the ad ready, and a show
 * reports it shown and then dismissed, each on the main thread as the SDK would, so every action
 * that waits for the ad runs.
 */
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostFullScreenCallBack;

public class AdMostInterstitial {

    private static final String NETWORK = "STAND_IN";

    /** Revenue reported for each impression; none unless a test sets it. */
    public static double impressionRevenue;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String zoneId;
    private final AdMostFullScreenCallBack callBack;
    private boolean loaded;
    private boolean destroyed;

    /**
     * The activity is dropped and nothing is fetched: an empty or null zone id fails and any other
     * is ready, whereas the real SDK requests an ad for the zone over the network.
     */
    public AdMostInterstitial(Activity activity, String zoneId, AdMostFullScreenCallBack callBack) {
        this.zoneId = zoneId;
        this.callBack = callBack;
    }

    public void refreshAd(boolean force) {
        handler.post(() -> {
            if (destroyed) return;
            if (zoneId == null || zoneId.isEmpty()) {
                callBack.onFail(400);
            } else {
                loaded = true;
                callBack.onReady(NETWORK, 0);
            }
        });
    }

    public void show(String tag) {
        handler.post(() -> {
            if (destroyed) return;
            if (!loaded) {
                callBack.onFail(300);
                return;
            }
            loaded = false;
            callBack.onShown(NETWORK);
            if (impressionRevenue > 0) {
                AdMostFullScreenCallBack.AdMostImpressionData impression = new AdMostFullScreenCallBack.AdMostImpressionData();
                impression.Revenue = impressionRevenue;
                callBack.onAdRevenuePaid(impression);
            }
            callBack.onDismiss(NETWORK);
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
