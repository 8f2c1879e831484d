/*
 * Builds a new fill Paint on every call, yellow for bookmarks and green otherwise, all at alpha 70
 * out of 255.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.model

import android.graphics.Color
import android.graphics.Paint

internal fun getHighlighter(type: HighlighterType): Paint {
    return when (type) {
        HighlighterType.TouchHighlighter -> {
            Paint().apply {
                style = Paint.Style.FILL
                color = Color.GREEN
                alpha = 70
            }
        }
        HighlighterType.BookmarkHighlighter -> {
            Paint().apply {
                style = Paint.Style.FILL
                color = Color.YELLOW
                alpha = 70
            }
        }

        else -> Paint().apply {
            style = Paint.Style.FILL
            color = Color.GREEN
            alpha = 70
        }
    }

}
