/*
 * Gson wrapper whose data field holds the history page, null when the JSON has no data key.
 */
package com.melvolio.donation.history.model

import com.google.gson.annotations.SerializedName

data class DonationHistoryResponse(
    @SerializedName("data")
    var data: DonationHistoryData? = null
)
