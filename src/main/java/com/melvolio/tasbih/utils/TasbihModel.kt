/*
 * Holds one dua with its meaning and counter, as Gson fills it.
 */
package com.melvolio.tasbih.utils

data class TasbihModel(
    val dua: String,
    val meaning: String,
    val counter: Int
)
