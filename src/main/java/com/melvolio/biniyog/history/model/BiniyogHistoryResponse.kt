/*
 * Gson wrapper whose optional "data" field holds the history payload.
 */
package com.melvolio.biniyog.history.model

import com.google.gson.annotations.SerializedName

data class BiniyogHistoryResponse(

    @SerializedName("data") var data: BiniyogHistoryData? = null

)
