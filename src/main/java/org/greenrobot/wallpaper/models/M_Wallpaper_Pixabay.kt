/*
 * Holds two totals and an array of M_Photos_Pixabay records, kept intact by @Keep.
 */
package org.greenrobot.wallpaper.models

import androidx.annotation.Keep

@Keep
class M_Wallpaper_Pixabay  (
    val total: Long,
    var totalHits: Long,
    var hits: Array<M_Photos_Pixabay>
)
