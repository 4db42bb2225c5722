/*
 * Data class holding text, id and a mutable isExist flag; equality compares all three.
 */
package org.greenrobot.wallpaper.models

data class ClickPhotoEvent(
    val text: String,
    var isExist: Boolean,
    val id: String
)
