package org.greenrobot.stickers.models

/**
 * Posted by the lists to StickerModuleMainActivity: index 1 all packs, 2 a category's packs,
 * 3 a category strip item, 4 add the pack named pageName with the given sticker image URLs.
 */
class MessageEvent(
    val index: Int,
    val pageName: String,
    val category_id: String = "",
    val packages: ArrayList<String> = ArrayList()
)
