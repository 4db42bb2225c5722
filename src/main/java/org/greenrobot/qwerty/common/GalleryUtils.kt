/*
 * Copies a file into the shared DCIM gallery under a per-app subfolder and returns a Uri for the
 * new copy. saveImageToGallery hands off to saveFileToGallery, which works out a MIME type from
 * the file extension, names the copy from the current time, asks getFosUri for an output stream
 * and Uri, then streams the bytes across. getFosUri picks the storage path by OS level: a plain
 * file under the public DCIM directory before Android Q, otherwise a new MediaStore row with a
 * relative DCIM path. The shared dateFormat gives every copy a name with one-second resolution.
 */
package org.greenrobot.qwerty.common

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

object GalleryUtils {

        /**
         * Four-digit year, month and day, an underscore, then hours, minutes and seconds;
         * Locale.US keeps the digits ASCII whatever the device locale is.
         */
        private val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

        fun saveImageToGallery(context: Context, file: File, relativeDir: String = AppInfoUtils.getAppName(context)): Uri? {
                return saveFileToGallery(context, file, relativeDir, "image/*")
        }

        private fun saveFileToGallery(context: Context, file: File, relativeDir: String, defaultMimeType: String): Uri? {
                // Takes the text after the last dot, e.g. "/sdcard/a/photo.jpg" gives "jpg", which
                // then maps to "image/jpeg".
                val ext = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: defaultMimeType
                val curTime = dateFormat.format(System.currentTimeMillis())
                // Only the extension is kept from the source name, so the copy is named
                // "<timestamp>.jpg" and the original base name is dropped.
                val (fos, resultUri) = getFosUri(context, "$curTime.$ext", mimeType, relativeDir)
                // With a null stream nothing is copied, but whatever Uri getFosUri produced is
                // still returned; use closes both streams even if a read or write throws.
                fos?.use { os ->
                        FileInputStream(file).use { fis ->
                                val buff = ByteArray(8192)
                                var len: Int
                                // read returns -1 at end of stream, so the loop copies 8 KB chunks
                                // until nothing is left.
                                while (fis.read(buff).also { len = it } > 0) {
                                        os.write(buff, 0, len)
                                }
                        }
                }
                return resultUri
        }

        // Before Android Q the file is written directly into DCIM; from Q on it goes through MediaStore.
        private fun getFosUri(
                context: Context,
                fileName:String,
                mimeType: String,
                relativeDir: String
        ): Pair<OutputStream?, Uri?> {
                // Both start null, so a missing resolver or an early FileNotFoundException yields
                // (null, null); if the exception comes from openOutputStream after insert,
                // resultUri stays set while the stream is null.
                var fos: OutputStream? = null
                var resultUri: Uri? = null
                try {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                val dir = getExternalStorageDir(relativeDir)
                                if (!dir.exists()) {
                                        // The mkdirs result is not checked; if the folder still
                                        // does not exist, FileOutputStream throws
                                        // FileNotFoundException, which the catch below handles.
                                        dir.mkdirs()
                                }
                                val savedFile = File(dir, fileName)
                                fos = FileOutputStream(savedFile)
                                resultUri = Uri.fromFile(savedFile)
                        } else {
                                // Without a resolver the method returns (null, null) before
                                // touching MediaStore.
                                val resolver: ContentResolver = context.contentResolver ?: return Pair(fos, resultUri)
                                val contentValues = ContentValues().apply {
                                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                                        // RELATIVE_PATH places the item in DCIM/relativeDir, the
                                        // same folder the pre-Q branch writes to.
                                        put(
                                                MediaStore.MediaColumns.RELATIVE_PATH,
                                                Environment.DIRECTORY_DCIM + File.separator + relativeDir
                                        )
                                }
                                val imageUri = resolver.insert(
                                        if (mimeType.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        contentValues
                                )
                                resultUri = imageUri
                                // A stream is opened only when insert returned a row Uri.
                                fos = imageUri?.let {
                                        resolver.openOutputStream(imageUri)
                                }
                        }
                } catch (e: FileNotFoundException) {
                        // The exception is logged and swallowed, so callers only see null values
                        // in the returned Pair.
                        Log.e("GalleryUtils", "File not found!")
                }
                return Pair(fos, resultUri)
        }

        /**
         * Public so callers can find the same folder that pre-Q saves write into.
         */
        fun getExternalStorageDir(relativeDir: String) = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM + File.separator + relativeDir
        )
}
