/*
 * Immutable value holding a preview string, integer dimension list, size and url.
 */
package org.greenrobot.gifmodul.api.model

data class Tinygif(
    val preview: String,
    val dims: List<Int>,
    val size: Int,
    val url: String
)
