/*
 * Acts as the media store content provider under Robolectric. install registers it at the
 * MediaStore authority. addImage writes a one-colour PNG to the cache and inserts a row pointing
 * at it through the content resolver. Image loaders then reach query, getType, openFile and
 * openTypedAssetFile with the Uris that insert returned. Rows live only in this instance's list,
 * and a row's id is its position plus one, which every per-row lookup depends on.
 */
package org.greenrobot.imagepicker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileNotFoundException
import javax.imageio.ImageIO

/**
 * The device's media store for tests (Robolectric has none): rows the test inserts, newest first
 * when asked by date, and each row's file (its DATA column) served on open.
 */
class TestMediaStore : ContentProvider() {
    /**
     * Rows in insertion order; nothing is ever removed, so index i always holds id i + 1.
     */
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Copies the caller's values and adds _ID; the first row gets 1.
        val row = ContentValues(values).apply { put(MediaStore.MediaColumns._ID, rows.size + 1L) }
        rows.add(row)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        // A Uri ending in a number reads that one row, and any other Uri reads all rows. Selection
        // and its arguments are not applied, so the gif row is returned too, and dropping it is
        // left to the caller.
        var found = if (uri.lastPathSegment?.toLongOrNull() != null) listOf(row(uri)) else rows.toList()
        // Any order ending in DESC sorts by DATE_ADDED, newest first: dates 100, 200, 300, 250
        // come out as 300, 250, 200, 100. Other orders keep insertion order.
        if (sortOrder?.endsWith("DESC") == true) found = found.sortedByDescending { it.getAsLong(MediaStore.MediaColumns.DATE_ADDED) }
        // Each requested column is read from the row, and a column the row lacks comes back as
        // null. With no projection only _ID is returned.
        return MatrixCursor(columns).apply { found.forEach { r -> addRow(columns.map { r.get(it) }) } }
    }

    /**
     * Opens the row's DATA file read-only whatever mode was asked.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(row(uri).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.MODE_READ_ONLY)

    // Opens for a given type are refused, so an image decoder falls back to a plain stream:
    // Robolectric's (non-native) decoder reads only streams.
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? =
        if (mimeTypeFilter == "*/*") super.openTypedAssetFile(uri, mimeTypeFilter, opts) else throw FileNotFoundException(uri.toString())

    /**
     * Answers from the row's MIME_TYPE, so the Download row reports image/gif although its file is
     * a PNG.
     */
    override fun getType(uri: Uri): String? = row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    /**
     * Maps id n to index n - 1. An id outside 1..size throws IndexOutOfBoundsException, and a Uri
     * without a numeric last segment makes parseId throw.
     */
    private fun row(uri: Uri) = rows[(ContentUris.parseId(uri) - 1).toInt()]

    companion object {
        fun install() {
            // Registers at MediaStore.AUTHORITY, so resolver calls on media Uris land here.
            Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        }

        /** Writes a width x height image of one colour and inserts it; returns its content Uri. */
        fun addImage(context: Context, bucket: String, dateAdded: Long, mime: String = "image/png",
                     width: Int = 40, height: Int = 30, rgb: Int = 0xFF0000): Uri {
            // The file content is always PNG; mime only changes the MIME_TYPE column.
            val file = File.createTempFile("media", ".png", context.cacheDir)
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb)
            ImageIO.write(image, "png", file)
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket)
                put(MediaStore.MediaColumns.DATE_ADDED, dateAdded)
                put(MediaStore.MediaColumns.MIME_TYPE, mime)
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
            // The returned Uri is the images content Uri with the new id appended.
            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        }
    }
}
