/*
 * A lifecycle observer built with an ad, a target LinearLayout and decors. Its resume and destroy
 * callbacks only call the default implementations.
 */
package org.greenrobot.qwerty.common

import android.widget.LinearLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PutIntoContainerObserver(ad: BorderedAdLoader.Ad, private val linearLayout: LinearLayout, private val decors: AdDecors) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
