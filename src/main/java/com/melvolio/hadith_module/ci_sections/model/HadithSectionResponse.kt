package com.melvolio.hadith_module.ci_sections.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level JSON wrapper, whose data defaults to an empty Data.
 */
data class HadithSectionResponse(

    @SerializedName("data") var data: Data? = Data()

)
