package com.dorrovia.utils.listeners

/**
 * Callback passing an Int position; getPosition does nothing unless an implementer overrides it.
 */
interface PositionPassListner {
    fun getPosition(data: Int) {}
}
