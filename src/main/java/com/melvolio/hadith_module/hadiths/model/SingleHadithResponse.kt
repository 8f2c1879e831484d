/*
 * Maps the JSON key data onto an optional Row when Gson deserializes a response.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleHadithResponse(
    @SerializedName("data")
    @Expose
    var row: Row? = null
)
