/*
 * Turns a single-finger lift on the page into an ayah highlight. On ACTION_UP it passes the lift
 * point to PageView.highlightWith, which finds the ayah under the point and draws or clears the
 * selection. It then hands the ayah, the point and highlightedAyahTopBounds to the listener, or
 * tells the listener the highlight is gone.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranPageActivity

class ClickHighlightPageView(context: Context, attrs: AttributeSet) : PageView(context, attrs),
    View.OnTouchListener {

    init {
        this.setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Returning false leaves the event unconsumed, so nothing is highlighted or cleared while
        // the listener reports a lock.
        if (onHighlightedListener != null && onHighlightedListener!!.isHighlightLocked()){
            //the UI is locked, ignore the touch
            return false
        }

        val activity = this.context as  QuranPageActivity

        if (event != null && event.action == MotionEvent.ACTION_UP && event.pointerCount == 1) {
            //only one finger

            val x = event.getX(0)
            val y = event.getY(0)

            val ayahInfo = highlightWith(x, y)

            if (ayahInfo != null) {
                // This is stored before the callback so that the listener and later PageView code
                // see the same point.
                touchedAt = PointF(x, y)
                onHighlightedListener?.onHighlight(ayahInfo, touchedAt, highlightedAyahTopBounds)
                // Only a hit consumes the event; a miss falls through and returns false.
                return true

            } else {
                //no ayah is selected
                touchedAt = PointF()
                onHighlightedListener?.onHighlightClear()


            }
        }

        return false
    }
}
