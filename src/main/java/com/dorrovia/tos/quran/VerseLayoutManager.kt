/*
 * A vertical linear layout manager whose smooth scrolls follow the activity's auto-scroll pace
 * while auto-scroll runs. The pace in milliseconds per pixel is scrollSpeed divided by screen
 * density; for example, 4000 at 400 dpi gives 10 ms per pixel. Otherwise LinearSmoothScroller's
 * default speed applies.
 */
package com.dorrovia.tos.quran

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class VerseLayoutManager(private val activity: VersesListActivity) :
    LinearLayoutManager(activity) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(activity) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {

                if (activity.isAutoScrollRunning) {
                    return (activity.scrollSpeed.toFloat() / displayMetrics.densityDpi)
                }
                return super.calculateSpeedPerPixel(displayMetrics)
            }
        }
        // A new scroller is built for each call, so a change to scrollSpeed or the running flag
        // applies to the next smooth scroll.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

}
