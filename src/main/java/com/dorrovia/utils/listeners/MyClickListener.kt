/*
 * Functional interface for argument-less clicks, so callers can pass a Kotlin lambda.
 */
package com.dorrovia.utils.listeners

fun interface MyClickListener {
    fun click()
}
