/*
 * Value object for one sticker: its image file name, its emojis and a size. It is Parcelable so it
 * can travel inside a Bundle or Intent. writeToParcel and the private Parcel constructor must
 * handle the fields in the same order.
 */
package org.greenrobot.kissmessages.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

class Sticker implements Parcelable {
    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel source) {
            return new Sticker(source);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
    final String imageFileName;
    final List emojis;
    /**
     * Not final and never set by the public constructor, so it stays 0 until other code assigns
     * it; it is still written to the parcel.
     */
    long size;

    Sticker(String imageFileName, List emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is string, string list, then long; the Parcel constructor must read in
        // exactly this order.
        dest.writeString(this.imageFileName);
        dest.writeStringList(this.emojis);
        dest.writeLong(this.size);
    }

    private Sticker(Parcel in) {
        this.imageFileName = in.readString();
        // After a round trip through a parcel, emojis holds a new ArrayList of Strings.
        this.emojis = in.createStringArrayList();
        this.size = in.readLong();
    }
}
