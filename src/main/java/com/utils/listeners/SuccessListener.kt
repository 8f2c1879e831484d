/*
 * Callback that delivers a successful response as one String.
 */
package com.utils.listeners

interface SuccessListener {
    fun onResponse(response: String)
}
