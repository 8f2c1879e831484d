/*
 * One ayah's bounding box on a page.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.model

import android.graphics.RectF

internal data class AyahBounds(val surah: Int, val ayah: Int, val page: Int,
                      val min_x: Float, val max_x: Float, val min_y: Float, val max_y: Float) {

    /**
     * Built fresh on each read as left, top, right, bottom.
     */
    val rectF: RectF
        get() = RectF(min_x, min_y, max_x, max_y)

}
