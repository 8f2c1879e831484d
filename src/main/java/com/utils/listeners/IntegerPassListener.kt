/*
 * Callback that passes a single Int back through getInt.
 */
package com.utils.listeners

interface IntegerPassListener {
    fun getInt(valueInt: Int)
}
