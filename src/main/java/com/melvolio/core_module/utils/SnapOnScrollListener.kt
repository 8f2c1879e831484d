/*
 * Turns RecyclerView scroll callbacks into snap-position events using the supplied SnapHelper.
 * Scroll events pass the position to onScroll only when it differs from the last one seen. State
 * changes go to the second callback every time.
 */
package com.melvolio.core_module.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private var onScroll: ((Int) -> Unit)? = null,
    private var onScrollStateChanged: ((Int, Int) -> Unit)? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Starting at NO_POSITION makes the first real snapped position count as a change.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        maybeNotifySnapPositionChange(recyclerView) {
            onScroll?.invoke(it)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Fires on every state change and reports the current snapped position with it.
        onScrollStateChanged?.invoke(getSnapPosition(snapHelper, recyclerView), newState)
    }

    private fun maybeNotifySnapPositionChange(
        recyclerView: RecyclerView,
        onComplete: (Int) -> Unit
    ) {
        val snapPosition = getSnapPosition(snapHelper, recyclerView)
        val snapPositionChanged = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            onComplete.invoke(snapPosition)
            // Recording the reported value means a position that stays the same across many scroll
            // events is reported once.
            this.snapPosition = snapPosition
        }
    }

    private fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        // Without a layout manager or a snap view, such as with an empty list, the result is
        // NO_POSITION.
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
