package com.melvolio.muslim_bangla.data.model.dto.request.masayel

import com.google.gson.annotations.SerializedName

/**
 * Request body for getting masayel list
 */
data class MasayelListRequest(
    @SerializedName("ids")
    val ids: List<String>
)
