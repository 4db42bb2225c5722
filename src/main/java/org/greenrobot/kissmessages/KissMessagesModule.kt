/*
 * Keeps one process-wide configuration for the kiss-messages feature. configure stores the ad
 * settings, get returns them or throws if nothing was configured, and show launches the activity.
 */
package org.greenrobot.kissmessages

import android.content.Context
import android.content.Intent

import org.greenrobot.qwerty.common.ModuleInters

class KissMessagesModule private constructor(
    val moduleInters: ModuleInters
) {

    companion object {

        private var module: KissMessagesModule? = null

        internal fun get(): KissMessagesModule {
            return module ?: throw IllegalStateException("KissMessagesModule is not configured")
        }

        fun configure(moduleInters: ModuleInters) {
            // Calling configure again replaces the earlier configuration.
            module = KissMessagesModule(moduleInters)
        }

        fun show(context: Context) {
            context.startActivity(Intent(context, KissMessagesActivity::class.java))
        }
    }
}
