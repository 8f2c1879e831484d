/*
 * Gson model pairing a nullable id with a nullable title.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

data class HadithNumber(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null
)
