package org.greenrobot.qwerty.common;

/**
 * Tells the listener whether fetched remote config values are now active.
 */
public interface RCInitListener {
    /**
     * Notified upon completion of RC fetching and activation
     *
     * @param success boolean #RC is fetched and activated successfully
     */
    void onInitComplete(boolean success);
}
