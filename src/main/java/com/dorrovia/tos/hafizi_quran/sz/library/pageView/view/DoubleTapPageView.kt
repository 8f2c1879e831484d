/*
 * Highlights an ayah only on a double tap, judged on ACTION_DOWN events alone. firstTapTime and
 * highlightedOnFirstTap remember the first tap, and doubleTapDetected is returned for every later
 * event of the gesture, so a double-tap gesture is consumed to its end while other gestures are
 * not.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DoubleTapPageView(context: Context, attrs: AttributeSet) : PageView(context, attrs), View.OnTouchListener {

    private var firstTapTime : Long = 0
    private var highlightedOnFirstTap : Boolean = false
    private var doubleTapDetected : Boolean = false

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(p0: View?, event: MotionEvent?) : Boolean {
        return when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (event.pointerCount == 1) {
                    val x = event.getX(0)
                    val y = event.getY(0)

                    // A second tap within 300 ms of a first tap that hit an ayah counts as a double tap.
                    if (event.downTime - firstTapTime <= 300 && highlightedOnFirstTap) {
                        firstTapTime = 0
                        // The second tap may hit any ayah, not only the one hit first; clearing
                        // the flag stops a third quick tap from pairing with the second.
                        doubleTapDetected = willHighlight(x, y)
                        highlightedOnFirstTap = false
                    } else {
                        firstTapTime = event.downTime
                        doubleTapDetected = false
                        highlightedOnFirstTap = willHighlight(x, y)
                        // A first tap clears the current selection whether or not it hits an ayah.
                        unhighlightAll()
                    }

                    if (doubleTapDetected)
                        highlightWith(x, y)
                }
                doubleTapDetected
            }
            else -> doubleTapDetected
        }
    }
}
