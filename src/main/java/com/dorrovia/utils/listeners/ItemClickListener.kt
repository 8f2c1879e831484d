package com.dorrovia.utils.listeners

interface ItemClickListener {

    /**
     * Receives the adapter position of the clicked item.
     */
    fun click(position: Int)
}
