/*
 * Describes one topic book as Gson maps it from JSON, with snake_case keys bound through
 * SerializedName and @Keep keeping the class when code is shrunk. The category adapter builds one
 * from only the first six fields, leaving the rest null.
 */
package com.melvolio.hadith_module.topicwise.books.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Row(
    val id: Int,
    val title: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    val writer: String?,
    @SerializedName("total_hadith")
    val totalHadith: Int?,
    @SerializedName("total_category")
    val totalCategory: Int?,
    var sequence: String? = null,
    val status: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)
