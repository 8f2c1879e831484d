/*
 * Subscription period and flags read from snake_case JSON keys; the dates stay unparsed strings,
 * and each field is null when its key is absent.
 */
package com.melvolio.webapi.userResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Subscription {
    @SerializedName("end_date")
    @Expose
    var endDate: String? = null

    @SerializedName("start_date")
    @Expose
    var startDate: String? = null

    @SerializedName("status")
    @Expose
    var status
            : Boolean? = null

    @SerializedName("expired")
    @Expose
    var expired
            : Boolean? = null

}
