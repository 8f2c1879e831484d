/*
 * Holds five values of any types together as one immutable data-class value.
 */
package com.melvolio.core_module

data class Quintuple<First, Second, Third, Fourth, Fifth>(
    val first: First,
    val second: Second,
    val third: Third,
    val fourth: Fourth,
    val fifth: Fifth
)
