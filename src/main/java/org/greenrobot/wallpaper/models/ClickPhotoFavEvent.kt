/*
 * Read-only counterpart of ClickPhotoEvent: text, isExist and id are all vals.
 */
package org.greenrobot.wallpaper.models

data class ClickPhotoFavEvent(
    val text: String,
    val isExist: Boolean,
    val id: String
)
