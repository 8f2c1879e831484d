/*
 * Carries one verse's translation text, keyed by sura and verse ids, as a Parcelable so Android
 * can rebuild it from a Parcel via CREATOR.
 */
package com.dorrovia.tos.quran.model

import android.os.Parcel
import android.os.Parcelable

class Translation() : Parcelable {
    var id: Int = 0
    var suraId: Int = 0
    var verseId: Int = 0
    var content: String? = null

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing the order in only
     * one of the two assigns values to the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        suraId = parcel.readInt()
        verseId = parcel.readInt()
        content = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(suraId)
        parcel.writeInt(verseId)
        parcel.writeString(content)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Translation> {
        override fun createFromParcel(parcel: Parcel): Translation {
            return Translation(parcel)
        }

        override fun newArray(size: Int): Array<Translation?> {
            return arrayOfNulls(size)
        }
    }
}
