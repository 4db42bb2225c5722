package org.greenrobot.callscreenthemes.model

/**
 * One entry of `v1/cat` (Gson). [name] is the key sent back as `category` to `v1/bg`; an
 * [_import] entry stands for the phone's gallery.
 */
data class Category(
    val name: String,
    val image: String,
    val _import: Boolean
) {
    /** "love_hearts" → "Love Hearts". */
    fun generateName(): String =
        name.split('_', '-', ' ').filter { it.isNotEmpty() }
            .joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }
}
