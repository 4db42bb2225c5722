/*
 * Stand-in for the AdMost SDK's remote config (admost.sdk.base.AdMostRemoteConfig; not served
 * here). No server is reached, so every value is the caller's default.
 */
package admost.sdk.base;

public class AdMostRemoteConfig {

    private static final AdMostRemoteConfig INSTANCE = new AdMostRemoteConfig();

    public static AdMostRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public Long getLong(String key, Long defaultValue) {
        return defaultValue;
    }
}
