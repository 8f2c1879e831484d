/*
 * Draws superscript text at half the surrounding size, shifted up so its top lines up with the top
 * of the full-size text. A shiftPercentage strictly between 0 and 1 lowers it by that fraction;
 * any other value is ignored and stays 0.
 */
package com.utils

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {

    protected var fontScale = 2
    protected var shiftPercentage: Float = 0.0f

    init {
        if (shiftPercentage > 0 && shiftPercentage < 1) {
            this.shiftPercentage = shiftPercentage
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        val ascent = tp.ascent()
        tp.textSize = tp.textSize / fontScale
        val ascent2 = tp.fontMetrics.ascent
        // The shift is (ascent - halvedAscent) * (1 - shiftPercentage): with an ascent of -20, a
        // halved ascent of -10 and a shiftPercentage of 0, the baseline moves 10 px up.
        tp.baselineShift += (ascent - ascent * shiftPercentage - (ascent2 - ascent2 * shiftPercentage)).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
