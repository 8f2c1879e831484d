/*
 * Functional interface for position clicks, so callers can pass a Kotlin lambda.
 */
package com.dorrovia.utils.listeners

fun interface ItemClickListener {

    fun click(position: Int)
}
