/*
 * Hosts a navigation drawer around a NavHostFragment and sends menu taps to each MenuApp's action.
 * onCreate wires the toolbar, NavController, drawer and left-menu listeners, then requests an
 * interstitial ad. A left-menu tap logs the app's analytics event, closes the drawer and runs the
 * action, normally after showAd. A home-menu tap logs the same event but runs the action only from
 * a RateDialog callback. Back presses close an open drawer first, ask through an exit dialog on
 * the home screen, and otherwise go back.
 */
package com.nortera.securechat.messengerapp

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.nortera.securechat.messengerapp.databinding.ActivityMain2Binding
import com.nortera.securechat.messengerapp.fragment.HomeFragment
import com.nortera.securechat.messengerapp.model.MenuApp

import org.greenrobot.exit.ExitModule
import org.greenrobot.qwerty.common.notif.NotifyPermissionChecker
import org.greenrobot.rate.RateDialog

class MainActivity2 : AppCompatActivity() {

    /**
     * These lateinit fields are assigned in onCreate, so reading them earlier throws;
     * navController is internal, so other code in the module can reach it.
     */
    private lateinit var binding: ActivityMain2Binding
    private lateinit var appBarConfiguration: AppBarConfiguration
    internal lateinit var navController: NavController
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)

        drawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main2) as NavHostFragment
        navController = navHostFragment.navController
        // Only nav_home is top-level, so it shows the drawer icon and every other destination
        // shows an up arrow.
        appBarConfiguration = AppBarConfiguration(setOf(R.id.nav_home), drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        setupLeftMenuClickListeners()

        loadAds()

        // The bundle is null only on a fresh start, so a recreation such as a rotation logs no
        // second event.
        if (savedInstanceState == null) {
            Firebase.analytics.logEvent("home_start_count", null)
        }

        NotifyPermissionChecker.check(this)
    }

    private fun setupLeftMenuClickListeners() {
        binding.leftMenu.apply {

            menuBtnMessenger.setOnClickListener {
                onLeftMenuAppClick(MenuApp.MESSENGER)
            }

            menuBtnDiscoverPeople.setOnClickListener {
                onLeftMenuAppClick(MenuApp.DISCOVER_NEW_PEOPLE)
            }

            menuBtnSecretChat.setOnClickListener {
                onLeftMenuAppClick(MenuApp.SECRET_CHAT)
            }

            menuBtnNewChannel.setOnClickListener {
                onLeftMenuAppClick(MenuApp.NEW_CHANNEL)
            }

            menuBtnChatTranslate.setOnClickListener {
                onLeftMenuAppClick(MenuApp.CHAT_TRANSLATE)
            }

            menuBtnKissMessage.setOnClickListener {
                onLeftMenuAppClick(MenuApp.KISS_MESSAGE)
            }

            menuBtnBorderLight.setOnClickListener {
                onLeftMenuAppClick(MenuApp.BORDER_LIGHT)
            }

            menuBtnCallerThemes.setOnClickListener {
                onLeftMenuAppClick(MenuApp.CALLER_THEMES)
            }

            // The sticker pack passes false, so its action runs at once with no interstitial.
            menuBtnStickerPack.setOnClickListener {
                onLeftMenuAppClick(MenuApp.STICKER_PACK, showMenuClickInters = false)
            }

            menuBtnGifs.setOnClickListener {
                onLeftMenuAppClick(MenuApp.GIFS)
            }

            menuBtnWallpapers.setOnClickListener {
                onLeftMenuAppClick(MenuApp.WALLPAPERS)
            }

            // Settings moves within the nav graph and skips both the analytics event and the ad
            // path.
            menuBtnSettings.setOnClickListener {
                onLeftMenuItemClick {
                    navController.navigate(R.id.nav_settings)
                }
            }
        }
    }

    /**
     * The event is logged before the drawer closes, so it is recorded whatever the action or ad
     * then does.
     */
    private fun onLeftMenuAppClick(menuApp: MenuApp, showMenuClickInters: Boolean = true) {
        Firebase.analytics.logEvent(menuApp.eventStr, null)
        onLeftMenuItemClick {
            menuClickActionWithAd(menuApp, showMenuClickInters)
        }
    }

    /**
     * The drawer closes before the callback runs, so the chosen action or ad does not appear
     * behind an open drawer.
     */
    private fun onLeftMenuItemClick(function: () -> Unit) {
        drawerLayout.close()
        function()
    }

    /**
     * Unlike the left-menu path, no drawer is closed; the action runs only when RateDialog calls
     * its callback, whose three arguments are ignored.
     */
    fun onHomeMenuAppClick(menuApp: MenuApp, showMenuClickInters: Boolean = true) {
        Firebase.analytics.logEvent(menuApp.eventStr, null)

        RateDialog.create(this) { _, _, _ ->
            menuClickActionWithAd(menuApp, showMenuClickInters)
        }.show("home_menu_click", 6, 4)
    }

    /**
     * When true, the action becomes showAd's callback; when false, it runs at once.
     */
    private fun menuClickActionWithAd(menuApp: MenuApp, showMenuClickInters: Boolean) {
        if (showMenuClickInters) {
            showAd {
                menuApp.action(this)
            }
        } else {
            menuApp.action(this)
        }
    }

    /**
     * Run from onCreate, so the interstitial is requested before any showAd call.
     */
    private fun loadAds() {
        AdManager.loadIntersAd(this)
    }

    /**
     * afterAd is handed to AdManager as the runnable, along with a tag and a remote-config key;
     * whether an ad appears first is up to AdManager.
     */
    fun showAd(afterAd: () -> Unit) {
        AdManager.showInters(
            tag = "main_inters",
            activity = this,
            showRCKey = "inters_main_enable",
            runnable = afterAd
        )
    }

    fun openDrawerMenu() {
        drawerLayout.open()
    }

    /**
     * The drawer check comes first, so on the home screen Back closes an open drawer rather than
     * opening the exit dialog.
     */
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerVisible(Gravity.START) -> {
                binding.drawerLayout.closeDrawer(Gravity.START)
            }
            // Only the nav host's first child fragment is checked, which is the current
            // destination.
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main2)
                ?.childFragmentManager?.fragments?.get(0) is HomeFragment -> {
                showExitDialog()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun showExitDialog() {
        ExitModule.show(this) {
            // This calls the superclass directly, so confirming exit skips this override and the
            // dialog does not reopen.
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // This local shadows the field. navigateUp with this configuration opens the drawer on
        // nav_home and pops elsewhere; super runs only when it returns false.
        val navController = findNavController(R.id.nav_host_fragment_content_main2)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
