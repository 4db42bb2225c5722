/*
 * Immutable value with url, integer dimension list, Double duration, preview and size.
 */
package org.greenrobot.gifmodul.api.model

data class Tinymp4(
    val url: String,
    val dims: List<Int>,
    val duration: Double,
    val preview: String,
    val size: Int
)
