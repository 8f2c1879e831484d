/*
 * Sends a stored action-counter JSON string to a stats web service when a time gate allows, then
 * clears the string and records the post time on success. postCounter reads the last post time
 * stored under STAT_POST_TIME and asks KotlinUtils.willShow, with that key and 7, whether to post.
 * Only then does it read the counter string and enqueue an asynchronous Retrofit call. Success
 * writes an empty counter and calls saveTime, while an error response or a network failure only
 * logs and leaves both values untouched for a later call.
 */
package com.melvolio.common

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.melvolio.core_module.isLollipop
import com.melvolio.webapi.APIServiceCached
import com.melvolio.webapi.WebInterface
import com.utils.Constants
import com.dorrovia.utils.Keys
import com.utils.KotlinUtils
import com.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CounterApiHandler(var activity: Activity) {

    private val gson = Gson()
    private val TAG = "DREG_ACTION"

    fun postCounter() {
        if (isLollipop()) {
            // The !! throws if Utils.getString returns null for this key, so postCounter needs it
            // to return a string.
            val lastSavedTime = Utils.getString(activity, Constants.STAT_POST_TIME)!!
            // When no time is stored yet, saveTime runs first so that willShow reads a stored
            // value.
            if (lastSavedTime.isEmpty()) {
                saveTime()
            }
            val willShowCounter = KotlinUtils.willShow(
                activity,
                Constants.STAT_POST_TIME,
                7
            )
            Log.d(TAG, "willShowCounter: $willShowCounter")
            if (willShowCounter) {
                val actionCounterValJson = getActionCounterValJson()
                // Only a null counter value skips the request, and an empty string is still sent.
                actionCounterValJson?.let {
                    Log.d(TAG, "actionCounter: $it")
                    APIServiceCached().createService(
                        WebInterface::class.java,
                        "https://api.stats.example/quran-hadith/api/"
                    ).sendStat(it)
                        .enqueue(object : Callback<String> {
                            override fun onResponse(
                                call: Call<String>,
                                response: Response<String>
                            ) {
                                // Clearing the counter and calling saveTime happen only here, so
                                // the next send waits for the gate again.
                                if (response.isSuccessful) {
                                    var optionsString = gson.toJson(response.body())
                                    Log.d(TAG, "optionsString: $optionsString")
                                    Utils.putString(activity, Keys.KEY_ACTION_COUNTER, "")
                                    saveTime()
                                } else {
                                    // Non-success responses only log, and the counter is kept so a
                                    // later call sends it again.
                                    try {
                                        var optionsString = gson.toJson(response.body())
                                        Log.d(TAG, "optionsString: $optionsString")
                                        optionsString = gson.toJson(response.errorBody())
                                        Log.d(TAG, "optionsString: $optionsString")
                                        optionsString = response.message()
                                        Log.d(TAG, "optionsString: $optionsString")
                                        optionsString = response.code().toString()
                                        Log.d(TAG, "optionsStringCode: $optionsString")
                                        response.errorBody()?.let {
                                            // The error body's string() is read after the other
                                            // log lines, inside the try, so an exception while
                                            // reading it is caught below.
                                            Log.d(TAG, "Error code 400: ${it.string()}");
                                        }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            }

                            // Transport failures log only, leaving the counter and the time as
                            // they were.
                            override fun onFailure(call: Call<String>, t: Throwable) {
                                val msg = t.message
                                Log.d(TAG, "t: $msg")
                            }
                        })
                }
            }
        }
    }

    private fun saveTime() {
        KotlinUtils.saveTime(activity, Constants.STAT_POST_TIME)
    }

    private fun getActionCounterValJson(): String? {
        return Utils.getString(activity, Keys.KEY_ACTION_COUNTER)
    }
}
