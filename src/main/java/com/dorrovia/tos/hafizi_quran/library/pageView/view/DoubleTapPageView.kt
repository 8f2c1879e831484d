/*
 * Highlights an ayah only on a double tap: two single-finger ACTION_DOWN events no more than 300
 * ms apart, each landing on some ayah. The first down records its time and whether it hit an ayah,
 * then clears any highlight. A matching second down runs highlightWith at the new point. The three
 * fields carry this state between events, and the returned flag stays set until the next down, so
 * the rest of that gesture is consumed too.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DoubleTapPageView(context: Context, attrs: AttributeSet) : PageView(context, attrs),
    View.OnTouchListener {

    private var firstTapTime: Long = 0
    private var highlightedOnFirstTap: Boolean = false
    private var doubleTapDetected: Boolean = false

    init {
        this.setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        if (event != null && event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1) {
            //only one finger

            val x = event.getX(0)
            val y = event.getY(0)


            // For example, a first down at downTime 1000 that hit an ayah, followed by one at
            // 1250, gives 250 ms, which is a double tap; a second down at 1400 gives 400 ms and
            // starts a new first tap.
            if (event.downTime - firstTapTime <= 300 && highlightedOnFirstTap) {
                //double tap detected
                firstTapTime = 0
                // The second tap must also land on an ayah, though not necessarily the same ayah
                // as the first.
                doubleTapDetected = willHighlight(x, y)
                highlightedOnFirstTap = false
            } else {
                firstTapTime = event.downTime
                doubleTapDetected = false
                highlightedOnFirstTap = willHighlight(x, y)
                // unhighlightAll also sends onHighlightClear to the listener, so each new first
                // tap resets listener state.
                unhighlightAll()
            }


            if (doubleTapDetected) {
                highlightWith(x, y)
            }

        }

        return doubleTapDetected
    }
}
