package org.greenrobot.chattranslate.util.parser

import android.os.Bundle

object SignalNParser : NotificationParser() {

    override fun parseNotification(extras: Bundle, packageName: String?): NotificationContent? {
        val nc = super.parseNotification(extras, packageName)
        // A notification whose resolved title is exactly "Signal" yields null.
        return if (nc == null) null else if ("Signal" == nc.title) null else nc
    }
}
