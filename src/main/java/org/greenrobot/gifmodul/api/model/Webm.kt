/*
 * Immutable value with the same four fields as Tinywebm, differently ordered.
 */
package org.greenrobot.gifmodul.api.model

data class Webm(
    val dims: List<Int>,
    val size: Int,
    val preview: String,
    val url: String
)
