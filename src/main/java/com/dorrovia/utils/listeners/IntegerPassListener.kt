/*
 * Callback contract that delivers a single Int value to its implementer.
 */
package com.dorrovia.utils.listeners

interface IntegerPassListener {
    fun getInt(data: Int)
}
