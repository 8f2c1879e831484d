/*
 * Callback with no arguments, called to signal that some work has finished.
 */
package com.dorrovia.tos.listeners

interface OnCompleteListner {
    fun complete()
}
