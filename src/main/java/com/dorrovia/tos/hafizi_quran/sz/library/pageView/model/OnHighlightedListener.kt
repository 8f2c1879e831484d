/*
 * Callbacks a page view uses to report ayah highlights and clears and to query a lock flag.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.model

import android.graphics.PointF
import android.graphics.RectF

internal interface OnHighlightedListener {

    /**
     * When clicked on ayah
     */
    fun onHighlight(ayahInfo: AyahInfo, touchedAt: PointF, topBounds: RectF)
    fun onHighlightClear()
    fun isHighlightLocked(): Boolean
}
