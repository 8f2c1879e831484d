/*
 * Callback contract pairing a close request with a fully-closed status check.
 */
package com.melvolio.core_module.core.util.listener

interface DatabaseCloseListener {
    fun onCloseRequested()
    fun isFullyClosed(): Boolean
}
