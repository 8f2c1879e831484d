/*
 * Gson-mapped description of one audio file: id, format, file, size and duration, each null when
 * its JSON key is absent.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

data class Audio(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("format")
    val format: String?,

    @SerializedName("file")
    val file: String?,

    @SerializedName("size")
    val size: Int?,

    @SerializedName("duration")
    val duration: Int?
)
