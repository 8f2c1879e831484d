/*
 * Pairs a prayer key with a mutable offset in minutes.
 */
package com.melvolio.salattime.adjustment

data class PrayerTimeAdjustment(
    val key:String,
    var adjustmentValueInMinute:Int
)
