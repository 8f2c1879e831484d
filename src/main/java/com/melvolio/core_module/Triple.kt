/*
 * Groups three values of independent types into one immutable data value.
 */
package com.melvolio.core_module

data class Triple<First, Second, Third>(
    val first: First,
    val second: Second,
    val third: Third
)
