/*
 * Holds a picked hour and minute; neither value is range-checked here.
 */
package com.melvolio.alarm.alarm.presenter

data class PickedTime(
    val hour: Int,
    val minute: Int,
)
