/*
 * Builds a result with a single message from the notification's title and text alone, without
 * reading the message array. It returns null when the text is empty.
 */
package org.greenrobot.chattranslate.util.parser

import android.os.Bundle
import android.text.TextUtils

import java.util.regex.Pattern

object WeChatNParser : NotificationParser() {

    override fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        val title = super.getTitle(extras)
        val text = super.getText(extras)
        if (TextUtils.isEmpty(text)) {
            return null
        }
        // Group 3 is the message and greedy group 2 the sender: "[2]Bob: hi" gives Bob and hi, and
        // "a: b: c" gives "a: b" and c. A two-digit prefix such as "[12]" fails the optional
        // group, so it stays in the sender.
        val pattern = Pattern.compile("(\\[[0-9]])?(.+): (.+)")
        val matcher = if (text != null) pattern.matcher(text) else null
        val messageList = mutableListOf<MessageContent>()
        if (matcher != null && matcher.find()) {
            val sender = matcher.group(2)
            val message = matcher.group(3)
            messageList.add(MessageContent(sender, message))
        } else {
            //use the notification title as sender
            messageList.add(MessageContent(title, text))
        }
        return NotificationContent(messageList, title)
    }
}
