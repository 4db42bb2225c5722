/*
 * Runs the shared parsing, then drops each message whose text starts with "from" and contains ",
 * ". The title is kept.
 */
package org.greenrobot.chattranslate.util.parser

import android.os.Bundle

object ViberNParser : NotificationParser() {
    override fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        val content = super.parseNotification(extras, packageName) ?: return null
        // Filtering works on a copy, so the list inside the parent's result stays untouched. For
        // example, "from Ann, Bob" is removed while "from Ann" is kept.
        val messages = content.messageList.toMutableList()
        val iterator = messages.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (message.text != null
                && message.text.startsWith("from")
                && message.text.contains(", ")
            ) {
                iterator.remove()
            }
        }
        return NotificationContent(messages, content.title)
    }
}
