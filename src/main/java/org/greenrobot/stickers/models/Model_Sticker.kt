package org.greenrobot.stickers.models

/**
 * A category row: image URL, title, subtitle, the category it opens and its card colour.
 */
data class Model_Sticker(
    val image: String,
    val text1: String,
    val text2: String,
    val category_id: String,
    val color: String
)
