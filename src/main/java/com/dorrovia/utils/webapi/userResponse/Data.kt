/*
 * Gson model of a user response payload: access rules, customer data, subscription and two token
 * strings. Each field reads the JSON key named in @SerializedName, and a key absent from the JSON
 * leaves its field null.
 */
package com.dorrovia.utils.webapi.userResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melvolio.core_module.sign_in_helper.CustomerData as Customer

class Data {
    @SerializedName("accessRules")
    @Expose
    var accessRules: AccessRules? = null

    @SerializedName("customer")
    @Expose
    var customer: Customer? = null

    @SerializedName("subscription")
    @Expose
    var subscription: Subscription? = null


    @SerializedName("token")
    @Expose
    var token:String? = null

    @SerializedName("userToken")
    @Expose
    var userToken:String? = null
}
