package com.melvolio.muslim_bangla.data.model.dto.response.masayel

import com.google.gson.annotations.SerializedName
import com.melvolio.webapi.questionResponse.Row

/** One masayel (question and answer) from customer/question/{id}; data is null when none came. */
data class SingleMasayelResponse(
    @SerializedName("data")
    val data: Row? = null
)
