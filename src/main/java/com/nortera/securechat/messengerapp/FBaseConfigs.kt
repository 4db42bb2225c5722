/*
 * Holds the default remote-config values that AppController hands to FirebaseRCHelper at startup.
 * They are keyed by the names that AppController, AdManager and FirstActivity pass to the ad
 * loaders and modules. Strings, integers and booleans share one Map<String, Any>, so each reader
 * has to ask for the type it expects. For example, tutorial_skip_native_on_pages is the
 * comma-separated string "2,4", not a list.
 */
package com.nortera.securechat.messengerapp

object FBaseConfigs {
    /**
     * Lookups use literal key strings, so a key renamed here must also be renamed at every place
     * that passes that string.
     */
    val defaults: Map<String, Any> = mapOf(
        "telegram_group_name" to "Video Chat Users",

        "common_inters_frequency" to 3,

        "reset_counter_after_onresume" to true,

        "exit_dialog_enabled" to true,

        "rate_min_for_store_redirect" to 4,

        "periodic_notif_enabled" to true,
        "periodic_notif_days" to 1,
        "periodic_notif_title" to "",
        "periodic_notif_text" to "",

        "static_notif_on" to true,

        "tutorial_page_count" to 4,
        "tutorial_skip_native_on_pages" to "2,4",
        "tutorial_native_height" to 240,
        "tutorial_show_frequency" to "always",

        "admost_app_id" to "YOUR_ADMOST_APP_ID",
        "admost_inters_id" to "YOUR_ADMOST_INTERS_ID",
        "admost_appopen_id" to "YOUR_ADMOST_APPOPEN_ID",

        "app_open_enable" to true,
        "inters_all_enable" to true,
        "inters_main_enable" to true,
        "inters_tut_admost_enabled" to true,

        "call_screen_themes_inters_enabled" to true,
        "edge_light_inters_enabled" to true,
        "gif_inters_enabled" to true,
        "sticker_inters_enabled" to true,
        "telegram_inters_enabled" to true,
        "wallpaper_inters_enabled" to true,
        "kiss_messages_inters_enabled" to true,
        "chat_translate_inters_enabled" to true
    )
}
