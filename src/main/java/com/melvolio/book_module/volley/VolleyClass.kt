package com.melvolio.book_module.volley

import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import android.content.Context

class VolleyClass() {
    private var requestQueue: RequestQueue? = null
    private val LOG_TAG: String = "VOLLEY"
    private var success: Success? = null
    private var error: Error? = null


    fun getVolleyResponse(
        context: Context?,
        url: String?,
        tag: String,
        mCallback: VolleyCallback,
    ) {

        // Cancels earlier requests with this tag, so only the latest request for a tag delivers a
        // callback.
        requestQueue?.cancelAll(tag)

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, com.melvolio.core_module.network.BackendHost.volleyStack())
        }
        // url must be non-null; this throws before any request is queued.
        Log.d(LOG_TAG, url!!)
        // Request a string response from the provided URL.
        val stringRequest = StringRequest(Request.Method.GET, url,
            { response ->
                mCallback.onSuccess(response)
            },
            {
                mCallback.onError(it)

            })

        // 10 s timeout and one retry; with multiplier 1 the retry waits 10000 + 10000 = 20000 ms.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            1,
            1f
        )
        // Skips Volley's cache so every call reaches the server.
        stringRequest.setShouldCache(false)
        stringRequest.tag = tag
        // Add the request to the RequestQueue.
        requestQueue?.add(stringRequest)
    }


    // alternate
    fun getVolleyResponse(context: Context?, url: String?) {
        // Instantiate the RequestQueue.
        val queue = Volley.newRequestQueue(context, com.melvolio.core_module.network.BackendHost.volleyStack())

        // Unlike the tagged overload, this builds a fresh queue on every call, stopped once its
        // request is answered, and cancels nothing.
        Log.d(LOG_TAG, url!!)

        // Request a string response from the provided URL.
        val stringRequest = StringRequest(Request.Method.GET, url,
            { response ->
                queue.stop()
                callbackSuccess(response, null)
            },
            {

                queue.stop()
                callbackSuccess(null, it)

            })

        stringRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            1,
            1f
        )
        // Add the request to the RequestQueue.
        queue.add(stringRequest)

    }


    /** Call on success response of volley request  */
    interface Success {
        fun onSuccess(response: String?)
    }

    /** Call on error response of volley request  */
    interface Error {
        fun onError(error: VolleyError)
    }


    /**
     * success receives null on an error as well; the error callback then needs Listener to have
     * set a non-null Error.
     */
    private fun callbackSuccess(result: String?, errorT: VolleyError?) {
        success?.onSuccess(result)
        errorT?.let {
            error!!.onError(it)
        }
    }

    /**
     * Must be called before the alternate getVolleyResponse, whose results go to these callbacks.
     */
    fun Listener(success: Success?, error: Error?) {
        this.success = success
        this.error = error
    }

}
