/*
 * Runs one interstitial ad's load-and-show cycle: subclasses do the platform work in initAd,
 * loadNewAd and showAd, and report back through onAdLoaded, onAdFailed, onAdClosed, onAdDisplayed
 * and onAdClicked. load() starts a request guarded by a main-thread timeout and returns an
 * IntersAd handle. The handle's show methods use config flags, a session frequency counter and the
 * current state to show now, wait for the load, or just run the caller's follow-up. intersState,
 * the pending follow-up (afterAd) and the one-shot load listeners are shared by both sides, and
 * every way a load can end (loaded, failed, timed out, skipped) notifies the listeners.
 */
package org.greenrobot.qwerty.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseIntersLoader implements LifecycleSupport.LifecycleCallbacks {

    /**
     * Config key that gates loading through shouldLoad and showing through shouldShow.
     */
    private final String enableRcKey;
    /**
     * A set, so a listener added twice is notified once; notifyLoadEnded empties it after each
     * notification.
     */
    private final Set<IntersLoadListener> loadListeners = new HashSet<>();
    /**
     * When true, a closed or failed ad starts a new load, and a show during loading runs the
     * follow-up at once; when false, such a show waits for the load and onDestroy tears the ad
     * down.
     */
    protected boolean reloadEnabled = true;
    private LifecycleSupport lifecycleSupport;
    /**
     * Caller's continuation after the ad; executeAfterAd runs it at most once, so timeout, failure
     * and close paths cannot run it twice.
     */
    private Runnable afterAd;
    private Runnable clickListener;
    private Activity recentActivity;
    /**
     * Set only by coreShow while loading with reload disabled; a later onAdLoaded then shows the
     * ad under lazyTag.
     */
    private boolean showOnLoad = false;
    private String lazyTag;
    /**
     * Starts as LOADING so listeners added before the first load are queued, not notified early.
     */
    private IntersState intersState = IntersState.LOADING;
    protected int timeout = 15000;  //this is in millis
    protected String timeoutRCKey = "inters_tut_timeout";  //this is in seconds
    private long loadRequestTime;
    private long loadTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When true, showByCommonFrequency tests the counter value from before the increment instead
     * of the value incrementFrequencyCounter returns.
     */
    private boolean displayOnFirstCall = false;
    /**
     * Fires only if neither onAdLoaded nor onAdFailed removed it within timeout; TIMEOUT differs
     * from FAILED in that coreShow does not retry the load.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            intersState = IntersState.TIMEOUT;
            notifyLoadEnded();
            if (showOnLoad && !AdUtils.isInvalidContext(recentActivity)) {
                executeAfterAd();
                showOnLoad = false;  // the flow went on: a late load must not show the ad
            }
        }
    };

    protected BaseIntersLoader(String enableRcKey) {
        this.enableRcKey = enableRcKey;
    }

    protected final String getRecentActivityName() {
        return recentActivity == null ? "" : recentActivity.getClass().getSimpleName();
    }

    /**
     * New lifecycle support is bound to this activity on every call. When loading is not allowed,
     * notification is posted instead of called, so it runs on the main thread after load returns.
     */
    public final IntersAd load(Activity activity) {
        lifecycleSupport = new LifecycleSupport(activity, this);
        recentActivity = activity;
        if (shouldLoad(activity)) {
            initAd(activity);
            // Read before _loadNewAd so resetTimeout already uses the configured value.
            updateTimeoutFromRC(activity);
            _loadNewAd();
        } else {
            intersState = IntersState.LOADED;  // To start flow immediately
            handler.post(this::notifyLoadEnded);
        }
        return new IntersAd();
    }

    public boolean shouldSkipAd(Activity activity) {
        return AdUtils.isAdsDisabled() || AdUtils.isLauncherWithIntentExtra(activity);
    }

    /**
     * In release builds a load is refused only when remote config actually delivered a remote
     * false; a default or static value, even false, still allows loading.
     */
    public boolean shouldLoad(Activity activity) {
        if (AdUtils.isDebugMode(activity)) {
            return !shouldSkipAd(activity) && FirebaseRCHelper.getBoolean(activity, enableRcKey);
        } else {
            return !shouldSkipAd(activity) &&
                    (FirebaseRCHelper.getConfig().getValue(enableRcKey).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
                            || FirebaseRCHelper.getConfig().getBoolean(enableRcKey));
        }
    }

    /**
     * Clearing showOnLoad keeps an earlier deferred show from being replayed by this load. The
     * timer starts before the subclass load, so a load that reports back synchronously, like
     * DummyIntersLoader's, cancels it at once.
     */
    private void _loadNewAd() {
        showOnLoad = false;
        intersState = IntersState.LOADING;

        resetTimeout();

        loadRequestTime = System.currentTimeMillis();
        loadNewAd(recentActivity);
    }

    private void resetTimeout() {
        // Removing first keeps at most one pending timeout.
        clearTimeoutHandlers();
        handler.postDelayed(timeoutRunnable, timeout);
    }

    private void clearTimeoutHandlers() {
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Zero, negative or absent values keep the current timeout; for example 10 becomes 10000 ms.
     */
    private void updateTimeoutFromRC(Context context) {
        long timeout = FirebaseRCHelper.getLong(context, timeoutRCKey);
        if (timeout > 0) {
            this.timeout = ((int) timeout) * 1000;  //convert from seconds to millis
        }
    }

    /**
     * Continues the caller's flow first, then preloads the next ad if reload is enabled.
     */
    protected final void onAdClosed() {
        executeAfterAd();
        reload();
    }

    protected final void onAdFailed() {
        // A failure once already LOADED runs the follow-up and reloads, like a close.
        if (intersState == IntersState.LOADED) {
            // Treat it as a closed ad
            onAdClosed();
            return;
        }
        AdUtils.sendFirebaseEvent(recentActivity, "Ad_Error_" + getFirebaseEventSuffix(), loadRequestTime);
        clearTimeoutHandlers();
        // FAILED lets a later coreShow retry the load when reload is enabled.
        intersState = IntersState.FAILED;
        if (showOnLoad && !AdUtils.isInvalidContext(recentActivity)) {
            executeAfterAd();
        }
        notifyLoadEnded();
    }

    protected final void onAdLoaded() {
        AdUtils.sendFirebaseEvent(recentActivity, "Ad_Loaded_" + getFirebaseEventSuffix(), loadRequestTime);
        // Start time for the displayed event sent by onAdDisplayed.
        loadTime = System.currentTimeMillis();
        clearTimeoutHandlers();
        intersState = IntersState.LOADED;
        // A show deferred by coreShow happens now if the app may show; otherwise only the
        // follow-up runs.
        if (showOnLoad && !AdUtils.isInvalidContext(recentActivity)) {
            if (isAppStateSafeToShow()) {
                _showAd(lazyTag, recentActivity);
            } else {
                executeAfterAd();
            }
        }
        notifyLoadEnded();
    }

    protected final void onAdDisplayed() {
        AdUtils.sendFirebaseEvent(recentActivity, "Ad_Displayed_" + getFirebaseEventSuffix(), loadTime);
    }

    private void reload() {
        if (reloadEnabled) {
            _loadNewAd();
        }
    }

    private void notifyLoadEnded() {
        for (IntersLoadListener listener : loadListeners) {
            listener.onIntersLoaded();
        }
        // Clearing after the loop makes each listener one-shot.
        loadListeners.clear();
    }

    /**
     * Returns true only when shouldShow passed and the subclass showAd was called; the display
     * count feeds the max_inters_display cap. When refused, the follow-up runs at once.
     */
    private boolean _showAd(String tag, Activity activity) {
        if (shouldShow()) {
            showAd(tag, activity);
            AdSession.incrementDisplayCount();
            return true;
        } else {
            executeAfterAd();
        }
        return false;
    }

    /**
     * Unlike shouldLoad, this reads the flag through the helper the same way in every build mode.
     */
    public boolean shouldShow() {
        return !AdUtils.isAdsDisabled() && FirebaseRCHelper.getBoolean(recentActivity, enableRcKey);
    }

    protected final void onAdClicked() {
        if (clickListener != null) {
            clickListener.run();
        }
    }

    private void executeAfterAd() {
        if (afterAd != null) {
            afterAd.run();
            afterAd = null;
        }
    }

    /**
     * Inner (non-static) class, so each handle reads and changes its loader's state.
     */
    public class IntersAd {

        public void show(String event, Activity activity, String showRCKey, Runnable andThen) {
            final boolean adAllowed = FirebaseRCHelper.getBoolean(activity, showRCKey);
            if (adAllowed) {
                showByCommonFrequency(event, activity, andThen);
            } else if (andThen != null) {
                andThen.run();
            }
        }

        /**
         * Skips the frequency check; the activity is held weakly so the pending continuation does
         * not keep it alive, and it is neither started nor finished once the activity is invalid.
         */
        public void show(String event, Activity activity, String showRCKey, Intent intentToFwd) {
            final WeakReference<Activity> wActivity = new WeakReference<>(activity);
            final Runnable nextAction = () -> {
                Activity wAct = wActivity.get();
                if (!AdUtils.isInvalidContext(wAct)) {
                    wAct.startActivity(intentToFwd);
                    wAct.finish();
                }
            };

            final boolean adAllowed = FirebaseRCHelper.getBoolean(activity, showRCKey);
            if (adAllowed) {
                coreShow(event, activity, nextAction);
            } else {
                nextAction.run();
            }
        }

        public void showWithoutFrequencyCheck(String event, Activity activity, Runnable andThen) {
            coreShow(event, activity, andThen);
            // Reset so that subsequent show calls are trialed for frequency from the start
            AdUtils.resetIntersCounter();
        }

        public void showWithoutFrequencyCheck(String event, Activity activity, String showRCKey, Runnable andThen) {
            if (FirebaseRCHelper.getBoolean(activity, showRCKey)) {
                showWithoutFrequencyCheck(event, activity, andThen);
            } else if (andThen != null) {
                andThen.run();
            }
        }


        /**
         * Stores activity and follow-up first, so later callbacks continue this caller's flow.
         * LOADED and showable: show. LOADING: wait if reload is disabled, else continue. LOADED
         * while paused, FAILED or TIMEOUT: continue, reloading only after FAILED. Returns true
         * only when shown.
         */
        private boolean coreShow(String event, Activity activity, Runnable andThen) {
            recentActivity = activity;
            afterAd = andThen;

            // Prevents showing a full-screen ad while the app is in background
            if (intersState == IntersState.LOADED && isAppStateSafeToShow()) {
                return _showAd(event, activity);
            } else if (intersState == IntersState.LOADING) {
                if (!reloadEnabled) {
                    showOnLoad = true;  // Will show on load
                    lazyTag = event;  // Save event name
                } else {
                    executeAfterAd();  // Sorry, we cannot show ad now
                }
            } else {
                executeAfterAd();
                if (intersState == IntersState.FAILED && reloadEnabled) {
                    _loadNewAd();  // If loading failed (not timeout), try loading again
                }
            }
            return false;
        }

        /**
         * With frequency 3, a counter position of 4 gives 4 % 3 = 1 and is skipped as "1/3", while
         * 6 passes and is then checked against the display cap. A skip keeps the increment; a
         * refused coreShow undoes it, so the same position is tried again.
         */
        private void showByCommonFrequency(String tag, Activity activity, Runnable andThen) {
            String skipReason = null;
            long commonFrequency = FirebaseRCHelper.getLong(recentActivity, "common_inters_frequency");
            // Zero, negative or absent config falls back to 3.
            commonFrequency = commonFrequency > 0 ? commonFrequency : 3;
            long trialPosition;
            if (displayOnFirstCall) {
                trialPosition = AdSession.getFrequencyCounter();
                AdSession.incrementFrequencyCounter();
            } else {
                trialPosition = AdSession.incrementFrequencyCounter();
            }
            if (trialPosition % commonFrequency != 0) {
                skipReason = "inters display skipped for trial/frequency: " + (trialPosition % commonFrequency) + "/" + commonFrequency;
            } else {
                long maxIntersDisplay = FirebaseRCHelper.getLong(recentActivity, "max_inters_display");
                if (AdSession.getDisplayCount() >= maxIntersDisplay) {
                    skipReason = "inters display skipped as " + maxIntersDisplay + " inters displayed already";
                }
            }
            if (skipReason == null) {
                boolean showAllowed = coreShow(tag, activity, andThen);
                if (!showAllowed) {
                    AdSession.decrementFrequencyCounter(); // To prevent incrementing of trial counter if show is not allowed
                }
            } else {
                if (andThen != null) {
                    andThen.run();
                }
            }
        }

        /**
         * Add callback when ad gets loaded. If ad is not loading anymore, callback will be posted
         * to the main thread right away. Be aware that listener will be called in main thread.
         * <strong>NOTE: IntersListener will be removed once notified as listener
         * will get notified only once.</strong>
         *
         * @param listener Listener to be called
         */
        public IntersAd addLoadListener(IntersLoadListener listener) {
            // Only LOADING queues the listener; LOADED, FAILED and TIMEOUT post it at once.
            if (IntersState.LOADING.equals(intersState)) {
                loadListeners.add(listener);
            } else {
                handler.post(listener::onIntersLoaded); //ensure listener get notified in main thread
            }
            return this;
        }

        /**
         * Changes the activity that later deferred shows and events use.
         */
        public void setRecentActivity(Activity activity) {
            recentActivity = activity;
        }

    }

    private boolean isAppInResumeState() {
        // Counts as resumed when no lifecycle support exists, as after onDestroy tears it down.
        return lifecycleSupport == null || lifecycleSupport.appInResumeState;
    }

    private boolean isAppStateSafeToShow() {
        // A subclass returning false from shouldSkipAdInPause allows showing while paused.
        return !shouldSkipAdInPause() || isAppInResumeState();
    }

    protected boolean shouldSkipAdInPause() {
        return true;
    }

    @Override
    public final void onPause(Activity a) {
    }

    @Override
    public final void onResume(Activity a) {
    }

    @Override
    public final void onDestroy(Activity a) {
        // Only the destruction of the last activity seen counts.
        if (a == recentActivity && !reloadEnabled) { // Only torn down when reload isn't enabled
            onActivityDestroy();
            if (lifecycleSupport != null) {
                lifecycleSupport.endSupport(a);
                lifecycleSupport = null;
            }
        }
    }

    protected abstract void initAd(Activity activity);

    /**
     * Must end in onAdLoaded or onAdFailed; otherwise the timeout marks the load TIMEOUT.
     */
    protected abstract void loadNewAd(Activity activity);

    protected abstract void onActivityDestroy();

    /**
     * The caller's follow-up runs only after onAdClosed or onAdFailed.
     */
    protected abstract void showAd(String event, Activity activity);

    protected abstract String getFirebaseEventSuffix();

    enum IntersState {
        LOADING, LOADED,
        FAILED, // failed before loading completes
        TIMEOUT  // Loading doesn't complete within timeout
    }
}
