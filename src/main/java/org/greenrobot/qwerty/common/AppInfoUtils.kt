/*
 * Reads the app's label and launcher icon from its own ApplicationInfo through the package
 * manager.
 */
package org.greenrobot.qwerty.common

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap

/**
 * The app's own name and launcher icon, as the package manager gives them.
 */
object AppInfoUtils {

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * toBitmap draws the drawable at its intrinsic size.
     */
    @JvmStatic
    fun getAppIcon(context: Context): Bitmap =
        context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()
}
