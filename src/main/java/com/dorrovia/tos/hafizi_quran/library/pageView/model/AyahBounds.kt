/*
 * Holds one ayah's bounding box on a page, in coordinates, as min/max edges.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.model

import android.graphics.RectF

data class AyahBounds(val surah: Int, val ayah: Int, val page: Int, val min_x: Float, val max_x: Float, val min_y: Float, val max_y: Float) {
    val rectF: RectF
        get() = RectF(min_x, min_y, max_x, max_y)
}
