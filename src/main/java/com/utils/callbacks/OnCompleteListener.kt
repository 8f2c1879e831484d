package com.utils.callbacks

interface OnCompleteListener {
    /**
     * Declares a single no-argument callback signalling completion of some work.
     */
    fun onComplete()
}
