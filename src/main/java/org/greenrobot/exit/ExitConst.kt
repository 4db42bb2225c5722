/*
 * Default remote-config flag values registered by the exit module.
 */
package org.greenrobot.exit

object ExitConst {
    internal val rcDefaultsMap: Map<String, Boolean> = mapOf(
        "exit_dialog_enabled" to true
    )
}
