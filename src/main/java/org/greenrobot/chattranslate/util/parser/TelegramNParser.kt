package org.greenrobot.chattranslate.util.parser

import android.os.Bundle

/**
 * Runs the shared notification parsing and discards any result whose title is exactly "Telegram".
 * Every other result passes through unchanged.
 */
object TelegramNParser : NotificationParser() {

    override fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        val content = super.parseNotification(extras, packageName)
        return if (content == null) null else if ("Telegram" == content.title) null else content
    }
}
