/*
 * Callback contract that reports a resolved timezone name or a failure.
 */
package com.dorrovia.utils.listeners

interface TimezoneListener {
    fun onTimeZoneReady(timezoneName: String)
    fun onTimeZoneFailed()
}
