/*
 * Callback passing an Int position; getPosition does nothing unless an implementer overrides it.
 */
package com.utils.listeners

interface PositionPassListner {
    fun getPosition(data: Int) {}
}
