package org.greenrobot.qwerty.common.ext

import android.view.View
import org.greenrobot.qwerty.common.R

/**
 * The last-click time is stored in the view's own tag, so each view throttles on its own.
 */
fun View.setSafeClickListener(l: View.OnClickListener)  {
    setOnClickListener { v ->
        val curTime = System.currentTimeMillis()
        // Ignore clicks arriving within 500 ms of the last accepted one
        val lastClick = getTag(R.id.qw_cmn_last_click_timestamp) as? Long
        // A missing tag counts as 0, so the first click always passes.
        if ((curTime - (lastClick ?: 0)) > 500) {
            setTag(R.id.qw_cmn_last_click_timestamp, curTime)
            l.onClick(v)
        }
    }
}
