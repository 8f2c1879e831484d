/*
 * Gson model of a subscription's status and expired flags and its start and end dates; dates stay
 * strings, and absent keys leave fields null.
 */
package com.dorrovia.tos.webapi.userResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Subscription {
    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("expired")
    @Expose
    var expired: Boolean? = null

    @SerializedName("start_date")
    @Expose
    var startDate: String? = null

    @SerializedName("end_date")
    @Expose
    var endDate: String? = null
}
