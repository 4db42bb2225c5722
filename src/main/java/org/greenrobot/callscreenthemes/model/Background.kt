/*
 * Carries one theme background through a Parcel. writeToParcel and CREATOR must keep the six
 * fields in the same order: four strings, then order, then featured.
 */
package org.greenrobot.callscreenthemes.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One theme background from `v1/bg` (Gson) or from the gallery. Parcelable for the preview
 * argument, Serializable for Paper.
 */
data class Background(
    val category: String,
    val url: String,
    val thumbnail: String,
    val type: String,
    val order: Int,
    val featured: Boolean
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(url)
        dest.writeString(thumbnail)
        dest.writeString(type)
        dest.writeInt(order)
        // featured is written as 1 or 0, and createFromParcel takes only 1 as true.
        dest.writeInt(if (featured) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Background> {
        /**
         * Reads in write order. The !! throws if a string comes back null, since all four are
         * non-null.
         */
        override fun createFromParcel(source: Parcel) = Background(
            source.readString()!!, source.readString()!!, source.readString()!!,
            source.readString()!!, source.readInt(), source.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<Background>(size)
    }
}
