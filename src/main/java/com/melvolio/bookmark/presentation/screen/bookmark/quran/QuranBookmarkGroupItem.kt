/*
 * Draws one row of a lazy list of sura groups. The index picks a sura id from items, that id looks
 * up the sura's bookmarks in the shared grouped map, and QuranGroupCard shows them with the tag
 * name and colors while passing verse clicks to the details callback.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.quran

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.melvolio.core_module.presentation.theme.ColorDrawableComponents

internal class QuranBookmarkGroupItem(
    private val items: List<Int>,
    private val tagName: String,
    private val colors: ColorDrawableComponents,
    private val onGoToQuranBookmarkDetailsScreen: (tagName: String, chapterNo: Int, verseNo: Int) -> Unit,
    private val groupedBookmarksDelegate: MutableState<Map<Int, List<QuranBookmarkModel>>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val suraId = items[index]
        // If a sura is missing from the map, the card gets an empty list instead of null.
        val groupBookmark = groupedBookmarksDelegate.value[suraId] ?: emptyList()
        QuranGroupCard(
            tagName = tagName,
            components = colors,
            bookmarkList = groupBookmark,
            onVerseClick = onGoToQuranBookmarkDetailsScreen
        )
    }
}
