/*
 * Callback contract delivering a request's response body as a String.
 */
package com.melvolio.hadith_module.api

interface SuccessListener {
    fun onResponse(response: String)
}
