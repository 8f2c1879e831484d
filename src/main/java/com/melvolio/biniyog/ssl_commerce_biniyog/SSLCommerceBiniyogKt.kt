/*
 * Sends a payment request for a membership to the payment server and, when it succeeds, opens the
 * page named by data.GatewayPageURL in the response in a custom tab. Both success bodies and error
 * bodies go through reRegistrationCallMethodAgain, which reads a top-level "status" field. On a
 * first 401 it re-registers the user and retries the whole call; otherwise it runs the fallback
 * block passed in. A file-level flag shared by all calls allows only one retry round; it is
 * cleared when a round ends some other way or the network call fails.
 */
package com.melvolio.biniyog.ssl_commerce_biniyog

import android.content.Context
import android.util.Log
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
import com.melvolio.model.biniyog.MembershipId
import com.melvolio.model.biniyog.SSLPaymentRequest
import com.melvolio.webapi.WebInterfaceKt
import com.utils.CustomTabParams
import com.utils.openCustomTab
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Starts an online payment for the membership and opens the returned gateway page in a custom tab.
 * If the server answers with status 401, the user is re-registered and the whole call is
 * repeated once with the same arguments and callbacks.
 */
fun BaseActivity.callSslCommercePaymentApi(
    membershipId: MembershipId,
    currencyCode: String,
    amount: Double,
    onApiStart: () -> Unit,
    onApiEnd: () -> Unit,
    onSuccess: () -> Unit
) {
    // Runs again on each retry, because the retry re-enters this function with the same callbacks.
    onApiStart.invoke()

    val isLoggedIn = this.isLoggedInUser()
    var bearerToken: String? = null
    var customerPhone = ""

    // For a guest, bearerToken stays null and cell is sent as "", so the without-login endpoint is
    // used below.
    if (isLoggedIn) {
        bearerToken = "Bearer ${this.getUserBearerToken()}"
        val customer = this.getUserCustomer()
        customerPhone = customer?.cell ?: ""
    }

    // The authenticated client is paired with logged-in users only, matching the endpoint chosen
    // below.
    val webInterfaceKt = NetworkClient.createService(
        if (isLoggedIn) NetworkClient.getClient() else NetworkClient.getClientWithoutAuth(),
        WebInterfaceKt::class.java,
        "https://api.payments.example/app-payment/"
    )
    val request = SSLPaymentRequest(
        amount = amount,
        membershipId = membershipId.value,
        currency = currencyCode,
        cell = customerPhone,
        appName = "mb_android"
    )
    Log.d("BINIYOG_ONLINE", "callSslCommercePaymentApi: $request")
    Log.d("BINIYOG_ONLINE", "callSslCommercePaymentApi2: ${request.toJson}")

    // A non-blank token selects the authenticated endpoint; otherwise the request goes out without
    // an Authorization value.
    val call = if (isLoggedIn && !bearerToken.isNullOrBlank()) {
        webInterfaceKt.onlinePayment("$bearerToken", request)
    } else {
        webInterfaceKt.onlinePaymentWithoutLogin(request)
    }

    // Error bodies are checked for status 401 first. The generic error toast and onApiEnd
    // run only when no re-registration is started.
    val errorResponse: (String) -> Unit = { errorBody ->
        reRegistrationCallMethodAgain(
            this,
            membershipId,
            currencyCode,
            amount,
            onApiStart,
            onApiEnd,
            onSuccess,
            errorBody
        ) {
            showDebugLongToast(this, "$errorBody")
            Log.d("BINIYOG_ONLINE", "errorResponse = $errorBody")
            this.showShortToast(Constants.localizedString.somethingIsWrong)
            onApiEnd.invoke()
        }


    }

    // Clearing the flag on a transport failure lets a later call start its own re-registration
    // round.
    val onError: (Throwable) -> Unit = { t ->
        biniyogReRegistrationAttempted = false
        showDebugLongToast(this, "$t")
        Log.d("BINIYOG_ONLINE", "onError = $t")
        this.showShortToast(Constants.localizedString.somethingIsWrong)
        onApiEnd.invoke()
    }

    // The body arrives as a raw string and is parsed by hand with JSONObject in both branches.
    call.enqueue(object : Callback<String?> {
        override fun onResponse(call: Call<String?>, response: Response<String?>) {
            if (response.isSuccessful) {
                val successResponse = response.body()
                showDebugLongToast(this@callSslCommercePaymentApi, "$successResponse")
                Log.d("BINIYOG_ONLINE", "successResponse = $successResponse")
                // The end callback fires before the body is parsed, so a loader is hidden even if
                // a re-registration follows.
                onApiEnd.invoke()
                var gateWay = ""
                successResponse?.let { responseBody ->
                    try {
                       // A successful HTTP response can still carry status 401 in its body.
                       // In that case re-registration runs instead of opening the gateway, and
                       // gateWay stays blank.
                       reRegistrationCallMethodAgain(
                            this@callSslCommercePaymentApi,
                            membershipId,
                            currencyCode,
                            amount,
                            onApiStart,
                            onApiEnd,
                            onSuccess,
                            responseBody
                        ) {
                            // A body without "data" or without "GatewayPageURL" yields "", so no
                            // tab opens and onSuccess is not called.
                            val jsonObject = JSONObject(responseBody)
                            val dataObject = jsonObject.optJSONObject("data")
                            gateWay =
                                dataObject?.optString("GatewayPageURL") ?: ""

                            if (gateWay.isNotBlank()) {
                                openCustomTab(
                                    CustomTabParams(
                                        activity = this@callSslCommercePaymentApi,
                                        rootView = this@callSslCommercePaymentApi.findViewById(android.R.id.content),
                                        colorUtils = this@callSslCommercePaymentApi.colorUtils,
                                        colorModel = this@callSslCommercePaymentApi.colorModel
                                    ), Constants.localizedString.biniyog, gateWay
                                )
                                onSuccess.invoke()
                            }
                        }
                    } catch (e: Exception) {
                        // JSONObject throws here when the body is not valid JSON; that body
                        // already gave status -1 and fell through to this block.
                        e.printStackTrace()
                        gateWay = ""
                    }
                }

                // A blank gateway covers a null body, a missing URL and a parse failure, and each
                // shows the generic toast.
                if (gateWay.isBlank()) {
                    this@callSslCommercePaymentApi.showShortToast(Constants.localizedString.somethingIsWrong)
                }
            } else {
                try {
                    // string() reads the error body once. The "Unknown error" text is not JSON, so
                    // it parses to status -1 and leads to the generic error path.
                    val errorBody = response.errorBody()?.string() ?: "Unknown error"
                    errorResponse.invoke("$errorBody")
                } catch (e: Exception) {
                    errorResponse.invoke("Unknown error")
                }
            }
        }

        override fun onFailure(call: Call<String?>, t: Throwable) {
            onError.invoke(t)
        }
    })
}

// Set while one re-registration and retry round is in progress, so a repeated 401 ends the flow.
private var biniyogReRegistrationAttempted = false

/**
 * The final onError block is the fallback. It runs for every outcome except a first 401, and on
 * the success path it is where the gateway page gets opened.
 */
private fun reRegistrationCallMethodAgain(
    activity: BaseActivity,
    membershipId: MembershipId,
    currencyCode: String,
    amount: Double,
    onApiStartAgain: () -> Unit,
    onApiEndAgain: () -> Unit,
    onSuccessAgain: () -> Unit,
    responseBody: String?,
    onError: () -> Unit
) {
    Log.d("BINIYOG_ONLINE","reRegistrationCallMethodAgain: ${responseBody}")
    // optInt also accepts a numeric string, so {"status":"401"} gives 401. A missing field, a null
    // body or invalid JSON gives -1.
    val statusCode = try {

        responseBody?.let {
            val jsonObject = JSONObject(it)
            jsonObject.optInt("status", -1) // Return status or -1 if invalid
        } ?:-1
    } catch (e: Exception) {
        // Log the error for debugging
        Log.e("BINIYOG_ONLINE", "JSON parsing error: ${e.message}")
        -1 // Default value for invalid JSON
    }

    Log.d("BINIYOG_ONLINE","Parsed statusCode = $statusCode")

    // For example, a first {"status":401} sets the flag and re-registers. If the retry answers 401
    // again, the flag is already set, so the else branch clears it and runs the fallback.
    when {
        // Re-register the user and retry the payment when the request is unauthorised
        statusCode == 401 && !biniyogReRegistrationAttempted -> {
            biniyogReRegistrationAttempted = true
            println("Unauthorized access! (401)")
            showDebugShortToast(activity, "status == 401")
            // After a successful re-registration the payment is retried from the start once; a
            // further 401 runs onError.
            RegistrationHelper(
                activity, positiveCallBack = {
                    activity.callSslCommercePaymentApi(
                        membershipId,
                        currencyCode,
                        amount,
                        onApiStartAgain,
                        onApiEndAgain,
                        onSuccessAgain
                    )

                }
            ).reRegistration()
        }

        else -> {
            // Clearing the flag here ends the round, so a 401 in a later, separate call can
            // re-register again.
            biniyogReRegistrationAttempted = false
            onError.invoke()
        }
    }
}
