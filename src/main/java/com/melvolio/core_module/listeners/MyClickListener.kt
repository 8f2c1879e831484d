/*
 * A single-method functional interface, so a Kotlin lambda can be passed wherever it is expected.
 */
package com.melvolio.core_module.listeners

fun interface MyClickListener {
    fun click()
}
