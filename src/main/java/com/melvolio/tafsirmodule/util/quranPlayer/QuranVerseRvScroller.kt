/*
 * Declares how a verse list is scrolled to a given sura and verse.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

interface QuranVerseRvScroller {
    fun scrollTo(
        sura: Int,
        verse: Int,
    )
}
