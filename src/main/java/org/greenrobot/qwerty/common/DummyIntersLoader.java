/*
 * Loader whose loads finish at once and whose shows close at once, so flows continue with no ad
 * shown.
 */
package org.greenrobot.qwerty.common;

import android.app.Activity;

/*
 * This class loader works as a dummy always disabled inters ad.
 */
public class DummyIntersLoader extends BaseIntersLoader {

    public DummyIntersLoader() {
        super("_dummy_inters_loader_always_disabled");
    }

    @Override
    protected void initAd(Activity activity) {
    }

    @Override
    protected void loadNewAd(Activity activity) {
        // Synchronous, so the timeout posted just before is removed at once.
        onAdLoaded();
    }

    @Override
    protected void onActivityDestroy() {
    }

    @Override
    protected void showAd(String event, Activity activity) {
        // Closing at once runs the follow-up, then reloads if enabled.
        onAdClosed();
    }

    @Override
    protected String getFirebaseEventSuffix() {
        return "dummy_inters";
    }
}
