/*
 * One parsed result page: the TenorGif results and an integer next value.
 */
package org.greenrobot.gifmodul.api.model

data class Json4Kotlin_Base (
    val results: List<TenorGif>,
    val next: Int
)
