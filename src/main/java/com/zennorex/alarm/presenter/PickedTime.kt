/*
 * Holds an hour and minute pair, with no range checks.
 */
package com.zennorex.alarm.presenter

data class PickedTime(val hour: Int, val minute: Int)
