/*
 * Gson root of the books response; data defaults to an empty Data.
 */
package com.melvolio.hadith_module.books.model

import com.google.gson.annotations.SerializedName

data class HadithBookResponse(
    @SerializedName("data") var data: Data? = Data()
)
