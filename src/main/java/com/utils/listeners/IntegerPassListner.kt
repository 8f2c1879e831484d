/*
 * Callback passing one Int value; every implementer must define getInt.
 */
package com.utils.listeners

interface IntegerPassListner {
    fun getInt(i: Int)
}
