package com.utils.callbacks

interface OkCancelListener {
    /**
     * Declares a pair of no-argument callbacks for confirming or cancelling.
     */
    fun onOk()
    fun onCancelled()
}
