/*
 * Callback that passes a single Int, and every implementer must define getInt.
 */
package com.dorrovia.utils.listeners

interface IntegerPassListner {
    fun getInt(i: Int)
}
