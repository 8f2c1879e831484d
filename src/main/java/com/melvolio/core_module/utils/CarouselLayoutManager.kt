/*
 * A horizontal LinearLayoutManager that shrinks each child's height the farther its centre lies
 * from the middle of the list. It rescales the children after every layout pass and every
 * horizontal scroll. With vertical orientation it lays out normally and applies no scaling.
 */
package com.melvolio.core_module.utils

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CarouselLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val mShrinkAmount = 3.0f
    private val mShrinkDistance = 13.0f

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Runs the scaling with a zero scroll so that freshly laid-out children are sized before
        // the user scrolls.
        super.onLayoutChildren(recycler, state)
        scrollHorizontallyBy(0, recycler, state)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val midpoint = width / 2f
            val d0 = 0f
            val d1 = mShrinkDistance * midpoint
            val s0 = 1f
            val s1 = 1f - mShrinkAmount

            // Scale child items based on distance from center
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)!!
                val childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                val d = min(d1, abs(midpoint - childMidpoint))
                // Scale falls linearly from 1 at the centre by 3 over d1. With width 1000, d1 is
                // 6500, so a child centred at 200 (d 300) gets 1 - 3*300/6500 ≈ 0.86.
                val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                child.scaleY = scale
                // Anchors the bottom edge, so shrinking pulls the top down.
                child.pivotY = child.height.toFloat()
            }
            return scrolled
        } else {
            return 0
        }
    }
}
