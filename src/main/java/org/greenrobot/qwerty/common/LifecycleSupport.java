/*
 * A single instance registers itself with the Application, so it sees every activity of the app
 * and not only the one passed in. resumedActivities holds the activities between their resume and
 * their pause. After each resume or pause, appInResumeState is set to whether that set is
 * non-empty. Every resume, pause and destroy is also forwarded to callbacks. endSupport
 * unregisters and empties the set, and nothing more is forwarded after it.
 */
package org.greenrobot.qwerty.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Set;

/**
 * Follows every activity of the app, so appInResumeState tells whether any activity of the app is
 * resumed: an ad loaded in one activity can then be shown in another. Pause, resume and destroy
 * of each activity are handed on to the callbacks until endSupport.
 */
public class LifecycleSupport implements Application.ActivityLifecycleCallbacks {

    public boolean appInResumeState;

    private final LifecycleCallbacks callbacks;
    private final Set<Activity> resumedActivities = new HashSet<>();

    public LifecycleSupport(Activity activity, LifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
        // Only the passed activity is checked at start; another activity that is already resumed
        // is counted from its next resume. A plain Activity that is not a LifecycleOwner starts as
        // not resumed.
        if (activity instanceof LifecycleOwner
                && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resumedActivities.add(activity);
        }
        appInResumeState = !resumedActivities.isEmpty();
        // Registered last, so the set and the flag are ready before the first callback arrives.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public void endSupport(Activity activity) {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        resumedActivities.clear();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivities.add(activity);
        appInResumeState = true;
        callbacks.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivities.remove(activity);
        appInResumeState = !resumedActivities.isEmpty();
        callbacks.onPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        resumedActivities.remove(activity);
        callbacks.onDestroy(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public interface LifecycleCallbacks {
        void onPause(Activity activity);

        void onResume(Activity activity);

        void onDestroy(Activity activity);
    }
}
