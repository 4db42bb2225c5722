/*
 * Holds one message taken from a notification; time stays null unless a parser sets it.
 */
package org.greenrobot.chattranslate.util.parser

data class MessageContent(
    val sender: String?,
    val text: String?,
    val time: Long? = null,
)
