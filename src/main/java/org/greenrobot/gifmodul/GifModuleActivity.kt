/*
 * Hosts the GIF module's navigation graph under a toolbar and manages one interstitial ad.
 * onCreate wires navigation, then applyConf loads the ad from the GifModule configuration. Later,
 * showAd plays the ad before running a continuation.
 */
package org.greenrobot.gifmodul

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import org.greenrobot.gifmodul.databinding.ActivityGifModuleBinding
import org.greenrobot.qwerty.common.BaseIntersLoader

class GifModuleActivity : AppCompatActivity() {
    lateinit var binding: ActivityGifModuleBinding
    lateinit var intersAd: BaseIntersLoader.IntersAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGifModuleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast fails with ClassCastException if the layout's container is not a
        // NavHostFragment.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.gif_module_nav_hos_fragment) as NavHostFragment
        val graph = fragment.navController.graph
        // There is no drawer, and the fallback returns false, so Up on the start destination does
        // nothing.
        val appBarConfiguration: AppBarConfiguration =
            AppBarConfiguration.Builder(graph).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()

        binding.toolbar.setupWithNavController(fragment.navController, appBarConfiguration)

        // checks the module configuration and loads the interstitial ad
        applyConf()
    }

    /**
     * Requires GifModule to be configured and applyConf to have assigned intersAd; otherwise the
     * !! or the lateinit access throws.
     */
    fun showAd(afterAd: () -> Unit) {
        GifModule.INSTANCE!!.let { config ->
            intersAd.show("gif_modul_inters", this, config.moduleInters.showRCKey) {
                afterAd()
            }
        }
    }

    private fun applyConf() {
        if (GifModule.INSTANCE == null) {
            Log.e("GifModule", "GifModule is not configured")
            this.finish()
        } else {
            GifModule.INSTANCE!!.let { config ->
                this.intersAd = config.moduleInters.loadIntersAd(this)
            }
        }
    }

    /**
     * Plays the reverse of the slide-in used by GifModule.show.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.overridePendingTransition(R.anim.qw_cmn_from_left, R.anim.qw_cmn_to_right)
    }
}
