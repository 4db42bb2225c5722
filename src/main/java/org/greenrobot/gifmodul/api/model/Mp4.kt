/*
 * Holds one media variant: URL, preview, dims, size, plus a playback duration.
 */
package org.greenrobot.gifmodul.api.model

data class Mp4(
        val dims: List<Int>,
        val preview: String,
        val size: Int,
        val url: String,
        val duration: Double
)
