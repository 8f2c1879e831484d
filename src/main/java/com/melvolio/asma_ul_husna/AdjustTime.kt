/*
 * Holds one time adjustment as a string key paired with an integer value.
 */
package com.melvolio.asma_ul_husna

data class AdjustTime(
    val key : String,
    val value : Int
)
