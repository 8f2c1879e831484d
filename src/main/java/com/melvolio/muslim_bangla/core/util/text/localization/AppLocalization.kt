/*
 * Supplies UI strings that switch between Bangla and English through isBanglaLanguage().
 */
package com.melvolio.muslim_bangla.core.util.text.localization

import com.melvolio.core_module.isBanglaLanguage

object AppLocalization {
    /**
     * Each property is a getter, so a language change shows on the next read.
     */
    val somethingWentWrong: String
        get() = if (isBanglaLanguage()) "কিছু সমস্যা হয়েছে" else "Something went wrong"

    val writerText: String
        get() = if (isBanglaLanguage()) "লেখক" else "Writer"

    val noMasayelFoundText: String
        get() = if (isBanglaLanguage()) "কোন মাসায়েল পাওয়া যায়নি।" else "No Masayel found."

}
