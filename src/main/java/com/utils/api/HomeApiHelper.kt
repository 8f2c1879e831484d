/*
 * Loads the home configuration for a country and caches it before notifying a Volley-style
 * callback. The request runs in a coroutine on the main dispatcher. With a successful, non-null
 * body, the raw text is saved under a country-specific preference key, an update time is recorded
 * and the CDN base URL is set, and only then does onSuccess receive the body. A failed response, a
 * null body or any thrown exception ends in onError.
 */
package com.utils.api

import android.content.Context
import android.util.Log
import com.android.volley.VolleyError
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.setCdnBaseUrl
import com.melvolio.core_module.setPrefValue
import com.melvolio.muslim_bangla.data.remote.api.common.ApiServiceRetrofit
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.volley.VolleyCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * JvmOverloads lets Java callers omit totalAttempts, which then defaults to 15.
 */
@JvmOverloads
fun Context.homeApiCallRetrofit(
    countryCode: String,
    callback: VolleyCallback,
    totalAttempts: Int = 15,
) {
    Log.d("HOME_CONFIG_API", "https://api.vendor-apps.example/quran-hadith/api/country/${countryCode}")
    CoroutineScope(Dispatchers.Main).launch {
        try {
            val api = NetworkClient.createService(
                NetworkClient.getClientWithoutAuth(totalAttempts),
                ApiServiceRetrofit::class.java,
                "https://api.vendor-apps.example/quran-hadith/api/"
            )
            val response: Response<String> = api.getCountryConfig(
                countryCode
            )

            val responseBody = if (response.isSuccessful && response.body() != null) {
                response.body()!!
            } else {
                callback.onError(VolleyError("Failed: ${response.code()}"))
                // Returning from launch here skips the caching steps, so a failed response leaves
                // any earlier saved config as it was.
                return@launch
            }

            this@homeApiCallRetrofit.setPrefValue(
                Constants.KEY_HOME_CONFIG_JSON_ + countryCode,
                responseBody
            )
            KotlinUtils.saveTime(
                this@homeApiCallRetrofit,
                Constants.KEY_HIJRI_DATE_UPDATE_TIME_ + countryCode
            )
            setCdnBaseUrl()

            Log.d("HOME_CONFIG_API", "Success")
            callback.onSuccess(responseBody)

        } catch (e: Exception) {
            Log.e("HOME_CONFIG_API", "Error: ${e.message}")
            callback.onError(VolleyError(e.message))
        }
    }
}
