package com.melvolio.webapi.questionResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A question that an answer refers to (shown under the answer as a reference). Parcelable so the
 * list travels to AnswerDetailActivity in the "q_questions" extra.
 */
data class Questions(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_title")
    var sub_title: String? = null,
    @SerializedName("answer")
    var answer: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(title)
        dest.writeString(sub_title)
        dest.writeString(answer)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Questions> {
            override fun createFromParcel(source: Parcel): Questions = Questions(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Questions?> = arrayOfNulls(size)
        }
    }
}
