/*
 * Holds one inbox row: a sender in an app, with a preview and unread count.
 */
package org.greenrobot.chattranslate.view.inbox

data class InboxMessageItem(
    val packageName: String,
    val sender: String,
    val senderImage: Int?,
    val appMiniIcon: Int,
    val previewMessage: String,
    val unreadMessageCount: Int,
    var swiped: Boolean = false
)
