/*
 * Holds one media variant with its own URL, preview, dims and size.
 */
package org.greenrobot.gifmodul.api.model

data class Nanogif(
        val preview: String,
        val dims: List<Int>,
        val size: Int,
        val url: String
)
