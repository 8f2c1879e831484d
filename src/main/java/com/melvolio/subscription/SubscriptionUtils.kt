/*
 * Decides whether the user still holds an active subscription and turns ads on or off to match. A
 * subscription saved locally as JSON is checked against its status, expired flag and end date.
 * When the network is up and the reload gate allows it, a server copy is fetched, and that copy
 * replaces the saved one. Each check ends in one of two outcomes: the JSON is saved again and
 * Constants.SUBSCRIPTION_AD_SHOW is set to false, or an empty string is saved and the flag is set
 * to true. Helpers parse the stored start and end dates for display and for counting days.
 */
package com.melvolio.subscription

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.melvolio.core_module.getDeviceToken
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.sign_in_helper.Subscription
import com.melvolio.core_module.sign_in_helper.SubscriptionData
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.webapi.WebInterface
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.Utils
import com.utils.alertdialog.ConfirmationDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionUtils(private val context: Context) {
    private val LOG_TAG: String = "SUBSCRIPTION"

    /**
     * The quoted 'Z' is matched as a literal character, so SimpleDateFormat reads the time in the
     * device's default time zone. Input must include milliseconds.
     */
    private val subscriptionDateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Nothing happens unless a subscription was saved before. After clearSubscription stores an
     * empty string, later calls do nothing.
     */
    fun checkAndProcessSubscription() {
        val subscriptionPref = Utils.getString(context, Constants.KEY_SUBSCRIBED_DATA)
        if (!subscriptionPref.isNullOrEmpty()) {
            callSubscriptionApi()
        }
    }

    private fun callSubscriptionApi() {
        if (NetworkUtilsKotlin.isNetworkAvailable(context)) {
            // When this gate refuses, control falls through to the offline check at the end, so
            // the saved copy is still evaluated.
            if (KotlinUtils.willShowByTime(
                    context,
                    Constants.SUBSCRIPTION_LOAD_TIME, 24
                )
            ) {
                Log.d(LOG_TAG, "online_subscription")
                // Runs the saved copy first so ads are settled at once, before the asynchronous
                // server reply arrives.
                processAndCheckOfflineSubscription()

                val DEVICE_TOKEN = context.getDeviceToken()
                val bearerToken = context.getUserBearerToken()
                val SUBSCRIPTION_URL = "customer/check-subscription"

                Log.d(LOG_TAG, "bearerToken: ${if (bearerToken.isNullOrEmpty()) "empty" else "present"}")
                Log.d(LOG_TAG, "SUBSCRIPTION_URL: $SUBSCRIPTION_URL")
                Log.d(LOG_TAG, "DEVICE_TOKEN: $DEVICE_TOKEN")

                val retrofit = NetworkClient.getClient()
                val webInterface =
                    NetworkClient.createService(
                        retrofit,
                        WebInterface::class.java,
                        "https://api.subscriptions.example/quran-hadith/api/"
                    )

                webInterface.getSubscriptionData(
                    bearerToken, SUBSCRIPTION_URL, DEVICE_TOKEN
                ).enqueue(object : Callback<SubscriptionData> {
                    override fun onResponse(
                        call: Call<SubscriptionData>, response: Response<SubscriptionData>
                    ) {
                        val subscriptionData = response.body()
                        Log.d(LOG_TAG, "online_response: ${Gson().toJson(subscriptionData)}")

                        // The load time is saved only after a successful body with non-null data.
                        // A failed or empty reply leaves the gate open for the next call.
                        if (response.isSuccessful) {
                            Log.d(LOG_TAG, "response.isSuccessful")
                            val modelSubscribed = subscriptionData?.data
                            if (modelSubscribed != null) {
                                processAndCheckSubscription(modelSubscribed)
                                KotlinUtils.saveCurrentTime(context, Constants.SUBSCRIPTION_LOAD_TIME)
                                // Returning here skips the offline fallback below, so the server
                                // copy wins.
                                return
                            }
                        }
                        Log.d(LOG_TAG, "isOnlineProcessComplete not")
                        processAndCheckOfflineSubscription()
                    }

                    override fun onFailure(call: Call<SubscriptionData>, t: Throwable) {
                        Log.d(LOG_TAG, "onFailure: ${t.message}")
                        processAndCheckOfflineSubscription()
                    }
                })
                // Without this return, the offline branch below would also run after the request
                // was queued.
                return
            }
        }
        Log.d(LOG_TAG, "offline_subscription")
        processAndCheckOfflineSubscription()
    }

    /**
     * Reads and decodes the saved JSON, then applies the same rules as the server path.
     */
    private fun processAndCheckOfflineSubscription() {
        val subscriptionPref = Utils.getString(context, Constants.KEY_SUBSCRIBED_DATA)
        val subscription = Gson().fromJson(subscriptionPref, Subscription::class.java)
        processAndCheckSubscription(subscription!!)
    }

    /**
     * status and expired are compared with true and false directly, so a null in either one counts
     * as inactive. For example, status true with expired null clears the subscription.
     */
    fun processAndCheckSubscription(subscription: Subscription) {
        val currentDate = Calendar.getInstance()
        val endDate = getSubscriptionEndDate(subscription).dateAsCalendar

        // A missing end date counts as a period that is still running
        val isSubscriptionPeriodStillExists =
            endDate == null || currentDate.before(endDate) || currentDate == endDate

        Log.d(
            LOG_TAG, "status == ${subscription.status} && " +
                    "expired == ${subscription.expired} && " +
                    "isSubscriptionPeriodStillExists == $isSubscriptionPeriodStillExists"
        )

        if (subscription.status == true &&
            subscription.expired == false &&
            isSubscriptionPeriodStillExists
        ) {
            processSubscriptionValue(subscription)
        } else {
            clearSubscription()
        }
    }

    /**
     * Saves the subscription again so the next offline check sees the newest copy, and hides ads.
     */
    private fun processSubscriptionValue(subscription: Subscription) {
        val subscriptionStr = Gson().toJson(subscription)
        saveSubscription(subscriptionStr)
        Log.d(LOG_TAG, "subscription: $subscriptionStr")
        Constants.SUBSCRIPTION_AD_SHOW = false
    }

    /**
     * An empty string makes the getters below report nothing: the end date is null and the day
     * count is -1.
     */
    fun clearSubscription() {
        saveSubscription("")
        Constants.SUBSCRIPTION_AD_SHOW = true
    }

    private fun saveSubscription(subscriptionStr: String) {
        Utils.putString(context, Constants.KEY_SUBSCRIBED_DATA, subscriptionStr)
    }

    /**
     * Pairs a display string with the parsed Calendar. The Calendar is null when the date is
     * missing or unparsable.
     */
    data class ModelDate(
        val dateAsString: String?,
        val dateAsCalendar: Calendar?
    )

    /**
     * Returns both fields null when nothing is saved.
     */
    fun getSubscriptionEndDate(): ModelDate {
        var endDate: String? = null
        var calendar: Calendar? = null
        val subscriptionPref = Utils.getString(context, Constants.KEY_SUBSCRIBED_DATA)
        if (!subscriptionPref.isNullOrEmpty()) {
            val subscription = Gson().fromJson(subscriptionPref, Subscription::class.java)
            return getSubscriptionEndDate(subscription!!)
        }
        return ModelDate(endDate, calendar)
    }

    /**
     * Returns -1 when nothing is saved or when either date fails to parse.
     */
    fun getSubscriptionDays(): Long {
        var diff: Long = -1
        val subscriptionPref = Utils.getString(context, Constants.KEY_SUBSCRIBED_DATA)
        if (!subscriptionPref.isNullOrEmpty()) {
            val subscription = Gson().fromJson(subscriptionPref, Subscription::class.java)!!

            val startDate = getSubscriptionStartDate(subscription).dateAsCalendar
            val endDate = getSubscriptionEndDate(subscription).dateAsCalendar

            if (startDate != null && endDate != null) {
                val differenceInMilliSecond: Long = endDate.timeInMillis - startDate.timeInMillis

                // DAYS.convert truncates toward zero, so a gap of 36 hours gives 1 day.
                diff = TimeUnit.DAYS.convert(differenceInMilliSecond, TimeUnit.MILLISECONDS)
                Log.d(LOG_TAG, "days: $diff")
            }
        }
        return diff
    }

    private fun getSubscriptionStartDate(subscription: Subscription): ModelDate {
        val modelDate = parseAndFormatDate(subscription.startDate, subscriptionDateFormat)
        val endDate = modelDate.dateAsString
        val commencementCalen = modelDate.dateAsCalendar
        return ModelDate(endDate, commencementCalen)
    }

    private fun getSubscriptionEndDate(subscription: Subscription): ModelDate {
        val modelDate = parseAndFormatDate(subscription.endDate, subscriptionDateFormat)
        val endDate = modelDate.dateAsString
        val calendarEnd = modelDate.dateAsCalendar
        return ModelDate(endDate, calendarEnd)
    }

    /**
     * On blank input, the input comes back unchanged with a null Calendar. On a parse failure, the
     * raw string is returned unchanged with a null Calendar, and callers treat that as no end
     * date.
     */
    private fun parseAndFormatDate(dateStr: String?, format: String): ModelDate {
        var endDate: String? = dateStr
        var calendar: Calendar? = null

        if (!endDate.isNullOrBlank()) {
            val pattern = SimpleDateFormat(format)

            try {
                val date = pattern.parse(endDate)
                Log.d(LOG_TAG, "date: $date")
                val modelDate = parseDate(date)
                endDate = modelDate.dateAsString
                calendar = modelDate.dateAsCalendar
                Log.d(LOG_TAG, "endDateStr: $endDate")

            } catch (e: ParseException) {
                e.printStackTrace()
                // The dialog needs an Activity, so a non-Activity context (such as an application
                // context) only prints the stack trace.
                if (context is Activity) {
                    val mDialog = ConfirmationDialog(context as Activity)
                    mDialog.showDialog("Subscription Error", "Subscription date parsing issue: $e")
                }
            }
        }

        return ModelDate(endDate, calendar)
    }

    private fun parseDate(date: Date): ModelDate {
        val formattedEndDate: String?

        val calendar = Calendar.getInstance()
        calendar.time = date

        // Values are not zero-padded, so the 5th of March becomes "5-3-" followed by the year.
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // Calendar.MONTH counts from zero, so 1 is added to show January as 1.
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val year = calendar.get(Calendar.YEAR).toString()

        formattedEndDate = "$day-$month-$year"

        return ModelDate(formattedEndDate, calendar)
    }
}
