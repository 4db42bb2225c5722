/*
 * The four public checks all pass through isInstalled. The whitelist checks then query a provider
 * of the messenger package itself, naming this app's sticker authority and the pack identifier.
 */
package org.greenrobot.stickers.whatsapp

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import org.greenrobot.stickers.StickerModuleMainActivity

/**
 * Asks WhatsApp and WhatsApp Business whether they are installed and whether they already hold
 * a pack of this app (their whitelist provider answers "result" = 1).
 */
object WhitelistCheck {
    private const val CONSUMER_PACKAGE = "com.whatsapp"
    private const val SMB_PACKAGE = "com.whatsapp.w4b"

    fun isWhatsAppConsumerAppInstalled(packageManager: PackageManager): Boolean =
        isInstalled(packageManager, CONSUMER_PACKAGE)

    fun isWhatsAppSmbAppInstalled(packageManager: PackageManager): Boolean =
        isInstalled(packageManager, SMB_PACKAGE)

    fun isStickerPackWhitelistedInWhatsAppConsumer(context: Context, identifier: String): Boolean =
        isWhitelisted(context, identifier, CONSUMER_PACKAGE)

    fun isStickerPackWhitelistedInWhatsAppSmb(context: Context, identifier: String): Boolean =
        isWhitelisted(context, identifier, SMB_PACKAGE)

    /**
     * A package that is missing (NameNotFoundException) or installed but disabled counts as not
     * installed.
     */
    private fun isInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private fun isWhitelisted(context: Context, identifier: String, packageName: String): Boolean {
        // Without the package its provider cannot exist, so no query is made.
        if (!isInstalled(context.packageManager, packageName)) return false
        // The authority is the messenger's package plus ".provider.sticker_whitelist_check", the
        // path is is_whitelisted, and the two query parameters follow.
        val uri = Uri.Builder().scheme("content").authority("$packageName.provider.sticker_whitelist_check")
            .appendPath("is_whitelisted")
            .appendQueryParameter("authority", StickerModuleMainActivity.content_provider_name)
            .appendQueryParameter("identifier", identifier)
            .build()
        return context.contentResolver.query(uri, null, null, null, null)?.use {
            // A null cursor or one without rows means false; a cursor lacking the result column
            // throws IllegalArgumentException. use closes the cursor either way.
            it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("result")) == 1
        } ?: false
    }
}
