/*
 * Runs the shared parsing, then cuts from the title a parenthesized part that begins with optional
 * digits and a space.
 */
package org.greenrobot.chattranslate.util.parser

import android.os.Bundle

import java.util.regex.Pattern

object SkypeNParser : NotificationParser() {

    override fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        val content = super.parseNotification(extras, packageName)
        if (content == null) {
            return null
        }
        // Greedy group 1 keeps everything before the last such part, so "Ann (2 new)" becomes
        // "Ann". A null title, or one that does not match, is kept as it is.
        val pattern = Pattern.compile("(.*) \\([0-9]* .+\\)")
        val sender = content.title
        val matcher = if (sender != null) pattern.matcher(sender) else null
        val title = if (matcher != null && matcher.find()) matcher.group(1) else content.title
        return NotificationContent(content.messageList, title)
    }
}
