/*
 * Turns the extras Bundle of an Android notification into a NotificationContent, and serves as the
 * base that the app-specific parsers extend. Every value is read through getString, which converts
 * it to text and cleans it with format. Subclasses either filter the result of parseNotification
 * or call only the protected getTitle and getText helpers.
 */
package org.greenrobot.chattranslate.util.parser

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

open class NotificationParser {

    /**
     * Both branches return a non-null result. When the title is null or empty, no messages are
     * read and that title is kept as it is.
     */
    open fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        val title = getTitle(extras)
        getText(extras)
        val group = getGroupName(extras)
        val messages = extras.getParcelableArray("android.messages")

        if (TextUtils.isEmpty(title)) {
            return NotificationContent(
                messageList = listOf(),
                title = title,
            )
        } else {
            val messageContentList = mutableListOf<MessageContent>()
            messages?.let {
                // newest message first
                for (i in messages.size - 1 downTo 0) {
                    // Each element is read as a message Bundle with "sender", "text" and "time"
                    // keys; getLong yields 0 when "time" is absent.
                    val messageBundle = messages[i] as Bundle
                    val sender = getString(messageBundle, "sender")
                    val text = getString(messageBundle, "text")
                    val time = messageBundle.getLong("time")
                    messageContentList.add(
                        MessageContent(
                            sender = sender,
                            text = text,
                            time = time,
                        )
                    )
                }
            }
            // A non-empty "android.conversationTitle" replaces the notification title, so with
            // group "Team" and title "Ann" the result is titled "Team".
            return if (!TextUtils.isEmpty(group)) {
                NotificationContent(messageContentList, group)
            } else {
                NotificationContent(messageContentList, title)
            }
        }
    }

    private fun getGroupName(extras: Bundle): String? {
        return getString(extras, "android.conversationTitle")
    }

    protected fun getTitle(extras: Bundle): String? {
        return format(getString(extras, "android.title"))
    }

    protected fun getText(extras: Bundle): String? {
        return format(getString(extras, "android.text"))
    }

    private fun getString(extras: Bundle, key: String): String? {
        // The untyped Bundle lookup lets non-String values such as CharSequence text be converted
        // with toString; a missing key gives null.
        val value = extras[key] ?: return null
        if (value is String) {
            return format(value)
        } else {
            try {
                return format(value.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return null
    }

    // strips control and bidi isolate characters, then trims whitespace
    private fun format(string: String?): String? {
        // Null passes through. For any other input a second call returns the same text, so the
        // double formatting done by getTitle and getText changes nothing.
        if (string == null) {
            return null
        }
        var text = string
        text = text.replace("\\p{C}".toRegex(), "")
        text = text.replace("\\u2068".toRegex(), "")
        text = text.replace("\\u2069".toRegex(), "")
        var startIndex = 0
        // Trimming walks inward: startIndex skips leading characters up to ' ' (space and ASCII
        // controls), then endIndex backs over trailing ones. For "  hi " the start stops at 2 and
        // the end at 3, giving "hi".
        var endIndex = text.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val currentIndex =
                if (startFound) endIndex else startIndex
            val currentChar = text[currentIndex]
            val isSpace = currentChar <= ' '
            if (!startFound) {
                if (!isSpace) {
                    startFound = true
                } else {
                    startIndex++
                }
            } else {
                if (!isSpace) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        // For an empty or all-whitespace string startIndex passes endIndex; "  " ends with start 2
        // and end 1, so subSequence(2, 2) returns an empty string.
        return text.subSequence(
            startIndex,
            endIndex + 1
        ).toString()
    }
}
