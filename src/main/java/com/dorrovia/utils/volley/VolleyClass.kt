/*
 * Sends one uncached GET per call through a queue that the instance creates on first use. The
 * response body or the Volley error goes to the caller's VolleyCallback.
 */
package com.dorrovia.utils.volley

import android.content.Context
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

/** GET requests of the Quran screens (version lists ...), answered through VolleyCallback. */
class VolleyClass {
    private val LOG_TAG: String = "VOLLEY"

    private var requestQueue: RequestQueue? = null

    fun getVolleyResponse(context: Context?, url: String?, TAG: String, callback: VolleyCallback) {
        // Drops any pending request with this tag, but only in this instance's queue. On the first
        // call the queue is still null, so nothing is cancelled.
        requestQueue?.cancelAll(TAG)
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, com.melvolio.core_module.network.BackendHost.volleyStack())
        }
        // A null url throws here, before any request is queued.
        Log.d(LOG_TAG, url!!)
        val request = StringRequest(Request.Method.GET, url, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        })
        // Allows a 10-second timeout and one retry.
        request.retryPolicy = DefaultRetryPolicy(10_000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        request.setShouldCache(false)
        request.tag = TAG
        requestQueue?.add(request)
    }
}
