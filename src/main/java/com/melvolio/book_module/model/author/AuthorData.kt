/*
 * Gson model pairing a "count" with "rows"; rows start empty, count null.
 */
package com.melvolio.book_module.model.author

import com.google.gson.annotations.SerializedName

data class AuthorData(
    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("rows")
    val authorRows: List<AuthorRow>? = emptyList()
)
