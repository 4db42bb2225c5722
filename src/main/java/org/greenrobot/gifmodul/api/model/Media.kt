/*
 * Groups all renditions of one result by format; Gson fills each property from the JSON key with
 * the same name.
 */
package org.greenrobot.gifmodul.api.model

data class Media (
    val nanowebm: Nanowebm,
    val nanomp4: Nanomp4,
    val gif: Gif,
    val tinywebm: Tinywebm,
    val mediumgif: Mediumgif,
    val tinymp4: Tinymp4,
    val loopedmp4: Loopedmp4,
    val mp4: Mp4,
    val nanogif: Nanogif,
    val tinygif: Tinygif,
    val webm: Webm
)
