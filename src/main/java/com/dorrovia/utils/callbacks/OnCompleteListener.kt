package com.dorrovia.utils.callbacks

/**
 * Single completion signal with no error path and no payload.
 */
interface OnCompleteListener {
    fun onComplete()
}
