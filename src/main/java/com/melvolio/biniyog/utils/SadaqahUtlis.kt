/*
 * Fetches a list of sadaqah data from a remote API, caches it as JSON in local storage, and reads
 * it back, with a bundled asset file as the other source. callSadaqahApi gates the request on
 * network availability and on KotlinUtils.willShow for the SADAQAH_LIST_LOAD_TIME key, so the list
 * is not re-fetched on every call. getSadaqahData parses whatever sadaqahDataJson returns.
 * callSadaqahWebUrlApi separately posts a map of values. Both network calls are asynchronous and
 * report only through the listener passed in.
 */
package com.melvolio.biniyog.utils

import android.app.Activity
import android.util.Log

import com.google.gson.Gson
import com.melvolio.biniyog.model.sadaqah_list.SadaqahData
import com.melvolio.biniyog.model.sadaqah_response.SadaqahResponse
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.webapi.WebInterface
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.Utils
import com.utils.callbacks.CallbackListener
import com.utils.callbacks.SadaqahResponseCallbackListener

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SadaqahUtlis(private val activity: Activity) {

    val LOG_TAG: String = "SADAQAH"

    fun callSadaqahApi(callback: CallbackListener) {
        // Both checks must pass before any request is made; the 7 is passed to willShow with the
        // load-time key saved below.
        if (NetworkUtilsKotlin.isNetworkAvailable(activity) && KotlinUtils.willShow(
                activity,
                Constants.SADAQAH_LIST_LOAD_TIME,
                7
            )
        ) {
            val client = NetworkClient.getClientWithoutAuth()
            val apiInterface =
                NetworkClient.createService(
                    client,
                    WebInterface::class.java,
                    "https://api.sadaqah.example/"
                )
            // enqueue returns at once, so callers must wait for the listener instead of reading
            // data right after this call.
            val sadaqahCall: Call<SadaqahData?> = apiInterface.getSadaqahData("memberships")
            sadaqahCall.enqueue(object : Callback<SadaqahData?> {
                override fun onResponse(
                    call: Call<SadaqahData?>,
                    response: Response<SadaqahData?>
                ) {
                    val sadaqahData =  response.body()
                    Log.d(LOG_TAG, "response: " + Gson().toJson(sadaqahData))
                    if (response.isSuccessful) {
                        // A successful response with a null body skips both the save and the
                        // timestamp, so the gate stays open for the next call, yet the listener
                        // still gets onFinishCallback.
                        sadaqahData?.let {
                            saveSadaqahData(it)
                            // The timestamp is written only after the data is stored, so a failed
                            // or empty fetch does not delay the next attempt.
                            KotlinUtils.saveTime(activity, Constants.SADAQAH_LIST_LOAD_TIME)
                        }
                        callback.onFinishCallback()
                    } else {
                        callback.onErrorCallback()
                    }
                }

                override fun onFailure(call: Call<SadaqahData?>, t: Throwable) {
                    t.printStackTrace()
                    Log.d(LOG_TAG, "Throwable: " + t.localizedMessage)
                    callback.onErrorCallback()
                }
            })
        } else {
            // When offline or gated, the listener still finishes, so the caller goes on with
            // cached or bundled data.
            callback.onFinishCallback()
        }
    }

    private fun saveSadaqahData(sadaqahData: SadaqahData) {
        val json = Gson().toJson(sadaqahData)
        Utils.putString(
            activity,
            Constants.KEY_SADAQAH_DATA,
            json
        )
    }

    /**
     * This parses the JSON synchronously and returns the result directly.
     */
    fun getSadaqahData(): SadaqahData {
        val gson = Gson()
        return gson.fromJson(sadaqahDataJson, SadaqahData::class.java)
    }

    val sadaqahDataJson: String get() {
        // The bundled asset is loaded on every access, even when a cached copy exists, and is
        // passed to Utils.getString with the cache key.
        val json: String =
            Utils.loadFromAsset(activity, "json_files/sadaqah_sectors.json")
        return Utils.getString(
            activity,
            Constants.KEY_SADAQAH_DATA,
            json
        )
    }

    /**
     * Unlike callSadaqahApi, this call has no network or time gate and stores nothing.
     */
    fun callSadaqahWebUrlApi(
        sadaqahHashMap: HashMap<String, Any>,
        callback: SadaqahResponseCallbackListener
    ) {
        val client = NetworkClient.getClientWithoutAuth()
        val apiInterface: WebInterface = NetworkClient.createService(
            client,
            WebInterface::class.java,
            "https://api.sadaqah.example/"
        )
        val sadaqahCall: Call<SadaqahResponse?> = apiInterface.postSadaqahValues(
            "register",
            sadaqahHashMap
        )

        sadaqahCall.enqueue(object : Callback<SadaqahResponse?> {
            override fun onResponse(
                call: Call<SadaqahResponse?>,
                response: Response<SadaqahResponse?>
            ) {
                val sadaqahResponse = response.body()
                Log.d(LOG_TAG, "response: " + Gson().toJson(sadaqahResponse))
                Log.d(LOG_TAG, "error: " + Gson().toJson(response.errorBody()))
                Log.d(LOG_TAG, "code: " + response.code())
                if (response.isSuccessful) {
                    // If the body is null, the listener receives null even though the request
                    // succeeded.
                    callback.onFinishCallback(sadaqahResponse?.data)
                } else {
                    callback.onErrorCallback()
                }
            }

            override fun onFailure(call: Call<SadaqahResponse?>, t: Throwable) {
                t.printStackTrace()
                Log.d(LOG_TAG, "error: " + t.localizedMessage)
                callback.onErrorCallback()
            }
        })
    }
}
