/*
 * Holds one user response decoded by Gson: two token strings plus nested customer, subscription
 * and access-rule objects. Each JSON key named in @SerializedName fills the matching field, and a
 * missing key leaves that field null.
 */
package com.melvolio.webapi.userResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melvolio.core_module.sign_in_helper.CustomerData

class Data {
    /**
     * userToken
     */
    @SerializedName("userToken")
    @Expose
    var userToken: String? = null
    /**
     * customer
     */
    @SerializedName("customer")
    @Expose
    var customer: CustomerData? = null
    /**
     * token
     */
    @SerializedName("token")
    @Expose
    var token: String? = null

    /**
     * subscription
     */
    @SerializedName("subscription")
    @Expose
    var subscription: Subscription? = null

    /**
     * accessRules
     */
    @SerializedName("accessRules")
    @Expose
    var accessRules: AccessRules? = null

}
