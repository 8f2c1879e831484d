/*
 * Sends a one-off report to a feedback server when the prayer-time list is empty.
 * sendNamazFeedback checks a stored flag, the user's login state and the network, clears the flag,
 * then hands off to sendNamazFeedbackToServer. That method builds a form-field map with the
 * message and a timestamp, the customer's name and email, device, app version, language and
 * location. retrofitCallback then posts the map asynchronously through Retrofit. A successful body
 * comes back through onSuccess and is logged as JSON; a 400 error body is parsed into
 * ErrorPojoClass and logged.
 */
package com.melvolio.feedback

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.melvolio.BuildConfig
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserCustomer
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.webapi.WebInterface
import com.melvolio.webapi.feedback.ErrorPojoClass
import com.melvolio.webapi.feedback.Feedback
import com.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NamazFeedbackHelper(private val context: Context) {

    fun sendNamazFeedback(errorMessage: String) {
        Log.d("FEEDBACK", "errorMessage: $errorMessage")
        // The report is sent only once; the flag is cleared before sending
        if (Utils.getBoolean(context, "will_send_namaj_list_empty_2", true)) {
            // The flag is consumed only after the login and network checks pass; if either fails,
            // the flag stays true and the next call tries again.
            if (context.isLoggedInUser()) {
                if (Utils.isNetworkAvailable(context)) {
                    // Since the flag is cleared before any response arrives, a request that fails
                    // or gets a 400 is not retried on later calls.
                    Utils.putBoolean(context, "will_send_namaj_list_empty_2", false)
                    sendNamazFeedbackToServer(
                        subject = "Namaj List Empty",
                        message = "Namaj list is empty!!!\n\n$errorMessage"
                    ) { feedback ->
                        feedback?.let {
                            val gson = Gson()
                            val feedbackResponse = gson.toJson(it)
                            Log.d("FEEDBACK", "Feedback Response: $feedbackResponse")
                        }
                    }
                }
            }
        }
    }


    private fun sendNamazFeedbackToServer(
        subject: String,
        message: String,
        onSuccess: (Feedback?) -> Unit
    ) {
        val params = HashMap<String, String>()
        val customer = context.getUserCustomer()

        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("EEEE, MMMM d, yyyy 'at' h:mm a")
        val afterTime = sdf.format(calendar.time)
        val separator = "\n\n"
        // With subject "Namaj List Empty" and message "M", this gives "Namaj List Empty", a blank
        // line, then "M". An empty subject leaves just "M". The next line adds a blank line and a
        // timestamp: weekday, month name, day, year, "at", then 12-hour time with AM/PM.
        val updatedMsg = (if (com.melvolio.book_module.utility.Utils.isEmpty(subject)) "" else "$subject$separator") + message
        params["description"] = updatedMsg + separator + afterTime
        // With no signed-in customer, name and email are sent as empty strings.
        params["name"] = customer?.fullName ?: ""
        params["email"] = customer?.email ?: ""
        // SDK_INT is the numeric API level, so a value looks like "OS: 34, Brand: <brand>, Model:
        // <model>".
        params["device_model"] =
            "OS: " + Build.VERSION.SDK_INT + ", Brand: " + Build.BRAND + ", Model: " + Build.MODEL
        params["device_type"] = "Android"
        params["app_version_name"] = BuildConfig.VERSION_NAME
        params["app_version_code"] = BuildConfig.VERSION_CODE.toString()
        params["language"] =
            "Device Language: " + Utils.getDeviceLanguage() + ", App Language: " + Constants.LANGUAGE_CODE
        params["feedback_type_id"] = "1"

        val city = Utils.getString(context, "city_name")
        val countryCode = Utils.getString(context, "country_code")
        val district = Utils.getString(context, "district_name")

        // The district replaces the city only when all three hold: the app language is "bn" and
        // the country code is "bd" (both compared ignoring case), and the district is non-empty.
        // For example, language "bn", code "bd" and district "D" give "D, bd"; any other case
        // gives "<city>, <countryCode>".
        val location = if (Constants.LANGUAGE_CODE.equals(
                "bn",
                true
            ) && countryCode.equals("bd", true)
            && !com.melvolio.book_module.utility.Utils.isEmpty(district)
        ) "$district, $countryCode" else "$city, $countryCode"

        params["location"] = location

        retrofitCallback(params) { feedback ->
            onSuccess(feedback)
        }
    }

    /**
     * A new service is created on every call from the cached client without auth. enqueue returns
     * at once, and the result arrives later in the callback.
     */
    private fun retrofitCallback(
        params: HashMap<String, String>,
        onSuccess: (Feedback?) -> Unit
    ) {

        val retrofit = NetworkClient.getClientWithCacheWithoutAuth()
        val client = NetworkClient.createService(
            retrofit,
            WebInterface::class.java,
            "https://api.feedback.example/quran-hadith/api/"
        )
        client.sendFeedback(params).enqueue(object : Callback<Feedback> {
            override fun onResponse(call: Call<Feedback>, response: Response<Feedback>) {
                Log.d("FEEDBACK", "onResponse: ${response.code()}")
                // onSuccess runs only for 2xx responses; its body may be null, and the caller's
                // let then skips logging.
                if (response.isSuccessful) {
                    Log.d("FEEDBACK", "response: ${response.message()}")
                    onSuccess(response.body())
                }
                // The error body is read once as a string and parsed only for logging; any
                // exception from reading or parsing is caught inside this callback.
                if (response.code() == 400) {
                    try {
                        val errorResponse = response.errorBody()?.string()
                        Log.d("FEEDBACK", "errorResponse: $errorResponse")

                        val gson = Gson()
                        val errorObj = gson.fromJson(errorResponse, ErrorPojoClass::class.java)

                        Log.d("FEEDBACK", "error: ${errorObj.error}")
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<Feedback>, t: Throwable) {
            }
        })
    }
}
