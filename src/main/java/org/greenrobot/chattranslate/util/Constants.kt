/*
 * Defines the fixed catalogue of supported messaging apps as an enum. Each entry ties an app's
 * display name and Android package name to two drawable resources and the NotificationParser that
 * handles its notifications. Six entries use a dedicated parser object, and seven fall back to a
 * plain NotificationParser instance.
 */
package org.greenrobot.chattranslate.util

import androidx.annotation.DrawableRes
import org.greenrobot.chattranslate.R
import org.greenrobot.chattranslate.util.parser.InstagramNParser
import org.greenrobot.chattranslate.util.parser.NotificationParser
import org.greenrobot.chattranslate.util.parser.SignalNParser
import org.greenrobot.chattranslate.util.parser.SkypeNParser
import org.greenrobot.chattranslate.util.parser.TelegramNParser
import org.greenrobot.chattranslate.util.parser.ViberNParser
import org.greenrobot.chattranslate.util.parser.WeChatNParser

object Constants {

    enum class AppPackageInfo(
        val appName: String,
        val packageName: String,
        @DrawableRes val resId: Int,
        @DrawableRes val resIdMini: Int,
        val parser: NotificationParser
    ) {
        /**
         * Dedicated parsers such as TelegramNParser are passed without a constructor call, so each
         * is a single object shared wherever it is referenced.
         */
        TELEGRAM(
            "Telegram",
            "org.telegram.messenger",
            R.drawable.mn_cht_ic_tg_result,
            R.drawable.mn_cht_ic_tg_mini_result,
            TelegramNParser
        ),
        SIGNAL(
            "Signal",
            "org.thoughtcrime.securesms",
            R.drawable.mn_cht_ic_signal_result,
            R.drawable.mn_cht_ic_signal_mini_result,
            SignalNParser
        ),
        VIBER(
            "Viber",
            "com.viber.voip",
            R.drawable.mn_cht_ic_viber_result,
            R.drawable.mn_cht_ic_viber_mini_result,
            ViberNParser
        ),
        /**
         * NotificationParser() builds a new base-class instance for each entry, so entries without
         * a dedicated parser each hold their own copy.
         */
        SNAPCHAT(
            "Snapchat",
            "com.snapchat.android",
            R.drawable.mn_cht_ic_snapchat_result,
            R.drawable.mn_cht_ic_snapchat_mini_result,
            NotificationParser()
        ),
        SKYPE(
            "Skype",
            "com.skype.raider",
            R.drawable.mn_cht_ic_skype_result,
            R.drawable.mn_cht_ic_skype_mini_result,
            SkypeNParser
        ),
        DISCORD(
            "Discord",
            "com.discord",
            R.drawable.mn_cht_ic_discord_result,
            R.drawable.mn_cht_ic_discord_mini_result,
            NotificationParser()
        ),
        MESSENGER(
            "Messenger",
            "com.facebook.orca",
            R.drawable.mn_cht_ic_messenger_result,
            R.drawable.mn_cht_ic_messenger_mini_result,
            NotificationParser()
        ),
        WE_CHAT(
            "We Chat",
            "com.tencent.mm",
            R.drawable.mn_cht_ic_wechat_result,
            R.drawable.mn_cht_ic_wechat_mini_result,
            WeChatNParser
        ),
        LINE(
            "Line",
            "jp.naver.line.android",
            R.drawable.mn_cht_ic_line_result,
            R.drawable.mn_cht_ic_line_mini_result,
            NotificationParser()
        ),

        /**
         * Declaration order sets ordinal() and the order of values(), so inserting or reordering
         * entries shifts both.
         */
        INSTAGRAM(
            "Instagram",
            "com.instagram.android",
            R.drawable.mn_cht_ic_instagram_result,
            R.drawable.mn_cht_ic_instagram_mini_result,
            InstagramNParser
        ),
        IMO(
            "Imo",
            "com.imo.android.imous",
            R.drawable.mn_cht_ic_imo_result,
            R.drawable.mn_cht_ic_imo_mini_result,
            NotificationParser()
        ),
        VK(
            "VK",
            "com.vkontakte.android",
            R.drawable.mn_cht_ic_vk_result,
            R.drawable.mn_cht_ic_vk_mini_result,
            NotificationParser()
        ),
        /**
         * The last entry; a new app needs a package name, both drawables and a parser, using
         * NotificationParser() when there is no dedicated one.
         */
        KAKAOTALK(
            "Kakaotalk",
            "com.kakao.talk",
            R.drawable.mn_cht_ic_kakao_talk_result,
            R.drawable.mn_cht_ic_kakao_talk_mini_result,
            NotificationParser()
        )

    }
}
