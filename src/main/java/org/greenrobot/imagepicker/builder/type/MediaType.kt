/*
 * Ties each kind of listed media to the media store table it reads. The permission is fetched from
 * PermissionUtils on every read rather than stored in the constant.
 */
package org.greenrobot.imagepicker.builder.type

import android.net.Uri
import android.provider.MediaStore
import org.greenrobot.qwerty.common.PermissionUtils

/**
 * The kind of media the picker lists: the media store table it reads and the permission it needs.
 */
enum class MediaType(val contentUri: Uri) {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

    val permission: String
        get() = PermissionUtils.getGalleryImagesPermission()
}
