/*
 * Holds the ad configuration the GIF screen needs and opens that screen with a slide-in
 * transition.
 */
package org.greenrobot.gifmodul

import android.app.Activity
import android.content.Intent
import org.greenrobot.qwerty.common.ModuleInters

class GifModule private constructor(val moduleInters: ModuleInters) {

    companion object {

        /**
         * Null until configure runs; GifModuleActivity closes itself if it is still null.
         */
        var INSTANCE: GifModule? = null
            private set

        fun configure(moduleInters: ModuleInters) {
            INSTANCE = GifModule(moduleInters)
        }

        fun show(context: Activity) {
            context.startActivity(Intent(context, GifModuleActivity::class.java))
            context.overridePendingTransition(R.anim.qw_cmn_from_right, R.anim.qw_cmn_to_left)
        }

    }

}
