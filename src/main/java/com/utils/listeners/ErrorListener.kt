/*
 * Callback that receives a Throwable when an operation reports failure.
 */
package com.utils.listeners

interface ErrorListener {
    fun onErrorResponse(error: Throwable)
}
