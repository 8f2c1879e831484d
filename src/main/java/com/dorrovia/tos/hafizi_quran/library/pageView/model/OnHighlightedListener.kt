/*
 * Callback from a page view when an ayah is highlighted or cleared; also asks whether highlighting
 * is locked.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.model

import android.graphics.PointF
import android.graphics.RectF

interface OnHighlightedListener {
    fun onHighlight(ayahInfo: AyahInfo, touchedAt: PointF, topBounds: RectF)
    fun onHighlightClear()
    fun isHighlightLocked(): Boolean
}
