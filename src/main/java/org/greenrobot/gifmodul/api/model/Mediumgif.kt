/*
 * Holds one media variant with its own URL, preview, dims and size.
 */
package org.greenrobot.gifmodul.api.model

data class Mediumgif(
        val preview: String,
        val url: String,
        val dims: List<Int>,
        val size: Int
)
