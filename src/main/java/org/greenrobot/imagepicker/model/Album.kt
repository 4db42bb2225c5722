/*
 * Holds one album's display name, cover item and items; mediaCount is derived from the list size
 * each time it is read, not stored.
 */
package org.greenrobot.imagepicker.model

import android.net.Uri

/**
 * A bucket of the media store (or the "all" album); thumbnailUri is its newest item.
 */
data class Album(val name: String, val thumbnailUri: Uri, val mediaList: List<Media>) {
    val mediaCount: Int
        get() = mediaList.size
}
