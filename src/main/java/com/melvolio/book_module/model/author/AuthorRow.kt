/*
 * Gson builds one author record from JSON, binding each nullable field to its snake_case key, so a
 * missing key leaves null.
 */
package com.melvolio.book_module.model.author

import com.google.gson.annotations.SerializedName

data class AuthorRow(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name_english")
    val nameEnglish: String? = null,
    @SerializedName("name_bangla")
    val nameBangla: String? = null,
    @SerializedName("about")
    val about: Any? = null,
    @SerializedName("image")
    val image: Any? = null,
    @SerializedName("sequence")
    val sequence: Int? = null,
    @SerializedName("views")
    val views: Int? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)
