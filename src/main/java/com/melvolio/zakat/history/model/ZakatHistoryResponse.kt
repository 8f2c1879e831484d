package com.melvolio.zakat.history.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the zakat payment history ("payments" with the zakat tag); data stays null when the
 * response has no "data" key.
 */
data class ZakatHistoryResponse(

    @SerializedName("data") var data: ZakatHistoryData? = null

)
