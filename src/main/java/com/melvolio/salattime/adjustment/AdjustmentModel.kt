/*
 * Groups six mutable Int values, one per named prayer time.
 */
package com.melvolio.salattime.adjustment

data class AdjustmentModel(
    var fajr: Int,
    var sunrise: Int,
    var dhuhr: Int,
    var asr: Int,
    var magrib: Int,
    var isha: Int
)
