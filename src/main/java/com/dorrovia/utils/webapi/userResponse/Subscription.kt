/*
 * Gson model of a subscription's status, start and end dates, and expired flag. The dates stay raw
 * strings, and any absent key leaves its field null.
 */
package com.dorrovia.utils.webapi.userResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Subscription {
    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("start_date")
    @Expose
    var startDate: String? = null

    @SerializedName("end_date")
    @Expose
    var endDate: String? = null

    @SerializedName("expired")
    @Expose
    var expired: Boolean? = null
}
