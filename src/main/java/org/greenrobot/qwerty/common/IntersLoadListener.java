/*
 * Callback run once when a load ends: loaded, failed, timed out or skipped.
 */
package org.greenrobot.qwerty.common;

public interface IntersLoadListener {

    void onIntersLoaded();
}
