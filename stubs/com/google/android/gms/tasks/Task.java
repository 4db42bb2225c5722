/*
 * Stand-in for Play services' Task (com.google.android.gms.tasks; not on the class path here), as
 * far as the Remote Config stand-in needs it: a result that completes once and tells its listeners,
 * on the main thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    /** Completes the task on the main thread with the given outcome (used by the stand-ins). */
    public static <T> Task<T> completeLater(boolean successful, T result) {
        Task<T> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> task.complete(successful, result));
        return task;
    }

    private void complete(boolean successful, TResult result) {
        this.successful = successful;
        complete = true;
        for (OnCompleteListener<TResult> listener : new ArrayList<>(listeners)) {
            listener.onComplete(this);
        }
        listeners.clear();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
