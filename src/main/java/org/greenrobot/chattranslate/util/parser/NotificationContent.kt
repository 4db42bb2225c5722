/*
 * Holds a parser's result: the extracted messages and the title to show.
 */
package org.greenrobot.chattranslate.util.parser

data class NotificationContent(
    val messageList: List<MessageContent> = listOf(),
    val title: String?,
)
