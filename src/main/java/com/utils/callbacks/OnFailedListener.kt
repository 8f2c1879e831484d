package com.utils.callbacks

/**
 * Single no-argument failure signal.
 */
interface OnFailedListener {
    fun onFailed()
}
