/*
 * Holds one date's prayer times as strings; only the date can be reassigned, and any time may be
 * null.
 */
package com.melvolio.databases.prayer_time_test

data class SalatTimeCalendar(var a1_date: String, val a2_tahajjud_end: String?, val a3_fajr: String?,
                     val a4_sunrise: String?, val a5_dhuhr: String?, val a6_asr: String?, val a7_magrib:
                     String?, val a8_isha: String?)
