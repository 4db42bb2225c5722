package com.nortera.securechat.messengerapp.model

import android.app.Activity
import android.content.Context
import org.greenrobot.callscreenthemes.CallScreenThemesModule
import org.greenrobot.chattranslate.ChatTranslateModule
import org.greenrobot.edgelight.EdgeLightModule
import org.greenrobot.gifmodul.GifModule
import org.greenrobot.kissmessages.KissMessagesModule
import org.greenrobot.stickers.StickerModule
import org.greenrobot.wallpaper.WallpaperModule
import org.telegram.TelegramModule

/**
 * The action receives an untyped argument and casts it itself, so passing the wrong type throws
 * ClassCastException at call time rather than failing at compile time.
 */
enum class MenuApp(
    val eventStr: String,
    val action: (c: Any) -> Unit
) {
    MESSENGER(
        "Messenger",
        {
            val context = it as Context
            TelegramModule.show(context)
        }),

    DISCOVER_NEW_PEOPLE(
        "DiscoverNewPeople",
        {
            val context = it as Context
            TelegramModule.showPeopleNearby(context)
        }),

    SECRET_CHAT(
        "SecretChat",
        {
            val context = it as Context
            TelegramModule.showSecretChat(context)
        }),

    NEW_CHANNEL(
        "NewChannel",
        {
            val context = it as Context
            TelegramModule.showNewChannel(context)
        }),

    CHAT_TRANSLATE(
        "ChatTranslate",
        {
            val context = it as Context
            ChatTranslateModule.show(context)
        }),

    KISS_MESSAGE(
        "KissMessage",
        {
            val context = it as Context
            KissMessagesModule.show(context)
        }),

    BORDER_LIGHT(
        "BorderLight",
        {
            val context = it as Context
            EdgeLightModule.show(context)
        }),

    CALLER_THEMES(
        "CallerThemes",
        {
            val context = it as Context
            CallScreenThemesModule.show(context)
        }),

    /**
     * STICKER_PACK and GIFS cast their argument to Activity, so an application or service Context
     * fails here even though it works for the other entries.
     */
    STICKER_PACK(
        "StickerPack",
        {
            val activity = it as Activity
            StickerModule.show(activity)
        }),

    /**
     * The event string is not derived from the entry name, so it cannot be rebuilt from name.
     */
    GIFS(
        "GifModule",
        {
            val activity = it as Activity
            GifModule.show(activity)
        }),

    WALLPAPERS(
        "Wallpaper",
        {
            WallpaperModule.show(it as Context)
        })
}
