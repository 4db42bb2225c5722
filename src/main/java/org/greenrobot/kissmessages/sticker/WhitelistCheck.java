/*
 * Answers, for each WhatsApp package, whether that app already holds a given sticker pack, by
 * querying a provider whose authority is the package name plus a fixed suffix. The private helper
 * runs the query, the per-app methods fix the package, and isWhitelisted combines both apps.
 * AddStickerPackActivity uses the per-app results to decide where to send its intent.
 */
package org.greenrobot.kissmessages.sticker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks the WhatsApp apps whether they already hold a sticker pack of this app. Each app answers through its
 * whitelist provider; an app that is not installed has nothing to add the pack to.
 */
public class WhitelistCheck {
    static final String CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    static final String SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b";
    /**
     * Appended to the package name; for example, com.whatsapp becomes the authority
     * com.whatsapp.provider.sticker_whitelist_check.
     */
    private static final String CONTENT_PROVIDER = ".provider.sticker_whitelist_check";
    private static final String QUERY_PATH = "is_whitelisted";
    private static final String AUTHORITY_QUERY_PARAM = "authority";
    private static final String IDENTIFIER_QUERY_PARAM = "identifier";
    private static final String QUERY_RESULT_COLUMN_NAME = "result";

    /** True when at least one WhatsApp app is installed and every installed one holds the pack. */
    public static boolean isWhitelisted(Context context, String identifier) {
        PackageManager packageManager = context.getPackageManager();
        // Without this early return, two missing apps would each count as holding the pack, and
        // the method would return true.
        if (!isWhatsAppConsumerAppInstalled(packageManager) && !isWhatsAppSmbAppInstalled(packageManager)) {
            return false;
        }
        return isStickerPackWhitelistedInWhatsAppConsumer(context, identifier)
                && isStickerPackWhitelistedInWhatsAppSmb(context, identifier);
    }

    static boolean isStickerPackWhitelistedInWhatsAppConsumer(Context context, String identifier) {
        return isWhitelistedFromProvider(context, identifier, CONSUMER_WHATSAPP_PACKAGE_NAME);
    }

    static boolean isStickerPackWhitelistedInWhatsAppSmb(Context context, String identifier) {
        return isWhitelistedFromProvider(context, identifier, SMB_WHATSAPP_PACKAGE_NAME);
    }

    static boolean isWhatsAppConsumerAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(CONSUMER_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    static boolean isWhatsAppSmbAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(SMB_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    /** An app that is not installed counts as holding the pack; one that gives no answer does not. */
    private static boolean isWhitelistedFromProvider(Context context, String identifier, String whatsappPackageName) {
        if (!isPackageInstalled(whatsappPackageName, context.getPackageManager())) {
            return true;
        }
        Uri queryUri = new Uri.Builder().scheme("content")
                .authority(whatsappPackageName + CONTENT_PROVIDER)
                .appendPath(QUERY_PATH)
                .appendQueryParameter(AUTHORITY_QUERY_PARAM, StickerContentProvider.getAuthority(context))
                .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
                .build();
        try (Cursor cursor = context.getContentResolver().query(queryUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The result column of the first row must equal 1; any other value, or a null or
                // empty cursor, means the pack is not held. A missing result column makes
                // getColumnIndexOrThrow throw, and that exception is caught below.
                return cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1;
            }
        } catch (RuntimeException e) {
            // WhatsApp's provider refused or failed: the pack is not known to be there.
        }
        return false;
    }

    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // A disabled app counts as not installed, as does an app the package manager does not
            // know.
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
