/*
 * Callback that receives the failure raised by an asynchronous request.
 */
package com.melvolio.book_module.api

interface ErrorListener {
    fun onErrorResponse(t: Throwable)
}
