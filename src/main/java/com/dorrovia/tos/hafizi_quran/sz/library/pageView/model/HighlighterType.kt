/*
 * Kinds of ayah highlight; getHighlighter picks a Paint for each.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.model

internal enum class HighlighterType {
    TouchHighlighter, BookmarkHighlighter, AudioHighlighter
}
