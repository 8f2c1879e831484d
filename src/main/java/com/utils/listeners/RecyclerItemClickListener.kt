/*
 * Generic item callback that carries a position, a Boolean flag and an item of type T.
 */
package com.utils.listeners

interface RecyclerItemClickListener<T> {
    fun click(position: Int, check: Boolean, item: T)
}
