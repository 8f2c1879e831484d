/*
 * Lambda-compatible callback that reports an item's position as an Int.
 */
package com.utils.listeners

fun interface ItemClickListener {
    fun click(position: Int)
}
