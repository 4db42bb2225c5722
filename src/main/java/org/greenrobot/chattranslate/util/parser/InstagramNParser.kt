package org.greenrobot.chattranslate.util.parser

import android.os.Bundle

object InstagramNParser : NotificationParser() {

    override fun parseNotification(e: Bundle, s: String?): NotificationContent? {
        var nc = super.parseNotification(e, s)
        // A notification whose resolved title is exactly "Instagram" yields null.
        return if (nc == null) null else if ("Instagram" == nc.title) null else nc
    }
}
