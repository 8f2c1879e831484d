/*
 * Requests a donation payment link for the signed-in user and passes it back through a callback.
 * The extension builds a parameter map from the stored customer profile plus the caller's phone
 * and amount. It sends that map with the user's bearer token through WebInterface and answers
 * asynchronously on the Retrofit callback. onFinish gets the payment_url only when the HTTP status
 * is successful and the body's data object has result true. Any other response, or a transport
 * failure, gives null.
 */
package com.melvolio.donation.amarpay

import com.melvolio.core_module.sign_in_helper.getUserResponse
import android.app.Activity
import android.util.Log
import com.google.gson.JsonObject
import com.melvolio.webapi.APIService
import com.melvolio.webapi.WebInterface
import com.utils.KotlinUtils
import com.utils.getUserBearerToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "AmarPay"

fun Activity.payWithAmarPay(
    amount: Int,
    phoneNumber: String,
    onFinish: (paymentUrl: String?) -> Unit
) {
    val activity = this
    val userResponse = activity.getUserResponse()

    // With no stored customer the function returns before any request is made, so onFinish is
    // never called in that case.
    val customer = userResponse?.data?.customer ?: return

    val params = HashMap<String, Any>().apply {
        // Name and email are sent only when present; phone, amount and the fixed fields are always
        // sent.
        customer.fullName?.let { this["cus_name"] = it }
        customer.email?.let { this["email"] = it }
        this["cus_phone"] = phoneNumber
        this["amount"] = amount
        this["membership_id"] = 24
        this["desc"] = "মুসলিম বাংলায় ডোনেশন"
        this["currency"] = "BDT"
    }

    APIService(activity).createService(
        WebInterface::class.java,
        "https://api.app-host.example/muslimbangla-payment/"
    ).payWithAmarPay(
        activity.getUserBearerToken(),
        params
    ).enqueue(object : Callback<JsonObject> {
        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            Log.d(TAG, "onResponse: $response")

            val responseObject = response.body()
            val obj = responseObject?.get("data")?.asJsonObject
            if (obj != null && response.isSuccessful) {
                if (response.isSuccessful && obj.get("result").asBoolean) {
                    onFinish(obj.get("payment_url").asString)
                } else {
                    onFinish(null)
                }
            } else {
                onFinish(null)
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            onFinish(null)
        }
    })
}
