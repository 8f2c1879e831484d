/*
 * Holds one Quran edition's metadata (id, titles, folder and file paths, page count, flags) and
 * makes it Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order, so the two must change together. CREATOR lets
 * Android rebuild instances from a Parcel.
 */
package com.dorrovia.tos.hafizi_quran.data.model

import android.os.Parcel
import android.os.Parcelable

class Quran() : Parcelable {
    var id: Int = 0
    var title: String = ""
    var author: String = ""
    var type: String = ""
    @Deprecated("use destinationFolder instead")
    var destination: String = ""
    var totalPages: Int = 0
    /**
     * Reading any of these four before assignment throws UninitializedPropertyAccessException,
     * because the no-arg constructor leaves them unset.
     */
    lateinit var destinationFolder: String
    lateinit var destinationImageFolder: String
    lateinit var coordinatesFile: String
    lateinit var downloadUrl: String
    var hasData: Boolean = false
    var isHighlightingSupported: Boolean = false
    /**
     * A new instance starts at 3, while a parceled copy keeps whatever value was written.
     */
    @Deprecated("")
    var lastReadPage: Int = 3

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString() ?: ""
        author = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        destination = parcel.readString() ?: ""
        totalPages = parcel.readInt()
        destinationFolder = parcel.readString() ?: ""
        destinationImageFolder = parcel.readString() ?: ""
        coordinatesFile = parcel.readString() ?: ""
        downloadUrl = parcel.readString() ?: ""
        // Each Boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        hasData = parcel.readByte() != 0.toByte()
        isHighlightingSupported = parcel.readByte() != 0.toByte()
        lastReadPage = parcel.readInt()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(type)
        parcel.writeString(destination)
        parcel.writeInt(totalPages)
        parcel.writeString(destinationFolder)
        parcel.writeString(destinationImageFolder)
        parcel.writeString(coordinatesFile)
        parcel.writeString(downloadUrl)
        parcel.writeByte(if (hasData) 1 else 0)
        parcel.writeByte(if (isHighlightingSupported) 1 else 0)
        parcel.writeInt(lastReadPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Quran> {
        override fun createFromParcel(parcel: Parcel): Quran {
            return Quran(parcel)
        }

        override fun newArray(size: Int): Array<Quran?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Leaves out isHighlightingSupported, and it throws if any lateinit path field is still
        // unset.
        return "Quran(id=$id, title='$title', author='$author', type='$type', destination='$destination', totalPages=$totalPages, destinationFolder='$destinationFolder', destinationImageFolder='$destinationImageFolder', coordinatesFile='$coordinatesFile', downloadUrl='$downloadUrl', hasData=$hasData, lastReadPage=$lastReadPage)"
    }


}
