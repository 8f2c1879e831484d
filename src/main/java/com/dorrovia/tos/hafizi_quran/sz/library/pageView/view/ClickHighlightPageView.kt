/*
 * Turns a single-finger lift on the page into an ayah highlight and reports it to the listener.
 * onTouch hit-tests the lift point through PageView.highlightWith, then passes the ayah, the touch
 * point and the topmost highlighted rect to onHighlightedListener, while a miss resets touchedAt
 * and signals a clear. While the listener reports the highlight as locked, every touch returns
 * false before any hit test.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dorrovia.tos.hafizi_quran.sz.ui.activity.QuranPageActivity

class ClickHighlightPageView(context: Context, attrs: AttributeSet) : PageView(context, attrs), View.OnTouchListener {

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(p0: View?, event: MotionEvent?) : Boolean {
        if (onHighlightedListener?.isHighlightLocked() == true)
            return false

        (context as QuranPageActivity).run {
        return when(event?.action) {

            // Highlight on ACTION_UP.
            MotionEvent.ACTION_UP -> {
                // A lift with more than one pointer returns false and changes no highlight.
                if (event.pointerCount == 1) {
                    highlightWith(event.getX(0), event.getY(0))?.let { ayahInfo ->
                        touchedAt = PointF(event.getX(0), event.getY(0))
                        onHighlightedListener?.onHighlight(ayahInfo, touchedAt, highlightedAyahTopBounds)
                        true
                    } ?: run {
                        // On a miss touchedAt goes back to (0,0); highlightWith has already
                        // cleared the selection before this branch runs.
                        touchedAt = PointF()
                        onHighlightedListener?.onHighlightClear()
                        false
                    }
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }
        }
    }
}
