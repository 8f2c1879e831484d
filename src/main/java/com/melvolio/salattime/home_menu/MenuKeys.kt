/*
 * Collects the string keys for home-menu entries as compile-time constants, set apart in groups by
 * blank lines.
 */
package com.melvolio.salattime.home_menu

object MenuKeys {
    /**
     * Each const val is inlined where it is used, so code that uses a key must be recompiled after
     * its string changes.
     */
    const val SALAT = "salat"
    const val QIBLA = "qibla"
    const val TASBIH = "tasbih"
    const val QURAN = "quran"
    const val PRINTED_QURAN = "printed_quran"
    const val HAJJ = "hajj"
    const val NAMAZ_SHIKKHA = "namaz_shikkha"
    const val LEARN_QURAN = "learn_quran"

    const val MOSQUE = "mosque"
    const val MY_MOSQUE = "my_mosque"
    const val CALENDAR = "calendar"
    const val RAMADAN = "ramadan"
    const val IMPORTANT_DAYS = "important_days"
    const val MARRIAGE = "marriage"
    const val BINIYOG = "biniyog"

    const val SUNNAH = "sunnah"
    const val DUA = "dua"
    /**
     * The constant's name and its string differ, so match on the constant rather than retyping the
     * text.
     */
    const val ALLAH_NAMES_99 = "names_99"
    const val ISLAMIC_LIVE = "islamic_live"
    const val BOYAN = "boyan"

    const val HADITH = "hadith"
    const val BOOKMARK = "bookmark"
    const val MUHASABAH = "muhasabah"
    const val ARTICLE = "article"
    const val ZAKAT = "zakat"

    const val ISLAMIC_NAME = "islamic_name"
    const val KITAB = "kitab"
    const val MASAYALA = "masayala"
    const val QUIZ = "quiz"
    const val PRODUCT = "product"
    const val OTHER = "other"
}
