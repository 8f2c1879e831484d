/*
 * Callback pair with no payload: one method for finishing, one for errors.
 */
package com.dorrovia.utils.callbacks

interface CallbackListener {
    fun onFinishCallback()
    fun onErrorCallback()
}
