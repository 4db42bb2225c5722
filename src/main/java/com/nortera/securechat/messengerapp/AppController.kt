/*
 * Starts the app process. It sets up ads, analytics and the feature modules, and it exposes one
 * shared CPM reporter. onCreate stores the application in appContext first, because trackCpm reads
 * it when the ad show listeners in AdManager and FirstActivity fire. Next it configures Adjust,
 * remote config with the FBaseConfigs defaults, and AdMost. Last it configures the feature
 * modules, most of which get an interstitial from AdManager.asModuleInters tied to their own
 * remote key. Configuration changes are forwarded to TelegramModule alone.
 */
package com.nortera.securechat.messengerapp

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import org.greenrobot.adjust.AdjustModule
import org.greenrobot.callscreenthemes.CallScreenThemesModule
import org.greenrobot.chattranslate.ChatTranslateModule
import org.greenrobot.edgelight.EdgeLightModule
import org.greenrobot.exit.ExitModule
import org.greenrobot.gifmodul.GifModule
import org.greenrobot.imagepicker.ImagePickerModule
import org.greenrobot.kissmessages.KissMessagesModule
import org.greenrobot.periodicnotification.PeriodicNotificationModule
import org.greenrobot.qwerty.admost.AdMostUtils
import org.greenrobot.qwerty.common.FirebaseCpmLogger
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.greenrobot.staticnotification.StaticNotificationModule
import org.greenrobot.stickers.StickerModule
import org.greenrobot.wallpaper.WallpaperModule
import org.telegram.TelegramModule

class AppController : Application() {

    companion object {
        /**
         * Set at the start of onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Application
        /**
         * Pairs a number with an Adjust token string resource: 5 with the base token and 100 with
         * the _100 token. The list is passed unchanged to AdjustModule.trackEcpm.
         */
        private val cpmPairList: List<Pair<Int, Int>> =
            listOf(5 to R.string.adjust_cpm_token, 100 to R.string.adjust_cpm_token_100)

        /**
         * Sends one ad's CPM to both Adjust and Firebase. It depends on appContext, so it only
         * works once onCreate has run.
         */
        fun trackCpm(cpm: Double) {
            AdjustModule.trackEcpm(appContext, cpm, cpmPairList)
            FirebaseCpmLogger.logCpm(cpm)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any configuration, so ad listeners that fire later can call trackCpm.
        appContext = this

        AdjustModule.configure(
            this@AppController,
            R.string.adjust_app_token, R.string.adjust_delay_open_token,
            R.string.adjust_reset_token, R.string.adjust_show_token, R.string.adjust_start_token,
            R.string.adjust_event_non_token, null
        )
        // Registers FBaseConfigs.defaults with the remote-config helper. Every string key passed
        // below and in AdManager appears in that map.
        FirebaseRCHelper.configure(this, FBaseConfigs.defaults)
        // Passes the key name from FBaseConfigs, not an app ID itself.
        AdMostUtils.configure(this, "admost_app_id")
        // Takes the interval from a string resource and the fifteen quote resources from
        // getStaticNotifQuotes.
        StaticNotificationModule.configure(
            this@AppController,
            R.string.static_notif_interval,
            getStaticNotifQuotes(),
            R.drawable.vector_thumb_up
        )
        PeriodicNotificationModule.configure(
            this, R.string.periodic_notif_channel_name, R.string.periodic_notif_channel_desc,
            R.drawable.vector_thumb_up
        )
        ImagePickerModule.configure()
        // Unlike the other modules, this one also gets an Intent for MainActivity2, the same
        // screen FirstActivity opens when no tutorial is next.
        CallScreenThemesModule.configure(
            this,
            AdManager.asModuleInters("call_screen_themes_inters_enabled"),
            Intent(this, MainActivity2::class.java)
        )
        EdgeLightModule.configure(
            AdManager.asModuleInters("edge_light_inters_enabled")
        )
        GifModule.configure(
            AdManager.asModuleInters("gif_inters_enabled")
        )
        StickerModule.configure(
            AdManager.asModuleInters("sticker_inters_enabled")
        )
        TelegramModule.configure(
            this, R.string.telegram_group_name, R.string.telegram_group_url,
            AdManager.asModuleInters("telegram_inters_enabled")
        )
        WallpaperModule.configure(
            AdManager.asModuleInters("wallpaper_inters_enabled")
        )
        KissMessagesModule.configure(
            AdManager.asModuleInters("kiss_messages_inters_enabled")
        )
        ChatTranslateModule.configure(
            this,
            AdManager.asModuleInters("chat_translate_inters_enabled")
        )
        ExitModule.configure()
    }

    /**
     * Lists the quote resources numbered 1 to 15 in order. A new quote resource is only used once
     * it is added here.
     */
    private fun getStaticNotifQuotes(): List<Int> {
        return listOf(
            R.string.static_notif_quote_1,
            R.string.static_notif_quote_2,
            R.string.static_notif_quote_3,
            R.string.static_notif_quote_4,
            R.string.static_notif_quote_5,
            R.string.static_notif_quote_6,
            R.string.static_notif_quote_7,
            R.string.static_notif_quote_8,
            R.string.static_notif_quote_9,
            R.string.static_notif_quote_10,
            R.string.static_notif_quote_11,
            R.string.static_notif_quote_12,
            R.string.static_notif_quote_13,
            R.string.static_notif_quote_14,
            R.string.static_notif_quote_15
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This is the only module here that receives configuration changes.
        TelegramModule.onConfigurationChanged(newConfig)
    }

}
