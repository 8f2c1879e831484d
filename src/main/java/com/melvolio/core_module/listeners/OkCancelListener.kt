/*
 * Two callbacks for a confirm-or-cancel choice, one for each outcome.
 */
package com.melvolio.core_module.listeners

interface OkCancelListener {
    fun onOk()
    fun onCancelled()
}
