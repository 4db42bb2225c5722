/*
 * Plain holder pairing a locale string with a list of category entries.
 */
package org.greenrobot.gifmodul.api.response

import org.greenrobot.gifmodul.api.model.TenorGifCategory

class TenorGifCategoryResponse(val locale: String, val tags: List<TenorGifCategory>)
