package com.dorrovia.utils.callbacks

/**
 * Completion signal with no error path and no payload; onStart tells that playback has begun.
 */
interface OnCompleteListener {
    fun onComplete()

    fun onStart() {}
}
