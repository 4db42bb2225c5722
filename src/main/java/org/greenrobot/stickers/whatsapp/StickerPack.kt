/*
 * identifier names both the pack and its folder, so StickerContentProvider finds the pack's files
 * under filesDir/<identifier>; stickers is empty until it is set.
 */
package org.greenrobot.stickers.whatsapp

/**
 * A pack saved for the messenger; identifier is also the name of its folder under filesDir.
 * Stored as JSON (Gson) and served by StickerContentProvider.
 */
class StickerPack(
    val identifier: String?,
    val name: String?,
    val publisher: String?,
    val trayImageFile: String?,
    val publisherEmail: String?,
    val publisherWebsite: String?,
    val privacyPolicyWebsite: String?,
    val licenseAgreementWebsite: String?
) {
    var stickers: List<Sticker> = emptyList()
}
