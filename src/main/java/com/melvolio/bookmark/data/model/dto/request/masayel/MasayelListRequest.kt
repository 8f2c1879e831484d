/*
 * Gson request body that sends a list of masayel ids under "ids".
 */
package com.melvolio.bookmark.data.model.dto.request.masayel

import com.google.gson.annotations.SerializedName

data class MasayelListRequest(
    @SerializedName("ids") val ids: List<String>
)
