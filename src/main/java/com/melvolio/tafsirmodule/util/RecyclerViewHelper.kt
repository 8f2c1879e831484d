/*
 * Scrolling helpers for a RecyclerView whose position queries cast its layout manager to
 * LinearLayoutManager. getMostVisiblePosition works out the item the reader is on. smoothScrollTo
 * uses that item to jump near a distant target, then smooth-scrolls the last few items and snaps
 * the target to the start edge.
 */
package com.melvolio.tafsirmodule.util

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object RecyclerViewHelper {
    private const val TAG = "RecyclerViewHelper"

    fun RecyclerView.scrollToPosWithOffset(index: Int,offset: Int = 0) {
        (this.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index,offset)
    }

    /**
     * Jumping first keeps long animations short: from most-visible 10 to target 3, the gap of 7
     * exceeds 2, so it jumps to min(itemCount, 5) = 5 and then glides to 3; toward target 20 it
     * jumps to max(0, 18) = 18.
     */
    fun smoothScrollTo(targetPos: Int, rv: RecyclerView, onFinish:  () -> Unit = {}) {
        val mostVisiblePosition = getMostVisiblePosition(rv)
        val diff = Math.abs(mostVisiblePosition - targetPos)
        if (diff > 2) {
            // Landing two items on the near side of the target keeps the smooth scroll moving in
            // the original direction.
            if (mostVisiblePosition > targetPos) rv.scrollToPosition(min(rv.adapter?.itemCount ?: mostVisiblePosition,targetPos + 2))
            else rv.scrollToPosition(max(0,targetPos - 2))
        }
        rv.smoothSnapToPosition(targetPos, onFinish = onFinish)
    }

    /**
     * SNAP_TO_START on both axes aligns the target's leading edge with the list's start.
     */
    private fun RecyclerView.smoothSnapToPosition(
        position: Int,
        snapMode: Int = LinearSmoothScroller.SNAP_TO_START,
        onFinish:  () -> Unit = {}
    ) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
            // super.onStop runs before onFinish, so the base scroller has finished stopping when
            // the callback fires.
            override fun onStop() {
                super.onStop()
                onFinish.invoke()
            }
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    fun getLastReadPosition(rv: RecyclerView): Int {
        val lastReadPos = (rv.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        Log.e(TAG, "lastReadPos: ${lastReadPos}")
        // findFirstVisibleItemPosition gives -1 when nothing is laid out; this maps that to 0.
        return if (lastReadPos < 0) 0
        else lastReadPos
    }

    /**
     * Example: a child top of 10 with paddingTop 16 gives -6, meaning the item is partly scrolled
     * out; no attached child gives 0.
     */
    fun getTopItemOffset(rv: RecyclerView): Int {
        val topChild = rv.getChildAt(0) ?: return 0
        return topChild.top - rv.paddingTop
    }

    /**
     * Tries the first fully visible item, then the better of the first and last partly visible
     * items, then the first visible position, which becomes 0 when nothing is shown.
     */
    fun getMostVisiblePosition(rv: RecyclerView): Int {
        val completeVisiblePosition = getCompleteVisiblePosition(rv)
        Log.d(TAG, "completeVisiblePosition: ${completeVisiblePosition}")
        if (completeVisiblePosition == -1) {
            val firstOrLastVisiblePosition = detectMostVisibleItemPos(rv)
            Log.d(TAG, "firstOrLastVisiblePosition: ${firstOrLastVisiblePosition}")
            if (firstOrLastVisiblePosition == -1) {
                val lastReadPosition = getLastReadPosition(rv)
                Log.d(TAG, "lastReadPosition: ${lastReadPosition}")
                return lastReadPosition
            } else {
                return firstOrLastVisiblePosition
            }
        } else {
            return completeVisiblePosition
        }
    }

    /**
     * Only the first and last visible items compete, and the one whose top lies nearer the top
     * edge wins, with ties going to the first. For example, tops of -300 and 200 return lastPos.
     */
    private fun detectMostVisibleItemPos(rv: RecyclerView): Int {
        val layoutManager = rv.layoutManager as LinearLayoutManager
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        val lastPos = layoutManager.findLastVisibleItemPosition()
        // Covers a single visible item, and also -1 when nothing is laid out.
        if (firstPos == lastPos) return firstPos
        val firstView = layoutManager.findViewByPosition(firstPos)!!
        val secondView = layoutManager.findViewByPosition(lastPos)!!
        Log.d(TAG, "firstView pos: $firstPos, top: ${firstView.top}, bottom: ${firstView.bottom}")
        Log.d(TAG, "secondView pos: $lastPos, top: ${secondView.top}, bottom: ${secondView.bottom}")
        if (abs(firstView.top) > abs(secondView.top))  return lastPos
        else return firstPos
    }

    private fun getCompleteVisiblePosition(rv: RecyclerView):Int {
        return (rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
    }

}
