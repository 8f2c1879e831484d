/*
 * Draws a rounded background behind the character range from start to end, which may span several
 * lines of a TextView. For every line it is called on, it maps the stored offsets to line numbers
 * through the TextView's current Layout. The first line begins at the start offset's x position,
 * the last line ends at the end offset's x position, and the lines in between run the full width
 * from left to right.
 */
package com.dorrovia.utils.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import android.widget.TextView

import com.dorrovia.utils.Utils

class LineBgSpan(
    private val tv: TextView,
    private val backgroundColor: Int,
    private val start: Int,
    private val end: Int
) : LineBackgroundSpan {
    private val mBgRect: RectF = RectF()
    /**
     * Used as the corner radius of the rounded rectangle, not as an inset.
     */
    private val mPadding = Utils.dpToPx(20).toFloat()
    /**
     * The layout is read from the TextView each time it is needed, so it follows re-layouts; it
     * is null until the TextView has been laid out.
     */
    private val layout get() = tv.layout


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

        // Skips drawing when the TextView has not been laid out yet.
        val layout = this.layout ?: return
        val startLine: Int = layout.getLineForOffset(this.start)
        val endLine: Int = layout.getLineForOffset(this.end)

        // Lines outside the span's range are left unpainted, although the framework calls this
        // method for them too.
        if (startLine <= lineNumber && lineNumber <= endLine) {

            // On a single-line range, both the start and end x positions come from offsets, so
            // only the covered text is filled.
            val startx: Float = if (startLine == lineNumber)
                layout.getSecondaryHorizontal(
                    this.start.toDouble().toInt()
                )
            else
                left.toFloat()
            val lineEnd: Float = if (endLine == lineNumber)
                layout.getSecondaryHorizontal(
                    this.end.toDouble().toInt()
                )
            else
                right.toFloat()

            val starty: Float = top.toFloat()
            val endy: Float = bottom.toFloat()


            // The Paint is shared with the rest of the text drawing, so its color is restored
            // after the fill.
            val colorSave = paint.color
            paint.color = backgroundColor


            mBgRect.set(startx, starty, lineEnd, endy)


            canvas.drawRoundRect(mBgRect, mPadding.toFloat(), mPadding.toFloat(), paint)
            paint.color = colorSave


        }
    }
}
