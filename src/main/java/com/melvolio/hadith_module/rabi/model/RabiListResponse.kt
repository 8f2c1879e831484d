/*
 * Gson root of a Rabi list reply, wrapping the data object, which defaults to an empty Data.
 */
package com.melvolio.hadith_module.rabi.model

import com.google.gson.annotations.SerializedName

data class RabiListResponse(
    @SerializedName("data") var data: Data? = Data()
)
