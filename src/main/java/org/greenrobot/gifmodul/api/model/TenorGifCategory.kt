/*
 * Holds one category entry; as a plain class, instances compare by identity.
 */
package org.greenrobot.gifmodul.api.model

class TenorGifCategory(
    val searchterm: String,
    val path: String,
    val image: String,
    val name: String
)
