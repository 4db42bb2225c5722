/*
 * Adapts AdMost interstitials to the shared BaseIntersLoader lifecycle. initAd picks the ad unit
 * id and builds the interstitial: the built-in test id is used when test ads are on, otherwise the
 * value comes from remote config. The interstitial gets a callback that forwards ready, fail,
 * shown, click and dismiss events to the base class hooks. loadNewAd, showAd and onActivityDestroy
 * act on the interstitial only after initAd has created it. Revenue events go to an optional
 * listener set through withShowListener, with the reported revenue turned into CPM.
 */
package org.greenrobot.qwerty.admost;

import admost.sdk.AdMostInterstitial;
import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostFullScreenCallBack;

import android.app.Activity;
import android.util.Log;

import org.greenrobot.qwerty.common.AdUtils;
import org.greenrobot.qwerty.common.BaseIntersLoader;
import org.greenrobot.qwerty.common.FirebaseRCHelper;

@SuppressWarnings("WeakerAccess")
public class AdMostIntersLoader extends BaseIntersLoader {

    private final String adIdRcKey;
    private AdMostInterstitial mInterstitialAd;
    private AdMostShowListener adShowListener;

    public AdMostIntersLoader(String enableRcKey, String adIdRcKey) {
        super(enableRcKey);
        this.adIdRcKey = adIdRcKey;

        if (AdMostUtils.isNotConfigured()) {
            throw new IllegalStateException("AdMostUtils is not configured. Configure it at Application.onCreate");
        }
    }

    @Override
    protected void initAd(Activity activity) {
        String adId;

        if (AdUtils.useTestAds(activity)) {
            adId = AdMostUtils.TEST_INTERS_ID;
        } else {
            adId = FirebaseRCHelper.getString(activity, adIdRcKey);
        }

        // The id is trimmed so that whitespace around a value from remote config does not reach
        // AdMost.
        mInterstitialAd = new AdMostInterstitial(activity, adId.trim(), new AdMostFullScreenCallBack() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public void onReady(String network, int price) {
                onAdLoaded();
            }

            @Override
            public void onFail(int errorCode) {
                Log.e("QW_AdMostIntersLoader", "onAdFail in: " + getRecentActivityName() + ", " + AdMostErrorCodes.getErrorString(errorCode));
                onAdFailed();
            }

            @Override
            public void onShown(String network) {
                onAdDisplayed();
            }

            @Override
            public void onClicked(String network) {
                onAdClicked();
            }

            @Override
            public void onDismiss(String network) {
                onAdClosed();
            }

            @Override
            public void onComplete(String network) {

            }

            @Override
            public void onAdRevenuePaid(AdMostFullScreenCallBack.AdMostImpressionData adValue) {
                // adShowListener is read when the event fires, so a listener set by
                // withShowListener after initAd still receives revenue.
                AdMostCpmUtils.logCpm(adValue, adShowListener, getFirebaseEventSuffix());
            }
        });
    }


    @Override
    protected void loadNewAd(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.refreshAd(false);
        }
    }

    @Override
    protected void showAd(String referer, Activity activity) {
        if (mInterstitialAd != null) {
            AdMost.getInstance().setLauncherActivity(activity);
            mInterstitialAd.show(referer);
        } else {
            // With no interstitial created, the flow is ended at once through onAdClosed, so the
            // base class carries on as if the ad had been dismissed.
            onAdClosed();
        }
    }

    @Override
    protected void onActivityDestroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }

    /**
     * Returns this so the call can be chained after the constructor; passing null stops revenue
     * reporting because logCpm skips a null listener.
     */
    public AdMostIntersLoader withShowListener(AdMostShowListener adShowListener) {
        this.adShowListener = adShowListener;
        return this;
    }

    @Override
    protected String getFirebaseEventSuffix() {
        return "inters";
    }
}
