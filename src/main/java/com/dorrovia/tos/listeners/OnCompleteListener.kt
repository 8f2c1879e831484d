/*
 * Callback with one method, invoked when some operation finishes.
 */
package com.dorrovia.tos.listeners

interface OnCompleteListener {
    fun complete()
}
