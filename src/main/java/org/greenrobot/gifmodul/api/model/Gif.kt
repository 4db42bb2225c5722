/*
 * One GIF rendition parsed by Gson, with its url, size, dims and preview.
 */
package org.greenrobot.gifmodul.api.model

data class Gif(
    val url: String,
    val size: Int,
    val dims: List<Int>,
    val preview: String
)
