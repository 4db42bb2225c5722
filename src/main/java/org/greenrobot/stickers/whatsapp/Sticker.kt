package org.greenrobot.stickers.whatsapp

/**
 * A sticker of a saved pack: its file in the pack folder and its emojis (may be null).
 */
class Sticker(val imageFileName: String, val emojis: List<String>?)
