/*
 * Gson wrapper whose "data" key holds one Subscription, null when absent.
 */
package com.dorrovia.tos.webapi.userResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriptionData {
    @SerializedName("data")
    @Expose
    var data: Subscription? = null
}
