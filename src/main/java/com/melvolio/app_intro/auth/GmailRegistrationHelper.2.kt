package com.melvolio.app_intro.auth

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.getDeviceToken
import com.melvolio.core_module.getFloatPrefValueNullable
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.setUserResponse
import com.melvolio.subscription.SubscriptionUtils
import com.melvolio.webapi.WebInterfaceKt
import com.utils.Utils
import com.utils.tasks.InCompleteTasks
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers a Google-signed-in user with the login API on an unauthenticated client; exactly one
 * of the two callbacks runs, and only the failure path signs out of Firebase.
 */
fun Context.autoRegistration(
    name: String,
    email: String,
    profileImage: String,
    onRegistrationFinished: (String) -> Unit,
    onRegistrationFailed: ((String) -> Unit)? = null
) {
    val context = this
    val cityName = context.getStringPrefValue("city_name")
    val countryCode = context.getStringPrefValue("country_code")
    // Missing prefs still yield a string, so the address is never null even when city and country
    // are unknown.
    val address = "$cityName __ $countryCode"
    // Latitude and longitude stay null rather than defaulting to zero when no location was saved.
    val latitude = context.getFloatPrefValueNullable("lat")?.toString()
    val longitude = context.getFloatPrefValueNullable("lng")?.toString()

    Log.d("REGISTRATION", "profileImage: $profileImage")

    val client = NetworkClient.getClientWithoutAuth()
    val webInterface =
        NetworkClient.createService(
            client,
            WebInterfaceKt::class.java,
            "https://login.api-host.example/v2/"
        )

    val call =
        webInterface.requestForRegistration(
            name, // name
            "google", // source
            email, // email
            profileImage, // imageURL
            context.getDeviceToken(), // token
            address, // address
            latitude, // latitude
            longitude, // longitude
            Constants.LANGUAGE_CODE
        )

    // A null call means no request is sent and neither callback ever fires.
    call?.enqueue(
        object : Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.isSuccessful) {

                    InCompleteTasks.userRegistrationSuccessful(context)

                    val userResponse = response.body()

                    Log.d("REGISTRATION", "userResponse: ${Gson().toJson(userResponse)}")

                    // The response is stored before the bearer token is read, since that read
                    // relies on this stored value.
                    context.setUserResponse(userResponse)

                    val token = context.getUserBearerToken()
                    token?.let {
                        Log.d("REGISTRATION", "Bearer token received")
                    }

                    val subscriptionUtils = SubscriptionUtils(context)
                    // Old subscription state is cleared first so a user without a subscription in
                    // the response ends up with none.
                    subscriptionUtils.clearSubscription()
                    userResponse?.data?.subscription?.let {
                        subscriptionUtils.processAndCheckSubscription(it)
                    }

                    Utils.setServerApiValues(context)

                    onRegistrationFinished(
                        if (isBanglaLanguage()) "রেজিস্ট্রেশন সম্পন্ন হয়েছে" else "Registration Complete."
                    )
                } else {

                    // The localized base message is always kept; the server's "error" field or
                    // "Failed!" is appended on a new line.
                    var errorString =
                        if (isBanglaLanguage()) "রেজিস্ট্রেশন ব্যার্থ হয়েছে…" else "Registration Failed…"
                    try {
                        val errorBody = response.errorBody()?.byteStream()
                        val json = errorBody?.bufferedReader()?.use {
                            it.readText()
                        }
                        try {
                            // A null or non-JSON body, or a missing "error" key, throws here and
                            // falls back to "Failed!".
                            errorString += "\n${JSONObject(json).getString("error")}"
                        } catch (_: Exception) {
                            errorString += "\nFailed!"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    ErrorLogHandler(
                        context,
                        "GoogleSignIn",
                        "Error with Our Api",
                        "Response Code:${response.code()} Cause:${response.message()}"
                    )

                    // Signing out of Firebase keeps it from holding a session the backend never
                    // registered.
                    FirebaseAuth.getInstance().signOut()

                    Log.d("REGISTRATION", "errorMessage: $errorString")
                    Log.d("REGISTRATION", "errorCode: ${response.code()}")
                    onRegistrationFailed?.invoke(errorString)
                }
            }

            // Network failures only report a message; unlike the error branch, they neither log to
            // ErrorLogHandler nor sign out.
            override fun onFailure(
                call: Call<UserResponse>,
                t: Throwable
            ) {
                Log.d("REGISTRATION", "errorMessage 2: ${t.message}")
                onRegistrationFailed?.invoke(
                    if (isBanglaLanguage()) "রেজিস্ট্রেশনে একটি ত্রুটি ধরা পড়েছে…" else "Failed To Registration…"
                )
            }
        }
    )
}
