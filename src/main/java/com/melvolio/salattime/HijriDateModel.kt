/*
 * Holds the parts of a merged Hijri date, shown as separate pieces.
 */
package com.melvolio.salattime

data class HijriDateModel(
    val fullHijriDate: String,
    val passedHijriDate: String,
    val commaSeparator: String,
    val nowHijriDate: String,
    val nowHijriYear: String,
)
