/*
 * Supplies user-facing messages in two languages, picking the Bangla or English text on every
 * read.
 */
package com.melvolio.bookmark.core.util.text.localization

import com.melvolio.core_module.isBanglaLanguage

object AppLocalization {

    /**
     * Each property uses a getter rather than a stored value, so isBanglaLanguage() runs on every
     * access and a language switch shows up on the next read.
     */
    val somethingWentWrongText: String get() {
        return if (isBanglaLanguage()) {
            "\u0995\u09bf\u099b\u09c1 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7"
        } else {
            "Something went wrong"
        }
    }

    val writerText: String get() {
        return if (isBanglaLanguage()) {
            "\u09b2\u09c7\u0996\u0995"
        } else {
            "Writer"
        }
    }

    val noMasayelFoundText: String get() {
        return if (isBanglaLanguage()) {
            "\u0995\u09cb\u09a8 \u09ae\u09be\u09b8\u09be\u09df\u09c7\u09b2 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964"
        } else {
            "No Masayel found."
        }
    }

    /**
     * Same pattern as the properties above: when isBanglaLanguage() is false, the English sentence
     * is returned.
     */
    val backupRestoreDoneText: String get() {
        return if (isBanglaLanguage()) {
            "\u09ac\u09cd\u09af\u09be\u0995\u0986\u09aa \u0993 \u09b0\u09bf\u09b8\u09cd\u099f\u09cb\u09b0 \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09af\u09bc\u09c7\u099b\u09c7"
        } else {
            "Backup & restore completed successfully."
        }
    }
}
