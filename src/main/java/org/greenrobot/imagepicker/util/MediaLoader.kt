/*
 * Queries the content URI of the given media type once, newest first, and puts every row into the
 * all-items album and into the album for its bucket. Because rows arrive by descending DATE_ADDED,
 * the first item of each list is its newest, and buckets keep the order of their newest item. For
 * example, rows A (Camera, 30), B (Screenshots, 20) and C (Camera, 10) give All [A, B, C], Camera
 * [A, C] and Screenshots [B], with covers A, A and B.
 */
package org.greenrobot.imagepicker.util

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import org.greenrobot.imagepicker.builder.type.MediaType
import org.greenrobot.imagepicker.model.Album
import org.greenrobot.imagepicker.model.Media

/**
 * Reads the media store into albums: first one holding every item (named allAlbumName), then one
 * per bucket, each newest first. Empty when the store holds nothing that fits.
 */
object MediaLoader {

    private const val MIME_GIF = "image/gif"

    fun loadAlbums(context: Context, mediaType: MediaType, exceptGif: Boolean, allAlbumName: String): List<Album> {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE
        )
        val buckets = LinkedHashMap<String, MutableList<Media>>()
        val all = mutableListOf<Media>()
        context.contentResolver.query(
            mediaType.contentUri, projection, null, null,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val bucketCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            val mimeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            while (cursor.moveToNext()) {
                // The MIME match ignores case, and a row with no MIME type is kept even when GIFs
                // are excluded.
                if (exceptGif && MIME_GIF.equals(cursor.getString(mimeCol), ignoreCase = true)) continue
                val media = Media(
                    ContentUris.withAppendedId(mediaType.contentUri, cursor.getLong(idCol)),
                    cursor.getLong(dateCol)
                )
                all.add(media)
                // Rows whose bucket name is null all go into one album keyed by an empty name; the
                // same Media object sits in both lists.
                buckets.getOrPut(cursor.getString(bucketCol) ?: "") { mutableListOf() }.add(media)
            }
        }
        // A null cursor or no matching rows yields an empty list, not an empty all-items album.
        if (all.isEmpty()) return emptyList()
        return listOf(Album(allAlbumName, all.first().uri, all)) +
            buckets.map { (name, items) -> Album(name, items.first().uri, items) }
    }
}
