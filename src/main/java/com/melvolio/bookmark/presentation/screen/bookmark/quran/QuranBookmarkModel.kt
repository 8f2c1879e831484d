/*
 * Holds one bookmarked verse: its sura and verse ids, plus nullable sura details.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.quran

internal data class QuranBookmarkModel(
    val suraId: Int,
    val suraName: String?,
    val suraNameArabic: String?,
    val suraMeaning: String?,
    val verseId: Int,
    val isMakki: Int?
)
