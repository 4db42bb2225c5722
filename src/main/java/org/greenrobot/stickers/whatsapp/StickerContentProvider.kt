/*
 * Every query and file open rereads the packs file through StickerPacksManager.readStickerPacks,
 * so a pack saved by insert is visible at once and there is no cache to refresh. The matcher turns
 * each URI into one of the companion's codes, and query, getType and openAssetFile branch on that
 * code.
 */
package org.greenrobot.stickers.whatsapp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor

import com.google.gson.Gson

import java.io.File

/**
 * Serves the saved sticker packs (StickerPacksManager's packs file and the pack folders under
 * filesDir) to the messenger that adds them: metadata, metadata/<id>, stickers/<id> and
 * stickers_asset/<id>/<file>. StickerModuleMainActivity inserts a pack at metadata.
 */
class StickerContentProvider : ContentProvider() {
    private lateinit var authority: String
    private val matcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun onCreate(): Boolean {
        // The matcher only knows URIs under this authority, which also appears in every MIME type
        // that getType returns.
        authority = context!!.packageName + ".mn_stickers.stickercontentprovider"
        matcher.addURI(authority, "metadata", METADATA)
        matcher.addURI(authority, "metadata/*", METADATA_PACK)
        matcher.addURI(authority, "stickers/*", STICKERS)
        // For stickers_asset/abc/1.webp the segments are [stickers_asset, abc, 1.webp], which
        // openAssetFile reads by index.
        matcher.addURI(authority, "stickers_asset/*/*", STICKER_FILE)
        return true
    }

    /**
     * Null when nothing has been saved yet; the callers then answer with empty cursors or null.
     */
    private fun container() = StickerPacksManager.readStickerPacks(context!!)

    private fun pack(identifier: String?) =
        container()?.stickerPacks?.firstOrNull { it.identifier == identifier }

    /**
     * STICKER_FILE URIs and unmatched ones throw IllegalArgumentException here; files are only
     * served by openAssetFile.
     */
    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor = when (matcher.match(uri)) {
        METADATA -> packsCursor { true }
        // An unknown identifier yields an empty cursor with the pack columns, not an error.
        METADATA_PACK -> packsCursor { it.identifier == uri.lastPathSegment }
        STICKERS -> MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji")).apply {
            pack(uri.lastPathSegment)?.stickers?.forEach {
                // Emojis are joined with commas, so ["a", "b"] becomes "a,b", and null emojis give
                // an empty string. An unknown pack gives a cursor without rows.
                addRow(arrayOf(it.imageFileName, it.emojis.orEmpty().joinToString(",")))
            }
        }
        else -> throw IllegalArgumentException("Unknown URI: $uri")
    }

    /** One row per saved pack that matches, with the app's store links. */
    private fun packsCursor(matches: (StickerPack) -> Boolean): Cursor {
        // Read once, so the links and the packs come from the same file content. After an insert,
        // the file's links are the empty strings that insert passes.
        val links = container()
        val cursor = MatrixCursor(PACK_COLUMNS)
        for (pack in links?.stickerPacks.orEmpty().filter(matches)) {
            // Values follow PACK_COLUMNS in order; the last three are the same fixed "1", 0 and 0
            // for every pack.
            cursor.addRow(arrayOf<Any?>(
                pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                links?.androidPlayStoreLink, links?.iosAppStoreLink, pack.publisherEmail,
                pack.publisherWebsite, pack.privacyPolicyWebsite, pack.licenseAgreementWebsite,
                "1", 0, 0
            ))
        }
        return cursor
    }

    /** Opens a sticker or the tray icon of a saved pack; other files are not served. */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        if (matcher.match(uri) != STICKER_FILE) return null
        val segments = uri.pathSegments
        val pack = pack(segments[1]) ?: return null
        val name = segments[2]
        // Only the tray file or a sticker listed in the pack opens, so any other name under the
        // pack's folder gets null.
        if (name != pack.trayImageFile && pack.stickers.none { it.imageFileName == name }) return null
        // mode is not consulted: the file always opens read-only, and a listed file missing from
        // the folder makes open throw FileNotFoundException.
        val file = File(File(context!!.filesDir, segments[1]), name)
        return AssetFileDescriptor(
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0,
            AssetFileDescriptor.UNKNOWN_LENGTH
        )
    }

    override fun getType(uri: Uri): String? = when (matcher.match(uri)) {
        METADATA -> "vnd.android.cursor.dir/vnd.$authority.metadata"
        METADATA_PACK -> "vnd.android.cursor.item/vnd.$authority.metadata"
        STICKERS -> "vnd.android.cursor.dir/vnd.$authority.stickers"
        // Only a .png ending gives image/png: tray.png is PNG, while 1.webp or any other name is
        // answered as WebP.
        STICKER_FILE -> if (uri.lastPathSegment!!.endsWith(".png")) "image/png" else "image/webp"
        else -> null
    }

    /** Saves the pack given as JSON in "stickerPack"; answers metadata/<id>. */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        require(matcher.match(uri) == METADATA) { "Unknown URI: $uri" }
        val pack = Gson().fromJson(values!!.getAsString("stickerPack"), StickerPack::class.java)
        // The merge keeps packs saved earlier and replaces one that has the same identifier.
        StickerPacksManager.saveStickerPacksToJson(StickerPacksContainer("", "", listOf(pack)), context!!)
        context!!.contentResolver.notifyChange(uri, null)
        return uri.buildUpon().appendPath(pack.identifier).build()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("Not supported")

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?
    ): Int = throw UnsupportedOperationException("Not supported")

    private companion object {
        const val METADATA = 1
        const val METADATA_PACK = 2
        const val STICKERS = 3
        const val STICKER_FILE = 4
        val PACK_COLUMNS = arrayOf(
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
            "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
            "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"
        )
    }
}
