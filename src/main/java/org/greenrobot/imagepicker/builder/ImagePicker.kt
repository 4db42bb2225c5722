/*
 * Collects picker options through chained calls and opens the picker screen once the gallery
 * permission is granted. Each option call changes mediaType or exceptGif and returns the same
 * builder. Options must therefore be set before start, because start reads both fields when the
 * permission callback runs.
 */
package org.greenrobot.imagepicker.builder

import android.content.Context
import android.net.Uri
import org.greenrobot.imagepicker.ImagePickerActivity
import org.greenrobot.imagepicker.R
import org.greenrobot.imagepicker.builder.type.MediaType
import org.greenrobot.qwerty.common.PermissionUtils

/**
 * Opens the gallery picker: `ImagePicker.with(context).image().exceptGif().start { uri -> }`.
 * The callback gets the Uri of the one item the user taps.
 */
class ImagePicker private constructor(private val context: Context) {

    /**
     * Passed both to the permission lookup and to the picker screen; IMAGE is the only type, so
     * image() just restates the default.
     */
    private var mediaType = MediaType.IMAGE
    private var exceptGif = false

    fun image(): ImagePicker = apply { mediaType = MediaType.IMAGE }

    /** Leaves GIF images out of the list. */
    fun exceptGif(): ImagePicker = apply { exceptGif = true }

    /**
     * Asks for the gallery permission first; the picker opens only once it is granted.
     */
    fun start(onSelected: (Uri) -> Unit) {
        // The picker opens only from onPermissionGranted; the true flag and the denied-message
        // resource go to PermissionUtils unchanged.
        PermissionUtils.checkPermission(
            listOf(mediaType.permission),
            true,
            R.string.mn_ip_permission_denied,
            object : PermissionUtils.PermissionListener {
                override fun onPermissionGranted() {
                    ImagePickerActivity.start(context, mediaType, exceptGif, onSelected)
                }

                override fun onPermissionDenied(permissionList: List<String>) {
                }
            }
        )
    }

    companion object {
        /**
         * JvmStatic lets Java call ImagePicker.with(context) directly instead of through
         * Companion.
         */
        @JvmStatic
        fun with(context: Context): ImagePicker = ImagePicker(context)
    }
}
