/*
 * Builds a new map of default remote config values on each call. The defaults include interstitial
 * frequency, the maximum interstitial display count, counter reset after resume, splash and
 * tutorial timeouts, and a few non-ad settings.
 */
package org.greenrobot.qwerty.common;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public abstract class AdConst {

    public static Map getDefaults() {
        Map<String, Object> defaultParams = new HashMap<>();
        defaultParams.put("__always_true_rc_parameter", true);
        defaultParams.put("common_inters_frequency", 3);
        defaultParams.put("max_inters_display", 30);
        defaultParams.put("reset_counter_after_onresume", true);
        defaultParams.put("appopen_splash_timeout", 30);
        defaultParams.put("inters_tut_timeout", 15);
        defaultParams.put("notify_permission_check_place", "home");
        defaultParams.put("map_tile_server", "https://tile.openstreetmap.org/");

        return defaultParams;
    }
}
