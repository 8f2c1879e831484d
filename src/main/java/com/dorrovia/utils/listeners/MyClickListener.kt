package com.dorrovia.utils.listeners

interface MyClickListener {
    /**
     * Click handler with no arguments.
     */
    fun click()
}
