/*
 * Gson envelope that holds the Data object under the key data, empty by default.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

data class HadithResponse(
    @SerializedName("data") var data: Data? = Data()
)
