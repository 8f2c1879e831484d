package com.melvolio.importantdays

/**
 * One row of islamic_important_days: the Hijri day ("10" or a range "9-10") and month, the title,
 * the Arabic date text with its optional ending, and the English date that the calendar fills in.
 */
class IslamicImportantDays {
    var id: String? = null
    var day: String = ""
    var month: String? = null
    var title: String? = null
    var dateAr: String? = null
    var dateEn: String? = null
    var endsWith: String? = null
}
