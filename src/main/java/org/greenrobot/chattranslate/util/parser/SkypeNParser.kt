package org.greenrobot.chattranslate.util.parser

import android.os.Bundle

import java.util.regex.Pattern

object SkypeNParser : NotificationParser() {

    override fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        val nc = super.parseNotification(extras, packageName)
        if (nc == null) {
            return null
        }
        // Removes a trailing count in parentheses, so "Alice (2 messages)" becomes "Alice"; other
        // titles pass through unchanged.
        val pattern = Pattern.compile("(.*) \\([0-9]* .+\\)")
        val sender = nc.title
        val m = if ((sender != null)) pattern.matcher(sender) else null
        val title = if ((m != null && m.find())) m.group(1) else nc.title
        return NotificationContent(nc.messageList, title)
    }
}
