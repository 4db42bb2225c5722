/*
 * Holds the call screen themes feature's app-wide setup and opens its screen. configure must run
 * before show: the activity reads INSTANCE for its ad loader and finishes at once if it is null.
 * configure also initialises Paper storage with the application.
 */
package org.greenrobot.callscreenthemes

import android.app.Application
import android.content.Context
import android.content.Intent
import io.paperdb.Paper
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.qwerty.common.ModuleInters

class CallScreenThemesModule private constructor(
    val app: Application,
    val moduleInters: ModuleInters,
    val intent: Intent
) {
    companion object {
        /**
         * Null until configure runs; only configure can replace it.
         */
        var INSTANCE: CallScreenThemesModule? = null
            private set

        fun configure(
            app: Application,
            moduleInters: ModuleInters,
            intent: Intent
        ) {
            INSTANCE = CallScreenThemesModule(
                app, moduleInters, intent
            )
            Paper.init(app)
        }

        fun show(context: Context) {
            context.startActivity(Intent(context, CallScreenThemesActivity::class.java))
        }
    }
}
