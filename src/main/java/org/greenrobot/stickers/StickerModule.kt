/*
 * Keeps one StickerModule, created from a ModuleInters by configure(), in INSTANCE, and show()
 * opens StickerModuleMainActivity with a slide-in-from-right transition.
 */
package org.greenrobot.stickers

import android.app.Activity
import android.content.Intent

import org.greenrobot.qwerty.common.ModuleInters

class StickerModule private constructor(val moduleInters: ModuleInters) {

    companion object {
        // Stays null until configure() has been called
        var INSTANCE: StickerModule? = null
        fun configure( moduleInters: ModuleInters) {
            INSTANCE = StickerModule(moduleInters)
        }

        fun show(context: Activity){
            context.startActivity(Intent(context, StickerModuleMainActivity::class.java))
            // Called straight after startActivity so the animation applies to that launch.
            context.overridePendingTransition(R.anim.qw_cmn_from_right, R.anim.qw_cmn_to_left)
        }
    }

}
