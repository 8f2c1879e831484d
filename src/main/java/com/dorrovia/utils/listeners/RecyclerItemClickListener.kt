/*
 * Generic click callback carrying the position, a Boolean flag and the clicked item.
 */
package com.dorrovia.utils.listeners

interface RecyclerItemClickListener<T> {
    fun click(position: Int, check: Boolean, item: T)
}
