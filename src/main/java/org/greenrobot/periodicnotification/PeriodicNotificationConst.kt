/*
 * Remote-config defaults for the reminder: it is enabled and daily, and its title and text are
 * blank so that the string resources are used instead.
 */
package org.greenrobot.periodicnotification

object PeriodicNotificationConst {

    internal val rcDefaultsMap = mapOf(
        "periodic_notif_enabled" to true,
        "periodic_notif_days" to 1L,
        "periodic_notif_title" to "",
        "periodic_notif_text" to ""
    )
}
