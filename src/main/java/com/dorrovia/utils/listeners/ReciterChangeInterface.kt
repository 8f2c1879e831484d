package com.dorrovia.utils.listeners

interface ReciterChangeInterface {
    /**
     * Called after the reciter data changes.
     */
    fun onDataChanged()
}
