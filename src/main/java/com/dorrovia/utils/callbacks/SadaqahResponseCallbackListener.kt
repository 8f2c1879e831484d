/*
 * Finish/error callback whose success call carries the response as a String.
 */
package com.dorrovia.utils.callbacks

interface SadaqahResponseCallbackListener {
    fun onFinishCallback(response: String)
    fun onErrorCallback()
}
