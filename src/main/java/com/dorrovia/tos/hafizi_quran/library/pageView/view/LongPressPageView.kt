/*
 * Highlights an ayah on a long press. onTouch records the single-finger down point in touchedAt
 * and clears any highlight. onLongClick then finds the ayah at that stored point, highlights it
 * through highlightWith and reports it to the listener with highlightedAyahTopBounds. onLongClick
 * depends on onTouch having stored the down point first.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class LongPressPageView(context: Context, attrs: AttributeSet) : PageView(context, attrs),
    View.OnLongClickListener, View.OnTouchListener {

    init {
        this.setOnTouchListener(this)
        // The lambda forwards to this class's own onLongClick, which makes the view
        // long-clickable.
        this.setOnLongClickListener { v -> this.onLongClick(v) }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Other events keep touchedAt, so a long press that fires after a small move tests the
        // point where the finger went down.
        touchedAt = if (event != null && event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1) {
            //only one finger
            val x = event.getX(0)
            val y = event.getY(0)

            unhighlightAll()
            onHighlightedListener?.onHighlightClear()
            PointF(x, y)

        } else {
            touchedAt
        }
        // Returning false lets the view's default touch handling see every event; that handling is
        // what detects the long press and calls onLongClick.
        return false
    }

    override fun onLongClick(v: View?): Boolean {

        val ayahInfo = highlightWith(touchedAt.x, touchedAt.y)
        if (ayahInfo != null) {
            onHighlightedListener?.onHighlight(ayahInfo, touchedAt, highlightedAyahTopBounds)
            // Returning true marks the long click as handled; a miss returns false below.
            return true
        } else {
            onHighlightedListener?.onHighlightClear()
        }

        return false
    }

}
