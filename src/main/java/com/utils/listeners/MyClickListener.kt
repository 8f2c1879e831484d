package com.utils.listeners

/**
 * Plain click callback with no arguments for simple tap handling.
 */
interface MyClickListener {
    fun click()
}
