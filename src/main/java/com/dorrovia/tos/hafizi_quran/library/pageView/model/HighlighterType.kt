/*
 * Names the kinds of highlight that getHighlighter maps to paints.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.model

enum class HighlighterType {
    TouchHighlighter,
    BookmarkHighlighter,
    AudioHighlighter
}
