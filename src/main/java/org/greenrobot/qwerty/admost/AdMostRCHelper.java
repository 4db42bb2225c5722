/*
 * Static pass-throughs to the AdMost remote config singleton that hand the caller's default along;
 * AdMostRCAdapter finds these three methods by name through reflection, which is why the class is
 * kept.
 */
package org.greenrobot.qwerty.admost;

import admost.sdk.base.AdMostRemoteConfig;

import androidx.annotation.Keep;

@Keep
public class AdMostRCHelper {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return AdMostRemoteConfig.getInstance().getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return AdMostRemoteConfig.getInstance().getString(key, defaultValue);
    }

    public static Long getLong(String key, Long defaultValue) {
        return AdMostRemoteConfig.getInstance().getLong(key, defaultValue);
    }

}
