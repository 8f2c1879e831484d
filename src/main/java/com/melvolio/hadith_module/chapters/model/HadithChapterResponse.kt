/*
 * Gson root of the chapters response; data defaults to an empty Data.
 */
package com.melvolio.hadith_module.chapters.model

import com.google.gson.annotations.SerializedName

data class HadithChapterResponse(
    @SerializedName("data") var data: Data? = Data()
)
