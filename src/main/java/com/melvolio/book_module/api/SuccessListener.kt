/*
 * Callback that receives the body of a successful request as text.
 */
package com.melvolio.book_module.api

interface SuccessListener {
    fun onResponse(response: String)
}
