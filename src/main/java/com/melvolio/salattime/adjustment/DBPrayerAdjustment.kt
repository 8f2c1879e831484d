/*
 * Six per-prayer minute offsets, kept mutable so adjustments can be added.
 */
package com.melvolio.salattime.adjustment

data class DBPrayerAdjustment(
    var fajrPM:Int, 
    var sunrisePM:Int, 
    var dhuhrPM:Int, 
    var asrPM:Int, 
    var magribPM:Int, 
    var ishaPM:Int
)
