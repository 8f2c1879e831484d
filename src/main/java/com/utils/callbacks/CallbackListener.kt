/*
 * Declares two no-argument callbacks, one for finishing and one for errors.
 */
package com.utils.callbacks

interface CallbackListener {
    fun onFinishCallback()
    fun onErrorCallback()
}
