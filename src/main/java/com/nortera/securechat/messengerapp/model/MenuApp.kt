/*
 * Lists the app's menu features. Each entry pairs an event string with an action that opens one
 * feature module. Callers pass a context as Any, and each action casts it to what its module
 * expects. A wrong type throws ClassCastException.
 */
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

enum class MenuApp(
    val eventStr: String,
    val action: (context: Any) -> Unit
) {
    /**
     * MESSENGER, DISCOVER_NEW_PEOPLE, SECRET_CHAT and NEW_CHANNEL all open different screens of
     * TelegramModule.
     */
    MESSENGER(
        "Messenger",
        {
            TelegramModule.show(it as Context)
        }),

    DISCOVER_NEW_PEOPLE(
        "DiscoverNewPeople",
        {
            TelegramModule.showPeopleNearby(it as Context)
        }),

    SECRET_CHAT(
        "SecretChat",
        {
            TelegramModule.showSecretChat(it as Context)
        }),

    NEW_CHANNEL(
        "NewChannel",
        {
            TelegramModule.showNewChannel(it as Context)
        }),

    CHAT_TRANSLATE(
        "ChatTranslate",
        {
            ChatTranslateModule.show(it as Context)
        }),

    KISS_MESSAGE(
        "KissMessage",
        {
            KissMessagesModule.show(it as Context)
        }),

    BORDER_LIGHT(
        "BorderLight",
        {
            EdgeLightModule.show(it as Context)
        }),

    CALLER_THEMES(
        "CallerThemes",
        {
            CallScreenThemesModule.show(it as Context)
        }),

    STICKER_PACK(
        "StickerPack",
        {
            // This needs an Activity, so passing an application Context fails the cast.
            StickerModule.show(it as Activity)
        }),

    /**
     * The event string here is "GifModule" rather than a form of the entry name, so code keyed on
     * eventStr must use that value.
     */
    GIFS(
        "GifModule",
        {
            GifModule.show(it as Activity)
        }),

    WALLPAPERS(
        "Wallpaper",
        {
            WallpaperModule.show(it as Context)
        })
}
