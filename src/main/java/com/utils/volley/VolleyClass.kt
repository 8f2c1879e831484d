/*
 * Sends Volley GET requests for strings in two ways. The tagged overload keeps one queue per
 * instance and hands results to the given callback. The other overload builds a new queue per call
 * and routes results through callbackSuccess to the handlers stored by Listener. A non-null Error
 * should be set before a request can fail.
 */
package com.utils.volley

import android.content.Context
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

class VolleyClass {
    private val LOG_TAG: String = "VOLLEY"

    private var requestQueue: RequestQueue? = null
    private var success: Success? = null
    private var error: Error? = null

    fun getVolleyResponse(context: Context?, url: String?, TAG: String, callback: VolleyCallback) {

        // Pending requests on this queue with the same TAG are cancelled, so only the newest
        // request per tag reports back.
        if (requestQueue != null) {
            requestQueue?.cancelAll(TAG)
        }
        if (requestQueue == null) {
            // Created on the first call only, then reused by later calls of this overload.
            requestQueue = Volley.newRequestQueue(context, com.melvolio.core_module.network.BackendHost.volleyStack())


        }
        // url!! throws before any request is built if url is null.
        Log.d(LOG_TAG, url!!)
        val jsonObjReq = StringRequest(Request.Method.GET, url, {

            callback.onSuccess(it)
        }, {

            callback.onError(it)
        })
        // Ten-second timeout with one retry.
        jsonObjReq.retryPolicy =
            DefaultRetryPolicy(10_000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        jsonObjReq.setShouldCache(false)
        // Same key that cancelAll matches on the next call.
        jsonObjReq.tag = TAG
        requestQueue?.add(jsonObjReq)



    }


    fun getVolleyResponse(context: Context?, url: String?) {
        // This overload builds a new queue on every call, stopped once its request is answered,
        // and reports through the listeners set by Listener.
        val requestQueue = Volley.newRequestQueue(context, com.melvolio.core_module.network.BackendHost.volleyStack())
        Log.d(LOG_TAG, url!!)
        val jsonObjReq = StringRequest(
            Request.Method.GET, url,
            {
                // This queue serves a single request, so it is stopped once that request is
                // answered.
                requestQueue.stop()
                callbackSuccess(it, null)

            },
            {
                requestQueue.stop()
                callbackSuccess(null, it)
            })
        jsonObjReq.retryPolicy =
            DefaultRetryPolicy(10_000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        requestQueue.add(jsonObjReq)
    }


    private fun callbackSuccess(response: String?, volleyError: VolleyError?) {
        // Success also fires on failure, with a null response, before the error handler runs.
        if (success != null)
            success?.onSuccess(response)
        if (volleyError != null) {
            // Throws if Listener was never given a non-null Error.
            error!!.onError(volleyError)
        }
    }

    /**
     * Replaces both handlers for any later or still-pending untagged request.
     */
    fun Listener(success: Success?, error: Error?) {
        this.success = success
        this.error = error
    }

    interface Success {
        fun onSuccess(response: String?)

    }

    interface Error {
        fun onError(error: VolleyError)

    }
}
