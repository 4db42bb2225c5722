/*
 * Runs the shared notification parsing and discards any result whose title is exactly "Instagram".
 * Every other result passes through unchanged.
 */
package org.greenrobot.chattranslate.util.parser

import android.os.Bundle

object InstagramNParser : NotificationParser() {

    override fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        val content = super.parseNotification(extras, packageName)
        return if (content == null) null else if ("Instagram" == content.title) null else content
    }
}
