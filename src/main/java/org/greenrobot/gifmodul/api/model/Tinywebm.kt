/*
 * Immutable value holding preview, size, url and an integer dimension list.
 */
package org.greenrobot.gifmodul.api.model

data class Tinywebm(
    val preview: String,
    val size: Int,
    val url: String,
    val dims: List<Int>
)
