/*
 * Callback contract for reporting a failed request's Throwable to callers.
 */
package com.melvolio.hadith_module.api

interface ErrorListener {
    fun onErrorResponse(t: Throwable)
}
