/*
 * Wraps two asynchronous libraries in callback lambdas. A Retrofit call is enqueued, and its
 * outcome goes to one of three handlers: success, error response, or failure. A Glide load passes
 * the finished drawable to a caller-supplied lambda. Both functions return at once, and results
 * arrive later through the callbacks.
 */
package com.utils

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.onRetrofitResponse(
        successResponse: (T) -> Unit,
        errorResponse: ((String) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
) {
    this.enqueue(
            object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Any 2xx status counts as success, and the body is passed on through an
                    // unchecked cast to T.
                    if (response.isSuccessful)
                        @Suppress("UNCHECKED_CAST")
                        successResponse(response.body() as T)
                    else {
                        // Error responses are dropped silently when no errorResponse is given.
                        // Reading the error body can throw, and that case falls back to the fixed
                        // message.
                        errorResponse?.let {
                            try {
                                errorResponse(response.errorBody()?.string() ?: "Unknown error")
                            } catch (e: Exception) {
                                errorResponse("Unknown error")
                            }
                        }
                    }
                }

                // Network and conversion failures reach onError, or are ignored when it is null.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    onError?.invoke(t)
                }
            }
    )
}


fun FragmentActivity.showGlideImage(imageUrl: String, onImageLoaded: (Drawable) -> Unit) {
    Glide.with(this)
            .load(imageUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    onImageLoaded.invoke(resource)
                }

                // Nothing is kept from the delivered drawable here, so a cleared load needs no
                // cleanup.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })

}
