package org.greenrobot.stickers.models

/**
 * One entry of the server's v1/categories answer; packs is the number of packs, as text.
 */
data class Categories(
    val image: String,
    val name: String,
    val packs: String,
    val category_id: String
)
