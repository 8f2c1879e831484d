/*
 * Callback for passing an Int position; its default body is empty, so overriding it is optional.
 */
package com.dorrovia.utils.listeners

interface PositionPassListener {

    fun getPosition(data: Int) {}
}
