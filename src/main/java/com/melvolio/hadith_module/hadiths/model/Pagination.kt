/*
 * Gson model of paging state that maps total_results to totalResults, alongside the page number.
 */
package com.melvolio.hadith_module.hadiths.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("total_results") var totalResults: Int? = null,
    @SerializedName("page") var page: Int? = null
)
