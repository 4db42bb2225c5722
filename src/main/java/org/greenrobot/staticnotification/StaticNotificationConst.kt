/*
 * Holds the fixed keys and IDs the module shares: the remote-config key and its default, the
 * channel and notification ID, the intent extra, the analytics event, the log tag and the
 * preference names.
 */
package org.greenrobot.staticnotification

object StaticNotificationConst {

    /**
     * Supplies the default that getDefaultStatus reads for RC_ON.
     */
    internal val rcDefaultsMap = mapOf(
        RC_ON to true
    )

    internal const val RC_ON = "static_notif_on"

    internal const val CHANNEL_ID = "app_easy_access_notification"
    internal const val NOTIFICATION_ID = 20

    internal const val EXTRA_KEY_STATIC_NOTIFICATION = "static_notification_extra"

    internal const val TAG = "QW_StaticNotification"

    internal const val EVT_KEY_NOTIFICATION_CLICK = "static_notification_click"

    internal const val PREF_NAME = "mn_staticnotification"
    internal const val PREF_KEY_STATUS = "status"
    internal const val PREF_KEY_OPEN_COUNT = "open_count"
}
