/*
 * Keeps the locally stored subscription in step with the server and sets the global
 * Constants.SUBSCRIPTION_AD_SHOW flag from it. The JSON stored under KEY_SUBSCRIBED_DATA is the
 * shared state: checkAndProcessSubscription acts only when it is non-empty, revalidates it offline
 * at once, and asks the server for fresh data through Retrofit when the network is up and
 * KotlinUtils.willShowByTime allows. Validation funnels into processAndCheckSubscription, which
 * either rewrites the stored JSON and hides ads or clears it to an empty string and shows ads. The
 * date helpers turn the start and end timestamps into ModelDate pairs for the expiry test and the
 * day count.
 */
package com.melvolio.salattime.messages_ads_infos

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.melvolio.core_module.getDeviceToken
import com.melvolio.webapi.APIService
import com.melvolio.webapi.WebInterface
import com.melvolio.core_module.sign_in_helper.Subscription
import com.melvolio.core_module.sign_in_helper.SubscriptionData
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.Utils
import com.utils.alertdialog.ConfirmationDialog
import com.utils.getUserBearerToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.reRegistrationException

class SubscriptionUtils(private val activity: Activity) {
    private val LOG_TAG = "DREG_SUBSCRIPTION"

    /**
     * The quoted 'Z' is matched as a literal character, so timestamps are read in the device's
     * default time zone.
     */
    private val subscriptionDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * With nothing stored there is no subscription to check, so no network call is made and the ad
     * flag is left as it is.
     */
    fun checkAndProcessSubscription() {
        val subscriptionData = Utils.getString(activity, Constants.KEY_SUBSCRIBED_DATA)
        if (!subscriptionData.isNullOrEmpty()) {
            callSubscriptionApi()
        }
    }

    private fun callSubscriptionApi() {
        // The offline path is taken when there is no network or when KotlinUtils.willShowByTime,
        // given SUBSCRIPTION_LOAD_TIME and 24, returns false.
        if (!NetworkUtilsKotlin.isNetworkAvailable(activity) || !KotlinUtils.willShowByTime(
                activity,
                Constants.SUBSCRIPTION_LOAD_TIME,
                24
            )
        ) {
            Log.d(LOG_TAG, "offline_subscription")
            processAndCheckOfflineSubscription()
            return
        }
        Log.d(LOG_TAG, "online_subscription")
        // The stored copy is validated before the request so the ad flag is correct right away;
        // the asynchronous response may then overwrite it.
        processAndCheckOfflineSubscription()

        val deviceToken = activity.getDeviceToken()
        val bearerToken = activity.getUserBearerToken()
        Log.d(LOG_TAG, "SUBSCRIPTION_URL: customer/check-subscription")
        Log.d(LOG_TAG, "DEVICE_TOKEN: $deviceToken")

        val service: WebInterface =
            APIService(activity).createService(WebInterface::class.java, "https://api.salat-app.example/quran-hadith/api/")
        service.getSubscriptionData(bearerToken, "customer/check-subscription", deviceToken)
            .enqueue(object : Callback<SubscriptionData?> {
                override fun onResponse(
                    call: Call<SubscriptionData?>,
                    response: Response<SubscriptionData?>
                ) {
                    // The body is read before isSuccessful is checked, so an error response still
                    // logs (as null) and then drops to the offline fallback.
                    val subscriptionData = response.body()
                    Log.d(LOG_TAG, "online_response: " + Gson().toJson(subscriptionData))
                    var isOnlineProcessComplete = false
                    if (response.isSuccessful) {
                        Log.d(LOG_TAG, "response.isSuccessful")
                        val subscription = subscriptionData?.data
                        if (subscription != null) {
                            processAndCheckSubscription(subscription)
                            // The load time is saved only after a successful, non-empty response,
                            // so failures leave the next launch eligible for another request.
                            KotlinUtils.saveCurrentTime(activity, Constants.SUBSCRIPTION_LOAD_TIME)
                            isOnlineProcessComplete = true
                        }
                    }
                    // A failed status or a missing data object revalidates the stored copy, which
                    // may have expired since the earlier check.
                    if (!isOnlineProcessComplete) {
                        Log.d(LOG_TAG, "isOnlineProcessComplete not")
                        processAndCheckOfflineSubscription()
                    }
                    // Called for every response, successful or not, with its HTTP status code.
                    reRegistrationException(activity, "callSubscriptionApi", response.code())
                }

                override fun onFailure(call: Call<SubscriptionData?>, t: Throwable) {
                    Log.d(LOG_TAG, "onFailure: " + t.message)
                    processAndCheckOfflineSubscription()
                    reRegistrationException(activity, t, "callSubscriptionApi - onFailure")
                }
            })
    }

    private fun processAndCheckOfflineSubscription() {
        val subscriptionData = Utils.getString(activity, Constants.KEY_SUBSCRIBED_DATA)
        // Nothing stored (e.g. already cleared) leaves nothing to check
        val subscription = Gson().fromJson(subscriptionData, Subscription::class.java) ?: return
        processAndCheckSubscription(subscription)
    }

    /**
     * Public so callers can also validate a freshly obtained Subscription; the result replaces or
     * clears the stored JSON.
     */
    fun processAndCheckSubscription(subscription: Subscription) {
        val currentTime = Calendar.getInstance()
        val endDate = getSubscriptionEndDate(subscription).dateAsCalendar
        val isSubscriptionPeriodStillExists =
            endDate == null || currentTime.before(endDate) || currentTime == endDate
        Log.d(
            LOG_TAG,
            "status == " + subscription.status
                    + " && expired == " + subscription.expired
                    + " && isSubscriptionPeriodStillExists == " + isSubscriptionPeriodStillExists
        )
        // status must be exactly true and expired exactly false; a null in either field clears the
        // subscription.
        if (subscription.status == true && subscription.expired == false && isSubscriptionPeriodStillExists) {
            processSubscriptionValue(subscription)
        } else {
            clearSubscription()
        }
    }

    private fun processSubscriptionValue(subscription: Subscription) {
        val convertedSubscription = Gson().toJson(subscription)
        saveSubscription(convertedSubscription)
        Log.d(LOG_TAG, "subscription: $convertedSubscription")
        // Global flag read elsewhere; false means ads are hidden while the subscription is active.
        Constants.SUBSCRIPTION_AD_SHOW = false
    }

    fun clearSubscription() {
        // An empty string, not a removed key, marks "no subscription", which
        // checkAndProcessSubscription and getSubscriptionEndDate treat as absent.
        saveSubscription("")
        Constants.SUBSCRIPTION_AD_SHOW = true
    }

    private fun saveSubscription(subscriptionStr: String) {
        Utils.putString(activity, Constants.KEY_SUBSCRIBED_DATA, subscriptionStr)
    }

    /**
     * Returns ModelDate(null, null) when nothing is stored.
     */
    fun getSubscriptionEndDate(): ModelDate {
        var endDate = ModelDate(null, null)
        val subscriptionStr = Utils.getString(activity, Constants.KEY_SUBSCRIBED_DATA)
        if (!subscriptionStr.isNullOrEmpty()) {
            val subs = Gson().fromJson(subscriptionStr, Subscription::class.java)
            endDate = getSubscriptionEndDate(subs)
        }
        return endDate
    }

    fun getSubscriptionDays(): Long {
        val subscriptionStr = Utils.getString(activity, Constants.KEY_SUBSCRIBED_DATA)
        if (!subscriptionStr.isNullOrEmpty()) {
            val subs = Gson().fromJson(subscriptionStr, Subscription::class.java)
            val startDate = getSubscriptionStartDate(subs).dateAsCalendar
            val endDate = getSubscriptionEndDate(subs).dateAsCalendar
            if (startDate != null && endDate != null) {
                val millis = endDate.timeInMillis - startDate.timeInMillis
                // toDays truncates, so a gap of 36 hours gives 1.
                val subscriptionDays = TimeUnit.MILLISECONDS.toDays(millis)
                Log.d(LOG_TAG, "days: $subscriptionDays")
                return subscriptionDays
            }
        }
        // -1 means no stored subscription or a start or end date that is missing or fails to
        // parse.
        return -1
    }

    private fun getSubscriptionStartDate(subscription: Subscription): ModelDate {
        val date = parseAndFormatDate(subscription.startDate, subscriptionDateFormat)
        return ModelDate(date.dateAsString, date.dateAsCalendar)
    }

    private fun getSubscriptionEndDate(subscription: Subscription): ModelDate {
        val date = parseAndFormatDate(subscription.endDate, subscriptionDateFormat)
        return ModelDate(date.dateAsString, date.dateAsCalendar)
    }

    /**
     * Used for both start and end dates despite the parameter name. A blank input comes back
     * unchanged with a null calendar.
     */
    private fun parseAndFormatDate(endDate: String?, format: String): ModelDate {
        var endDateStr: String? = endDate
        var calendar: Calendar? = null
        if (!endDate.isNullOrBlank()) {
            val simpleDateFormat = SimpleDateFormat(format)
            try {
                val date = simpleDateFormat.parse(endDate)
                Log.d(LOG_TAG, "date: $date")
                val parsedDate = parseDate(date)
                endDateStr = parsedDate.dateAsString
                calendar = parsedDate.dateAsCalendar
                Log.d(LOG_TAG, "endDateStr: $endDateStr")
            } catch (e: ParseException) {
                e.printStackTrace()
                // On a parse failure the raw string is kept, the calendar stays null and a dialog
                // is shown; callers then treat the date as missing.
                ConfirmationDialog(activity).showDialog(
                    "Subscription Error",
                    "Subscription date parsing issue: $e"
                )
            }
        }
        return ModelDate(endDateStr, calendar)
    }

    /**
     * Pairs the display form of a date with its Calendar; either part may be null when the input
     * is missing or fails to parse.
     */
    data class ModelDate(val dateAsString: String?, val dateAsCalendar: Calendar?)

    private fun parseDate(date: Date): ModelDate {
        val cal = Calendar.getInstance()
        cal.time = date
        /**
         * Calendar.MONTH is zero-based, hence the +1; nothing is zero-padded, so day 5 with MONTH
         * 0 gives a string starting "5-1-".
         */
        return ModelDate(
            "${cal[Calendar.DAY_OF_MONTH]}" +
                    "-${cal[Calendar.MONTH] + 1}" +
                    "-${cal[Calendar.YEAR]}", cal
        )
    }
}
