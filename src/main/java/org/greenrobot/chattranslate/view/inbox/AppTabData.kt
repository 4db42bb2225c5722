/*
 * Holds one inbox tab's app package, optional icon, and message count.
 */
package org.greenrobot.chattranslate.view.inbox

data class AppTabData(val packageName: String?, val resId: Int?, var messageCount:Int)
