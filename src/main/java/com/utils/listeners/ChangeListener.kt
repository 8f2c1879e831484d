/*
 * Callback with no arguments, fired once something has finished changing.
 */
package com.utils.listeners

interface ChangeListener {
    fun afterChanged()
}
