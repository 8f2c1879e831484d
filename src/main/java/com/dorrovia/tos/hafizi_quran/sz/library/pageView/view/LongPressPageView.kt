package com.dorrovia.tos.hafizi_quran.sz.library.pageView.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Records where a single finger goes down and highlights the ayah there when the long press fires.
 */
class LongPressPageView(context: Context, attrs: AttributeSet) : PageView(context, attrs), View.OnLongClickListener, View.OnTouchListener {
    init {
        setOnTouchListener(this)
        setOnLongClickListener(this)
    }

    override fun onTouch(p0: View?, event: MotionEvent?) : Boolean {
        touchedAt = when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (event.pointerCount == 1) {
                    // Saved in touchedAt because onLongClick receives no coordinates.
                    val newTouchedLocation  = PointF(event.getX(0), event.getY(0))

                    unhighlightAll()
                    // unhighlightAll already notifies onHighlightClear, so listeners get it twice
                    // on each press.
                    onHighlightedListener?.onHighlightClear()

                    newTouchedLocation
                } else {
                    PointF()
                }

            }

            else -> {
                // Non-down events keep touchedAt, so a long press that fires after a move
                // tests the point where the finger went down.
                touchedAt
            }
        }

        // LongClickListener won't get called unless false is returned here.
        return false
    }

    override fun onLongClick(p0: View): Boolean {
        return highlightWith(touchedAt.x, touchedAt.y)?.let {
            onHighlightedListener?.onHighlight(it, touchedAt, highlightedAyahTopBounds)
            true
        } ?: run {
            onHighlightedListener?.onHighlightClear()
            return false
        }
    }
}
