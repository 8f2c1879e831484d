/*
 * Lambda-compatible click callback that takes no arguments.
 */
package com.utils.listeners

fun interface MyClickListener {
    fun click()
}
