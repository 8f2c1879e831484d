/*
 * Holds four values of any types together as one immutable data-class value.
 */
package com.melvolio.core_module

data class Quadruple<First, Second, Third, Fourth>(
    val first: First,
    val second: Second,
    val third: Third,
    val fourth: Fourth
)
