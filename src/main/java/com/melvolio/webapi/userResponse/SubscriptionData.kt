/*
 * Wraps a Subscription under the JSON key "data", null when that key is absent.
 */
package com.melvolio.webapi.userResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriptionData {

    @SerializedName("data")
    @Expose
    var data: Subscription? = null

}
