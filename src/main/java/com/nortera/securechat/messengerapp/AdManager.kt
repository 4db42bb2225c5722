/*
 * Supplies the app's shared interstitial ad, an AdMost loader built from two remote-config key
 * names, which reports each shown ad's CPM through AppController.trackCpm and then loads it for
 * the given activity.
 */
package com.nortera.securechat.messengerapp

import android.app.Activity
import org.greenrobot.qwerty.admost.AdMostIntersLoader
import org.greenrobot.qwerty.common.BaseAdManager
import org.greenrobot.qwerty.common.BaseIntersLoader

object AdManager : BaseAdManager() {
    override fun createIntersAd(activity: Activity): BaseIntersLoader.IntersAd {
        return AdMostIntersLoader("inters_all_enable", "admost_inters_id")
            .withShowListener { AppController.trackCpm(it) }
            .load(activity)
    }
}
