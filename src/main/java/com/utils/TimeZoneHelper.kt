/*
 * Looks up the time zone name for a latitude and longitude through the TimeZoneDB get-time-zone
 * web service and passes it to a callback. readTimeZoneFromServer does the work. It fails at once
 * on a 0,0 position or when no network is available. Otherwise it sends one Volley request and
 * sends every outcome to either the success callback or the failure callback. setTimeZone feeds it
 * the stored "lat" and "lng" floats and saves the result under "timezone", while
 * testTimeZoneFromServer queries fixed coordinates and shows the result or a localized failure
 * message as a toast.
 */
package com.utils

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.melvolio.core_module.isNetworkAvailable
import org.json.JSONException
import org.json.JSONObject

private const val TIMEZONE_DB_KEY = "YOUR_TIMEZONEDB_API_KEY"

fun Context.testTimeZoneFromServer() {
    this.readTimeZoneFromServer(55.toDouble(), 3.4, { timeZone ->
        Log.e("LOCATION", "timeZone: $timeZone")
        Utils.showToast(this, "timezone: $timeZone", Toast.LENGTH_LONG)
    }, {
        Utils.showToast(
            this,
            com.melvolio.core_module.localization.Constants.localizedString.getLocation_failed_to_set(),
            Toast.LENGTH_LONG
        )
    })
}

fun Context.setTimeZone() {
    val lat = Utils.getFloat(this, "lat").toDouble()
    val lng = Utils.getFloat(this, "lng").toDouble()
    // No failure callback is passed, so on any failure the value already stored under "timezone"
    // is left unchanged.
    this.readTimeZoneFromServer(lat, lng, { timeZone ->
        Utils.putString(this, "timezone", timeZone)
    })
}

/**
 * A null callback makes a failure a silent no-op.
 */
private fun notifyTimeZoneFailed(onTimeZoneFailed: (() -> Unit)?) {
    onTimeZoneFailed?.invoke()
}

fun Context.readTimeZoneFromServer(
    lat: Double, lng: Double, onTimeZoneReady: (String) -> Unit,
    onTimeZoneFailed: (() -> Unit)? = null
) {
    if (!isLatLngInitialized(lat, lng) || !isNetworkAvailable(this)) {
        notifyTimeZoneFailed(onTimeZoneFailed)
        return
    }
    Log.d("TIMEZONE", "From server")
    // Instantiate the RequestQueue.
    val queue = Volley.newRequestQueue(this, com.melvolio.core_module.network.BackendHost.volleyStack())
    val url =
        "https://api.timezonedb.com/v2/get-time-zone?key=$TIMEZONE_DB_KEY&format=json&by=position&lat=$lat&lng=$lng"
    // The API key is masked so it does not end up in the log
    Log.d(Utils.LOG_TAG, url.replace(TIMEZONE_DB_KEY, "***"))
    // Each call creates its own queue, and both callbacks stop that queue once the single request
    // has finished.
    val stringRequest = StringRequest(Request.Method.POST, url,
        { response ->
            queue.stop()
            Log.d(Utils.LOG_TAG, "Response is: $response")
            try {
                val jsonObject = JSONObject(response)
                // Success needs a status equal to "OK", ignoring case, and a non-blank zoneName.
                // Any other status, a blank name, a missing key or malformed JSON all end in the
                // failure callback.
                if (jsonObject.getString("status").equals("OK", true)) {
                    val timeZone = jsonObject.getString("zoneName")
                    if (timeZone.isNotBlank()) {
                        Log.e("LOCATION", "timeZone4: $timeZone")
                        onTimeZoneReady(timeZone)
                        return@StringRequest
                    }
                }
                notifyTimeZoneFailed(onTimeZoneFailed)
            } catch (e: JSONException) {
                e.printStackTrace()
                notifyTimeZoneFailed(onTimeZoneFailed)
            }
        },
        { error ->
            queue.stop()
            Log.d(Utils.LOG_TAG, error.toString())
            notifyTimeZoneFailed(onTimeZoneFailed)
        })
    // Sets a 10 second timeout with one retry.
    stringRequest.retryPolicy = DefaultRetryPolicy(
        10000, 1,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
    )
    queue.add(stringRequest)
}

fun isLatLngInitialized(lat: Double, lng: Double): Boolean {
    // Only the exact pair 0.0, 0.0 counts as unset; for example 0.0, 3.4 passes.
    return lat != 0.0 || lng != 0.0
}
