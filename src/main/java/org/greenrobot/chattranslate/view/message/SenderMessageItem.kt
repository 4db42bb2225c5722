/*
 * Holds one chat message prepared for display, with an optional translation.
 */
package org.greenrobot.chattranslate.view.message

data class SenderMessageItem(
    val id: Long,
    val text: String,
    val time: String,
    val mine: Boolean,
    var translation: ItemTranslation?
)
