package org.greenrobot.chattranslate.util.parser

import android.os.Bundle

object InstagramNParser : NotificationParser() {

    override fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        var nc = super.parseNotification(extras, packageName)
        // A notification whose resolved title is exactly "Instagram" yields null.
        return if (nc == null) null else if ("Instagram" == nc.title) null else nc
    }
}
