package com.dorrovia.utils.webapi.reciter

import com.google.gson.annotations.SerializedName

/** The reciter list that the API answers and that is kept as JSON in the preferences. */
data class ReciterData(
    @SerializedName("data") val data: Data? = null
) {
    data class Data(
        @SerializedName("rows") val rows: List<Row>? = null
    )

    /** One reciter; baseUrl ends in the reciter's code name. */
    data class Row(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("name_bn") val nameBn: String,
        @SerializedName("base_url") val baseUrl: String
    )
}
