/*
 * Builds a new filled, semi-transparent Paint for each highlighter type: green for touch, yellow
 * for bookmarks.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.model

import android.graphics.Color
import android.graphics.Paint

 fun getHighlighter(type: HighlighterType): Paint {
    return when(type) {
        HighlighterType.TouchHighlighter -> Paint().apply {
            style = Paint.Style.FILL
            color = Color.GREEN
            alpha = 70
        }
        HighlighterType.BookmarkHighlighter -> Paint().apply {
            style = Paint.Style.FILL
            color = Color.YELLOW
            alpha = 70
        }
        else -> Paint().apply {
            style = Paint.Style.FILL
            color = Color.GREEN
            alpha = 70
        }
    }
}
