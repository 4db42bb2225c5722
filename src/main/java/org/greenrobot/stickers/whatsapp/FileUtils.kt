/*
 * Random names are a UUID's 32 hex digits with the dashes removed.
 */
package org.greenrobot.stickers.whatsapp

import java.util.UUID

object FileUtils {
    /** A fresh random name, used for the sticker image files. */
    fun generateRandomIdentifier(): String = UUID.randomUUID().toString().replace("-", "")
}
