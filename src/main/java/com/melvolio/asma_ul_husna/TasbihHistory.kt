/*
 * Tasbih count for a date. The id defaults to 0, and the count can be changed.
 */
package com.melvolio.asma_ul_husna

data class TasbihHistory(
    val id : Int = 0,
    val tasbihId : Int,
    val date: String,
    var count: Int
)
