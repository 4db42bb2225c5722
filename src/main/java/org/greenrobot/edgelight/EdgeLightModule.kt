/*
 * Holds the one configured module and its ad settings. configure must run before show, since the
 * launched activity finishes when INSTANCE is null.
 */
package org.greenrobot.edgelight

import android.content.Context
import android.content.Intent
import org.greenrobot.qwerty.common.ModuleInters

class EdgeLightModule  private constructor(  val moduleInters : ModuleInters) {

    companion object {
        var INSTANCE: EdgeLightModule? = null
            private set

        fun  configure(moduleInters: ModuleInters) {
            INSTANCE = EdgeLightModule(
                moduleInters
            )
        }

        fun show(context: Context){
            context.startActivity(Intent(context, EdgeLightActivity::class.java))
        }
    }
}
