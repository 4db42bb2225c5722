/*
 * Keeps one shared module instance, built from the ModuleInters passed to configure, and launches
 * the wallpaper screen.
 */
package org.greenrobot.wallpaper

import android.content.Context
import android.content.Intent
import org.greenrobot.qwerty.common.ModuleInters

class WallpaperModule private constructor(val moduleInters: ModuleInters) {

    companion object {
        /**
         * Stays null until configure runs, and each later configure call replaces it; show never
         * reads it.
         */
        var INSTANCE: WallpaperModule? = null

        fun configure(moduleInters: ModuleInters) {
            INSTANCE = WallpaperModule(moduleInters)
        }

        fun show(context: Context) {
            context.startActivity(Intent(context, WallpaperMainActivity::class.java))
        }
    }


}
