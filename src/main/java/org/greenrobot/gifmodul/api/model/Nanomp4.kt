/*
 * Holds one media variant: URL, preview, dims, size, plus a playback duration.
 */
package org.greenrobot.gifmodul.api.model

data class Nanomp4(
        val url: String,
        val preview: String,
        val duration: Double,
        val size: Int,
        val dims: List<Int>
)
