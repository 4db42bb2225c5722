/*
 * Keeps one interstitial ad per manager, created lazily by the subclass through createIntersAd.
 * showInters shows that ad, or runs the caller's callback at once if none exists. asModuleInters
 * wraps the manager as a ModuleInters whose loading delegates back to loadIntersAd.
 */
package org.greenrobot.qwerty.common

import android.app.Activity

abstract class BaseAdManager {

    /**
     * Stays null until loadIntersAd first runs. Until then showInters skips straight to the
     * runnable.
     */
    private var intersAd: BaseIntersLoader.IntersAd? = null

    fun asModuleInters(showRCKey: String): ModuleInters {
        return object : ModuleInters(showRCKey) {

            private var moduleIntersAd: BaseIntersLoader.IntersAd? = null

            override fun loadIntersAd(activity: Activity): BaseIntersLoader.IntersAd {
                return this@BaseAdManager.loadIntersAd(activity).also {
                    moduleIntersAd = it
                }
            }
        }
    }

    fun showInters(tag: String, activity: Activity, showRCKey: String, runnable: Runnable?) {
        if (intersAd != null) {
            intersAd!!.show(tag, activity, showRCKey, runnable)
        } else {
            // With no ad loaded, the continuation still runs, so the caller's flow is never left
            // waiting.
            runnable?.run()
        }
    }

    /**
     * createIntersAd is called only while the cache is empty. Every call, even on a cached ad,
     * records the given activity through setRecentActivity.
     */
    fun loadIntersAd(activity: Activity): BaseIntersLoader.IntersAd {
        if (intersAd == null) {
            intersAd = createIntersAd(activity)
        }
        return (intersAd ?: DummyIntersLoader().load(activity)).apply {
            setRecentActivity(activity)
        }
    }

    protected abstract fun createIntersAd(activity: Activity): BaseIntersLoader.IntersAd

}
