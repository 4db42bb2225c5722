package org.greenrobot.stickers.whatsapp

/**
 * The saved packs with the app's store links, as written to the packs JSON file.
 */
class StickerPacksContainer(
    val androidPlayStoreLink: String,
    val iosAppStoreLink: String,
    val stickerPacks: List<StickerPack>
)
