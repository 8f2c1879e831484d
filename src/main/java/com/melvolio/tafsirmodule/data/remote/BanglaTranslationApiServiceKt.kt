/*
 * Asks the remote timings endpoint whether a sura has Bangla translation data and reports the
 * answer through a callback instead of a return value. A Retrofit service is built on each call
 * from NetworkClient's client without auth, and the request runs in a new main-dispatcher
 * coroutine. Success, HTTP failure and thrown errors all end in an onResult call.
 */
@file:JvmName("BanglaTranslationApiServiceKt")

package com.melvolio.tafsirmodule.data.remote

import android.util.Log
import com.melvolio.core_module.api.NetworkClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "CheckBanglaTranslationAvailable"

fun checkBanglaTranslationAvailable(suraId: Int?, onResult: (Boolean) -> Unit) {
    Log.d(TAG, "Checking Bangla translation for sura: $suraId")

    // The function returns at once, and onResult runs later on the main dispatcher, so callers can
    // touch UI inside it but must not expect the result synchronously.
    CoroutineScope(Dispatchers.Main).launch {
        try {

            val bdQuranApi: BanglaTranslationApiService = NetworkClient
                .createService(
                    NetworkClient.getClientWithoutAuth(5),
                    BanglaTranslationApiService::class.java,
                    "https://api.tafsir-host.example/"
                )

            val response = bdQuranApi.getBanglaTranslationTimings(suraId)

            // Only a successful response whose body has at least one element in its data list
            // counts as available; an empty list such as {"data":[]} gives false, just like an
            // HTTP error.
            if (response.isSuccessful && response.body() != null) {
                val hasBanglaData = response.body()!!.data.isNotEmpty()
                Log.d(TAG, "Bangla translation API Success - hasData: $hasBanglaData")
                onResult(hasBanglaData)
            } else {
                Log.e(TAG, "Bangla translation API Failed: ${response.code()}")
                onResult(false)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Bangla translation API Error: ${e.message}")
            onResult(false)
        }
    }
}
