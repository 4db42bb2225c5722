package org.greenrobot.stickers.models

/**
 * A pack row: the category name it was listed under, the pack name and its sticker image URLs.
 */
data class Model_Sticker_View(val text1: String, val text2: String, val packages: ArrayList<String>)
