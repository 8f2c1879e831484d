/*
 * A MetricAffectingSpan that holds a context and two colors; both of its measure and draw hooks
 * leave the TextPaint unchanged.
 */
package com.dorrovia.utils.spannable

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BackgroundSpan(
    private val context: Context,
    private val backgroundColor: Int,
    private val textColor: Int
) :
    MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
    }

    override fun updateDrawState(tp: TextPaint) {
    }

}
