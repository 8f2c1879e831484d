package com.utils.callbacks

/**
 * Like CallbackListener, but success carries the response as a string.
 */
interface SadaqahResponseCallbackListener {
    fun onFinishCallback(string: String?)
    fun onErrorCallback()
}
