/*
 * Keeps a process-wide single instance that carries the application and the interstitial-ad
 * helper. configure must run before get is called. ChatTranslateMainActivity calls get from
 * onCreate, so configure also has to run before show.
 */
package org.greenrobot.chattranslate

import android.app.Application
import android.content.Context
import android.content.Intent
import org.greenrobot.qwerty.common.ModuleInters

/**
 * A simple module that facilitates accessing common objects.
 */
class ChatTranslateModule private constructor(application: Application, moduleInters: ModuleInters) {

  companion object {
    private var _instance: ChatTranslateModule? = null

    internal fun get(): ChatTranslateModule {
      // Throws IllegalStateException until configure has run.
      return _instance ?: throw IllegalStateException("ChatTranslateModule is not configured")
    }

    /**
     * Configures the module to be ready for use.
     */
    fun configure(application: Application, moduleInters: ModuleInters) {
      // Each call replaces any earlier instance.
      _instance = ChatTranslateModule(application, moduleInters)
    }


    fun show(
      context: Context
    ) {
      val intent = Intent(
        context, ChatTranslateMainActivity::class.java
      )
      context.startActivity(intent)
    }
  }

  private val app = application
  val moduleInters = moduleInters

}
