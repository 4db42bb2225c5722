/*
 * Plain holder for a list of gif results and a non-null next string.
 */
package org.greenrobot.gifmodul.api.response

import org.greenrobot.gifmodul.api.model.TenorGif

class TenorGifListResponse(val results: List<TenorGif>, val next: String)
