/*
 * Stores one date's prayer times, mostly as start and end pairs of nullable strings.
 */
package com.melvolio.databases.prayer_time_test

/**
 * Equality, hashCode and copy cover all twenty values, so reassigning date changes the hash.
 */
data class SalatTimes(var date: String, val tahajjud_end: String?, val fajr: String?, val fajr_end: String?, val sunrise: String?,
                      val sunrise_end: String?,val ishraq: String?, val ishraq_end: String?, val diprohor: String?,
                      val diprohor_end: String?, val dhuhr: String?, val dhuhr_end: String?, val asr: String?,
                      val asr_end: String?, val sunset: String?, val sunset_end: String?, val magrib: String?,
                      val magrib_end: String?, val isha: String?, val isha_end: String?)
