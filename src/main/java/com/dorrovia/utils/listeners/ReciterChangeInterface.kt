/*
 * Functional interface signalling changed data, so callers can pass a Kotlin lambda.
 */
package com.dorrovia.utils.listeners

fun interface ReciterChangeInterface {
    fun onDataChanged()
}
