package org.greenrobot.stickers.models

/**
 * One entry of the server's v1/stickers answer: the packs of the asked category.
 */
data class Stickers(val stickers: List<StickerPackItem>)

/**
 * A pack as the server lists it: its name and the URLs of its sticker images.
 */
data class StickerPackItem(val name: String, val values: ArrayList<String>)
