/*
 * Hosts the edge-light screens: it draws content edge to edge under a transparent status bar and
 * links the toolbar to the navigation host. It then takes the configured EdgeLightModule, closing
 * if none exists, and preloads an interstitial that showAdByTag can later display.
 */
package org.greenrobot.edgelight

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import org.greenrobot.edgelight.databinding.ActivityEdgeLightBinding
import org.greenrobot.qwerty.common.BaseIntersLoader

class EdgeLightActivity : AppCompatActivity() {
    lateinit var binding: ActivityEdgeLightBinding
    lateinit var moduleAd: EdgeLightModule
    var intersAd: BaseIntersLoader.IntersAd? = null

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEdgeLightBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Lets the content extend under the status bar while keeping insets stable.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The translucent flag is cleared so the transparent statusBarColor below takes effect.
        setWindowFlag(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            false
        )
        window.statusBarColor = Color.TRANSPARENT

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.el_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // With no openable layout and a fallback returning false, a failed up navigation is simply
        // not handled.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false//do nothing
            }
            .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        applyConf()
    }

    /**
     * Sets or clears the bits, then reassigns the attributes so the window applies the change.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win: Window = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }



    private fun applyConf() {
        // Without a module the activity logs, finishes and returns before loading any ad.
        EdgeLightModule.INSTANCE?.let {
            moduleAd = it
        } ?: run {
            Log.e("Edgelight", "EdgeLightModule is not configured")
            finish()
            return
        }

        intersAd=moduleAd.moduleInters.loadIntersAd(this)
    }

    /**
     * afterAd runs only from the ad's completion callback, so nothing happens when intersAd is
     * null.
     */
    fun showAdByTag(afterAd: () -> Unit) {
        intersAd?.show(  "edge_light_inters",this, EdgeLightModule.INSTANCE!!.moduleInters.showRCKey){
                afterAd.invoke()
        }
    }
}
