/*
 * Packs live in one JSON file under filesDir. saveStickerPacksToJson rewrites it whole, and
 * readStickerPacks parses it again on each call. StickerContentProvider reads it the same way, so
 * what is written is served at once.
 */
package org.greenrobot.stickers.whatsapp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream

object StickerPacksManager {
    private const val PACKS_FILE = "mn_sticker_packs.json"
    private const val TRAY_ICON_SIZE = 96

    var stickerPacksContainer: StickerPacksContainer? = null

    /**
     * Writes the container's packs to the packs file that StickerContentProvider serves. Packs
     * saved before stay, unless the container holds one with the same identifier.
     */
    fun saveStickerPacksToJson(container: StickerPacksContainer, context: Context) {
        // Example: the file holds A and B, and the container holds B' and C. A is kept, and the
        // file ends up with A, B' and C, with the container's links replacing the old ones.
        val kept = readStickerPacks(context)?.stickerPacks.orEmpty()
            .filter { old -> container.stickerPacks.none { it.identifier == old.identifier } }
        val saved = StickerPacksContainer(
            container.androidPlayStoreLink, container.iosAppStoreLink, kept + container.stickerPacks
        )
        File(context.filesDir, PACKS_FILE).writeText(Gson().toJson(saved))
    }

    /** The saved packs, or null before any pack was saved. */
    fun readStickerPacks(context: Context): StickerPacksContainer? {
        val file = File(context.filesDir, PACKS_FILE)
        return if (file.isFile) Gson().fromJson(file.readText(), StickerPacksContainer::class.java) else null
    }

    /**
     * Writes the image at uri to path as the pack's tray icon: a PNG of 96 x 96 pixels, the size
     * the messenger asks for. Null when the image can't be read.
     */
    fun createStickerPackTrayIconFile(uri: Uri?, path: String, context: Context): File? {
        // A null uri, or an image that BitmapFactory cannot decode, returns null before any file
        // is written.
        val image = uri?.let { context.contentResolver.openInputStream(it) }
            ?.use { BitmapFactory.decodeStream(it) } ?: return null
        val file = File(path)
        FileOutputStream(file).use {
            // The image is stretched to the square without keeping its aspect ratio, so 200 x 100
            // also becomes 96 x 96; PNG ignores the quality 100.
            Bitmap.createScaledBitmap(image, TRAY_ICON_SIZE, TRAY_ICON_SIZE, true)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file
    }
}
