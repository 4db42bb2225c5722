/*
 * Holds one media variant with its own URL, preview, dims and size, without duration.
 */
package org.greenrobot.gifmodul.api.model

data class Nanowebm(
        val url: String,
        val preview: String,
        val dims: List<Int>,
        val size: Int
)
