/*
 * Holds shared constants for the kiss images: the ordered list of drawable resource ids, and the
 * name and location of a temporary image file used when sharing.
 */
package org.greenrobot.kissmessages.util

import android.content.Context
import java.io.File
import org.greenrobot.kissmessages.R

object Const {
    const val KM_SHARE_TMP_FILENAME = "kiss_messages_share.png"

    /**
     * The ids appear in numbered order, so index i holds km_kiss_(i+1), for twenty entries in all.
     */
    val KISS_DRAWABLES = listOf(
        R.drawable.km_kiss_1,
        R.drawable.km_kiss_2,
        R.drawable.km_kiss_3,
        R.drawable.km_kiss_4,
        R.drawable.km_kiss_5,
        R.drawable.km_kiss_6,
        R.drawable.km_kiss_7,
        R.drawable.km_kiss_8,
        R.drawable.km_kiss_9,
        R.drawable.km_kiss_10,
        R.drawable.km_kiss_11,
        R.drawable.km_kiss_12,
        R.drawable.km_kiss_13,
        R.drawable.km_kiss_14,
        R.drawable.km_kiss_15,
        R.drawable.km_kiss_16,
        R.drawable.km_kiss_17,
        R.drawable.km_kiss_18,
        R.drawable.km_kiss_19,
        R.drawable.km_kiss_20
    )

    /**
     * Each call returns the same path in the app cache directory; constructing a File creates
     * nothing on disk.
     */
    fun getShareTmpFile(context: Context) = File(context.cacheDir, KM_SHARE_TMP_FILENAME)
}
