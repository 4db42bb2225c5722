/*
 * Each share builds an ACTION_SEND intent and goes through start, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, as startActivity from a plain
 * context requires. File and Uri shares pass the content Uri as EXTRA_STREAM with a read grant,
 * while the store-link share sends text only.
 */
package org.greenrobot.qwerty.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Share sheets for a file, a content Uri and the app's store link. Files are shared through the
 * app's FileProvider ("<package>.qwfileprovider"), which grants the receiver read access.
 */
object ShareUtils {

    @JvmStatic
    @JvmOverloads
    fun shareFile(context: Context, file: File, pkg: String? = null) {
        // FileProvider throws IllegalArgumentException for a file outside the paths configured for
        // this authority.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".qwfileprovider", file)
        val ext = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // With a package the file goes straight to that app, otherwise the user picks one.
        if (pkg != null) {
            intent.setPackage(pkg)
            start(context, intent)
        } else {
            // A null title leaves the chooser with its default heading.
            start(context, Intent.createChooser(intent, null))
        }
    }

    @JvmStatic
    fun shareUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(context, Intent.createChooser(intent, null))
    }

    @JvmStatic
    fun shareApp(context: Context) {
        val link = "http://play.google.com/store/apps/details?id=" + context.packageName
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, AppInfoUtils.getAppName(context))
            .putExtra(Intent.EXTRA_TEXT, AppInfoUtils.getAppName(context) + "\n" + link)
        start(context, Intent.createChooser(intent, null))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
