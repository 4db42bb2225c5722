/*
 * Looped MP4 rendition parsed by Gson; beyond url, size, dims and preview it carries a duration.
 */
package org.greenrobot.gifmodul.api.model

data class Loopedmp4 (
    val dims: List<Int>,
    val size: Int,
    val preview: String,
    val url: String,
    val duration: Double
)
