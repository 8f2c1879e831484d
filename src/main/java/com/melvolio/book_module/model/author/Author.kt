/*
 * Gson wrapper holding the JSON "data" object; null when absent.
 */
package com.melvolio.book_module.model.author

import com.google.gson.annotations.SerializedName

data class Author(

    @SerializedName("data")
    val authorData: AuthorData? = null

)
