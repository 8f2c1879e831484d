/*
 * A LineBackgroundSpan that paints a rounded rectangle behind the measured text of each line,
 * padded by 10dp converted through Utils.dpToPx. The paint color is swapped for the span's color
 * and then restored.
 */
package com.dorrovia.utils.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan

import com.dorrovia.utils.Utils

import kotlin.math.roundToInt

class PaddingBackgroundColorSpan(private val mBackgroundColor: Int) : LineBackgroundSpan {
    private val mBgRect: RectF
    private val mPadding: Float
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // Sizes the fill to the line's actual text rather than to the full right edge.
        val textWidth: Int = paint.measureText(text, start, end).roundToInt()
        val paintColor = paint.color

        mBgRect.set(
            left.toFloat() - mPadding,
            top.toFloat() - if (lineNumber == 0) mPadding.toFloat() / 2 else -(mPadding.toFloat() / 2),
            left + textWidth + mPadding.toFloat(),
            bottom + (mPadding.toFloat() / 2)
        )
        paint.color = mBackgroundColor
        canvas.drawRoundRect(mBgRect, mPadding.toFloat(), mPadding.toFloat(), paint)
        paint.color = paintColor
    }

    init {
        mBgRect = RectF()
        mPadding = Utils.dpToPx(10).toFloat()
    }
}
