/*
 * Starts a zakat payment through a remote API and, when the reply is usable, opens the returned
 * gateway page in a Custom Tab. callSslCommerceZakatPaymentApi builds the request from the
 * signed-in customer or from a guest profile, picks an authenticated or anonymous client, and
 * enqueues the call. Both successful bodies and error bodies go to reRegistrationCallMethodAgain,
 * which reads error.status and, on a first 401, registers again and repeats the whole payment
 * call. The file-level flag zakatReRegistrationAttempted is shared by every call and limits this
 * to one retry round; any other outcome clears it and runs the fallback passed in by the caller.
 */
package com.melvolio.biniyog.ssl_commerce_zakat

import android.util.Log
import android.view.View
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.toJson
import com.melvolio.core_module.showDebugLongToast
import com.melvolio.core_module.showDebugShortToast
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.getUserCustomer
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.model.zakat.SSLZakatPaymentRequest
import com.melvolio.webapi.WebInterfaceKt
import com.utils.CustomTabParams
import com.utils.openCustomTab
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun BaseActivity.callSslCommerceZakatPaymentApi(
    productId: Int,
    currencyCode: String,
    amount: Double,
    onApiStart: () -> Unit,
    onApiEnd: () -> Unit,
    onSuccess: () -> Unit
) {
    // The caller's start hook runs before any work, and it runs again on every retry, because a
    // retry re-enters this function.
    onApiStart()
    val isLoggedIn = this.isLoggedInUser()
    var customerName = ""
    var customerEmail = ""
    var customerPhone = ""
    var bearerToken: String? = null
    if (isLoggedIn) {
        // The token gets the "Bearer " prefix, so it is never blank for a signed-in user, and the
        // check at the call selection always picks the authenticated endpoint.
        bearerToken = "Bearer ${this.getUserBearerToken()}"
        // If no customer is stored, the safe call yields null, and toString turns it into the text
        // "null" for the name and email. The phone falls back to an empty string instead.
        customerName = this.getUserCustomer()?.fullName.toString()
        customerEmail = this.getUserCustomer()?.email.toString()
        customerPhone = this.getUserCustomer()?.cell ?: ""
    } else {
        // Guests send a fixed placeholder name and empty contact fields.
        customerName = "guest_android"
        customerEmail = ""
        customerPhone = ""
    }
    // The client matches the login state, so guests call without the auth layer.
    val client = if (isLoggedIn) {
        NetworkClient.getClient()
    } else {
        NetworkClient.getClientWithoutAuth()
    }
    val webInterface = NetworkClient.createService(
        client,
        WebInterfaceKt::class.java,
        "https://api.zakat-payments.example/api/"
    )
    val request = SSLZakatPaymentRequest(
        productId = productId,
        totalAmount = amount,
        currency = currencyCode,
        customerName = customerName,
        email = customerEmail,
        cell = customerPhone,
        appName = "mb_android"
    )
    Log.d("BINIYOG_ONLINE", "callSslCommercePaymentApi: $request")
    Log.d("BINIYOG_ONLINE", "callSslCommercePaymentApi2: ${request.toJson}")
    // A null token (guest) routes to the endpoint that needs no login.
    val call: Call<String> = if (!bearerToken.isNullOrBlank()) {
        webInterface.onlineZakatPayment(bearerToken, request)
    } else {
        webInterface.onlineZakatPaymentWithoutLogin(request)
    }
    // Error bodies pass through the 401 check first. The lambda here runs only when no retry
    // happens: it shows the generic message and runs the end hook.
    val errorResponse: (String?) -> Unit = { response ->
        reRegistrationCallMethodAgain(
            this@callSslCommerceZakatPaymentApi,
            productId,
            currencyCode,
            amount,
            onApiStart,
            onApiEnd,
            onSuccess,
            response
        ) {
            showDebugLongToast(this@callSslCommerceZakatPaymentApi, response.toString())
            Log.d("BINIYOG_ONLINE", "errorResponse = $response")
            this@callSslCommerceZakatPaymentApi.showShortToast(Constants.localizedString.somethingIsWrong)
            onApiEnd()
        }
    }
    // Transport failures carry no status, so they never retry. Clearing the flag lets a later call
    // register again.
    val onError: (Throwable) -> Unit = { t ->
        zakatReRegistrationAttempted = false
        showDebugLongToast(this@callSslCommerceZakatPaymentApi, t.toString())
        Log.d("BINIYOG_ONLINE", "onError = $t")
        this@callSslCommerceZakatPaymentApi.showShortToast(Constants.localizedString.somethingIsWrong)
        onApiEnd()
    }
    // The request runs asynchronously, and its outcome is reported only through these callbacks.
    call.enqueue(object : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            if (response.isSuccessful) {
                val successResponse = response.body()
                showDebugLongToast(this@callSslCommerceZakatPaymentApi, successResponse.toString())
                Log.d("BINIYOG_ONLINE", "successResponse = $successResponse")
                // The end hook runs before the body is parsed, so a retry started below pairs its
                // own start hook with this.
                onApiEnd()
                var gatewayPageURL = ""
                successResponse?.let { responseString ->
                    try {
                        // The success body also passes through the status check, so a body
                        // carrying error.status 401 starts re-registration and a retry
                        // instead of opening the gateway page.
                        reRegistrationCallMethodAgain(
                            this@callSslCommerceZakatPaymentApi,
                            productId,
                            currencyCode,
                            amount,
                            onApiStart,
                            onApiEnd,
                            onSuccess,
                            responseString
                        ) {
                            // A body that is not JSON throws here. The outer catch handles it, and
                            // the URL stays blank.
                            val jsonObject = JSONObject(responseString)
                            // optString returns an empty string when the key is missing, and that
                            // leads to the error toast further down.
                            gatewayPageURL = jsonObject.optString("GatewayPageURL")
                            if (gatewayPageURL.isNotBlank()) {
                                // Custom Tab
                                val rootView = this@callSslCommerceZakatPaymentApi.findViewById<View>(android.R.id.content)
                                openCustomTab(
                                    CustomTabParams(
                                        activity = this@callSslCommerceZakatPaymentApi,
                                        rootView = rootView,
                                        colorUtils = this@callSslCommerceZakatPaymentApi.colorUtils,
                                        colorModel = this@callSslCommerceZakatPaymentApi.colorModel
                                    ),
                                    Constants.localizedString.biniyog,
                                    gatewayPageURL
                                )
                                // The success hook runs only after a non-blank gateway URL has
                                // been opened.
                                onSuccess()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        gatewayPageURL = ""
                    }
                }
                // The URL stays blank when parsing fails, when the key is absent, or when a retry
                // round was started instead.
                if (gatewayPageURL.isBlank()) {
                    this@callSslCommerceZakatPaymentApi.showShortToast(Constants.localizedString.somethingIsWrong)
                }
            } else {
                errorResponse?.invoke(try {
                    // An unreadable error body becomes "Unknown error". That is not JSON, so its
                    // status stays -1 and it ends in the fallback.
                    response.errorBody()?.string() ?: "Unknown error"
                } catch (e: Exception) {
                    "Unknown error"
                })
            }
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            onError?.invoke(t)
        }
    })
}

// Set while one re-registration and retry round is in progress, so a repeated 401 ends the flow.
private var zakatReRegistrationAttempted = false

/**
 * Extracts error.status from a response and either starts one re-registration and retry round or
 * calls onFailure. For example, {"error":{"status":401}} on a first attempt retries, while
 * {"error":{"status":500}}, plain text or null goes to onFailure.
 */
private fun reRegistrationCallMethodAgain(
    activity: BaseActivity,
    productId: Int,
    currencyCode : String,
    amount : Double,
    onApiStart: () -> Unit,
    onApiEnd: () -> Unit,
    onSuccess: () -> Unit,
    response: String?,
    onFailure: () -> Unit
) {
    Log.d("BINIYOG_ONLINE", "reRegistrationCallMethodAgain: $response")
    // -1 marks "no status found": a null response, a parse failure, or a missing "error" or
    // "status" key all leave it at -1.
    var statusCode = -1
    response?.let {
        try {
            val jsonObj = JSONObject(response)
            if (jsonObj.has("error")) {
                val errorObj = jsonObj.getJSONObject("error")
                if (errorObj.has("status")) {
                    statusCode = errorObj.getInt("status")
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
    }
    // Auth failure: register again, then retry the payment call
    if (statusCode == 401 && !zakatReRegistrationAttempted) {
        // The flag is set before registering, so a 401 on the retried call takes the else branch.
        zakatReRegistrationAttempted = true
        println("Unauthorized access! (401)")
        showDebugShortToast(activity, "status == 401")
        // The retry repeats the whole payment call with the same arguments once; a further auth
        // error goes to onFailure.
        val registrationHelper = RegistrationHelper(activity, positiveCallBack = {
            activity.callSslCommerceZakatPaymentApi(
                productId = productId,
                currencyCode = currencyCode,
                amount = amount,
                onApiStart = onApiStart,
                onApiEnd = onApiEnd,
                onSuccess = onSuccess
            )
        })
        // The payment is retried only if RegistrationHelper invokes positiveCallBack.
        registrationHelper.reRegistration()
    } else {
        // Clearing the flag on every other path lets a later, separate payment attempt register
        // again.
        zakatReRegistrationAttempted = false
        onFailure()
    }
}
