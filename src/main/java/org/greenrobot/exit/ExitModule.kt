/*
 * Decides, when the user exits, whether to show the exit dialog or run the caller's fallback,
 * based on a remote-config flag whose default configure registers.
 */
package org.greenrobot.exit

import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.qwerty.common.FirebaseRCHelper

class ExitModule private constructor() {

    companion object {
        private var INSTANCE: ExitModule? = null

    fun configure() {

            INSTANCE = ExitModule()

        FirebaseRCHelper.addModuleRCDefaults(ExitConst.rcDefaultsMap)

    }

    fun show(activity: AppCompatActivity, defaultBehavior: Runnable) {

        // The flag is read on every call rather than cached here.
        if (FirebaseRCHelper.getBoolean(activity, "exit_dialog_enabled")) {
            ExitDialogFragment().show(activity.supportFragmentManager, "exit_dialog")
        }
        else{
            defaultBehavior.run()
        }
    }
}}
