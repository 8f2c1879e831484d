/*
 * Gson model of a token, customer and subscription; each field stays null when its JSON key is
 * absent.
 */
package com.dorrovia.tos.webapi.userResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("token")
    @Expose
    var token: String? = null

    @SerializedName("customer")
    @Expose
    var customer: Customer? = null

    @SerializedName("subscription")
    @Expose
    var subscription: Subscription? = null
}
