/*
 * Callback pair with no payload: one method for accepting, one for cancelling.
 */
package com.dorrovia.utils.callbacks

interface OkCancelListener {
    fun onOk()
    fun onCancelled()
}
