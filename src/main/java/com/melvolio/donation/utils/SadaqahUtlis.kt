/*
 * Fetches, caches and reads a sadaqah sector list, and posts registration values to a remote
 * service. callSadaqahApi sends a request only when the network is up and KotlinUtils.willShow
 * allows it for the stored load time, with argument 7. A successful non-null body is saved as JSON
 * and the load time is stamped. getSadaqahData reads that cached JSON, or falls back to a bundled
 * asset file when nothing is stored. callSadaqahWebUrlApi posts a map and hands the response data
 * to its callback.
 */
package com.melvolio.donation.utils

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.melvolio.biniyog.model.sadaqah_list.SadaqahData
import com.melvolio.biniyog.model.sadaqah_response.SadaqahResponse
import com.melvolio.webapi.APIService
import com.melvolio.webapi.WebInterface
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.Utils
import com.utils.callbacks.CallbackListener
import com.utils.callbacks.SadaqahResponseCallbackListener
import retrofit2.Call
import retrofit2.Response

class SadaqahUtlis(private val activity: Activity) {

    val LOG_TAG = "DREG_SADAQAH"


    fun callSadaqahApi(callback: CallbackListener) {
        // When either check fails, the callback finishes at once and readers fall back on cached
        // or asset data.
        if (NetworkUtilsKotlin.isNetworkAvailable(activity) && KotlinUtils.willShow(
                activity,
                Constants.SADAQAH_LIST_LOAD_TIME,
                7
            )
        ) {
            // Both request methods build a fresh service for the same base URL on every call.
            APIService(activity).createService(
                WebInterface::class.java,
                "https://api.donations.example/"
            ).getSadaqahData("memberships")
                .enqueue(object : retrofit2.Callback<SadaqahData> {
                    override fun onResponse(
                        call: Call<SadaqahData>,
                        response: Response<SadaqahData>
                    ) {

                        val res = response.body()
                        Log.d(LOG_TAG, "response: ${Gson().toJson(res)}")
                        if (response.isSuccessful) {
                            // A successful but empty body still reports finish without saving or
                            // updating the load time, so the next call can request again.
                            res?.let {
                                saveSadaqahData(it)
                                KotlinUtils.saveTime(activity, Constants.SADAQAH_LIST_LOAD_TIME)
                            }
                            callback.onFinishCallback()

                        } else {
                            callback.onErrorCallback()
                        }
                    }

                    override fun onFailure(call: Call<SadaqahData>, t: Throwable) {
                        Log.d(LOG_TAG, "Throwable: ${t.printStackTrace()}")
                        callback.onErrorCallback()

                    }

                })
        }
        else callback.onFinishCallback()
    }

    /**
     * Stores the whole response as JSON under KEY_SADAQAH_DATA, replacing any earlier copy.
     */
    private fun saveSadaqahData(data: SadaqahData) {
        val jsonString = Gson().toJson(data)
        Utils.putString(
            activity,
            Constants.KEY_SADAQAH_DATA,
            jsonString
        )
    }

    fun getSadaqahData(): SadaqahData {
        // Parses whichever JSON getSadaqahDataJson returns into SadaqahData.
        val jsonString = getSadaqahDataJson()
        return Gson().fromJson(jsonString, SadaqahData::class.java)
    }

    fun getSadaqahDataJson(): String {
        // The asset is loaded on every call, even when a cached value exists and the default goes
        // unused.
        val defaultJson = Utils.loadFromAsset(activity, "json_files/sadaqah_sectors.json")
        return Utils.getString(
            activity,
            Constants.KEY_SADAQAH_DATA,
            defaultJson
        )
    }

    fun callSadaqahWebUrlApi(
        sadaqahHashMap: HashMap<String, Any>,
        callback: SadaqahResponseCallbackListener
    ) {
        APIService(activity).createService(
            WebInterface::class.java,
            "https://api.donations.example/"
        ).postSadaqahValues("register", sadaqahHashMap)
            .enqueue(object : retrofit2.Callback<SadaqahResponse> {
                override fun onResponse(
                    call: Call<SadaqahResponse>,
                    response: Response<SadaqahResponse>
                ) {

                    val res = response.body()
                    Log.d(LOG_TAG, "response: ${Gson().toJson(res)}")

                    Log.d(LOG_TAG, "error: ${Gson().toJson(response.errorBody())}")

                    Log.d(LOG_TAG, "code: ${response.code()}")
                    if (response.isSuccessful) {
                        // Success can still pass null when the body or its data field is missing.
                        callback.onFinishCallback(res?.data)
                    } else {
                        callback.onErrorCallback()
                    }

                }

                override fun onFailure(call: Call<SadaqahResponse>, t: Throwable) {
                    Log.d(LOG_TAG, "error: ${t.printStackTrace()}")
                    callback.onErrorCallback()

                }

            })
    }

}
