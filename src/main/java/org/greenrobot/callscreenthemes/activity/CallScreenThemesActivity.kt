/*
 * Hosts the call screen themes screen together with its interstitial ad. onCreate inflates the
 * layout and then runs applyConf. applyConf reads the configured module: if there is none it logs
 * and closes the screen, otherwise it loads an interstitial through the module's ModuleInters.
 * showIntersAd shows that ad under a fixed placement name and the module's showRCKey.
 */
package org.greenrobot.callscreenthemes.activity

import android.os.Bundle
import android.util.Log
import org.greenrobot.callscreenthemes.CallScreenThemesModule
import org.greenrobot.callscreenthemes.databinding.MnCstActivityCallScreenThemesBinding
import org.greenrobot.qwerty.common.BaseIntersLoader

class CallScreenThemesActivity : LockScreenVisibleActivity(){
    private lateinit var binding: MnCstActivityCallScreenThemesBinding
    private lateinit var intersAd: BaseIntersLoader.IntersAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MnCstActivityCallScreenThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyConf()
    }

    private fun applyConf(){
        val module = CallScreenThemesModule.INSTANCE

        if (module == null){
            Log.e("CallScreenThemes", "CallScreenThemesModule is not configured")
            finish()
            return
        }

        intersAd = module.moduleInters.loadIntersAd(this)
    }

    /**
     * The caller's callback runs from the ad's own completion callback, so follow-up work waits
     * until the ad flow ends.
     */
    fun showIntersAd(cb:() ->Unit){
        val module = CallScreenThemesModule.INSTANCE
        intersAd.show("call_screen_themes_inters",this, module!!.moduleInters.showRCKey){
            cb.invoke()
        }
    }

}
