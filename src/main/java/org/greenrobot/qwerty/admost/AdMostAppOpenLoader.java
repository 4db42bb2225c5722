package org.greenrobot.qwerty.admost;

public class AdMostAppOpenLoader extends AdMostIntersLoader {

    /**
     * Creates a new loader.
     *
     * @param enableRcKey firebase remote config key that enables the ad
     * @param adIdRcKey firebase remote config key
     */
    public AdMostAppOpenLoader(String enableRcKey, String adIdRcKey) {
        super(enableRcKey, adIdRcKey);
        // App-open ads are not reloaded. The timeout is 30000 here, while AdConst gives
        // appopen_splash_timeout a default of 30.
        this.reloadEnabled = false;
        this.timeout = 30000;
        this.timeoutRCKey = "appopen_splash_timeout";

        if (AdMostUtils.isNotConfigured()) {
            throw new IllegalStateException("AdMostUtils is not configured. Configure it at Application.onCreate");
        }
    }

    @Override
    protected String getFirebaseEventSuffix() {
        return "app_open";
    }
}
