package com.utils.listeners

/**
 * Reports the clicked position only; resolving the item is left to the receiver.
 */
interface ItemClickListener {
    fun click(position: Int)
}
