/*
 * Abstract base whose subclasses supply a BaseIntersLoader.IntersAd for an activity.
 */
package org.greenrobot.qwerty.common

import android.app.Activity

abstract class ModuleInters(val showRCKey: String) {
    abstract fun loadIntersAd(activity: Activity): BaseIntersLoader.IntersAd
}
