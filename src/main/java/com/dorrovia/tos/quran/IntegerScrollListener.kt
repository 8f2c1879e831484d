package com.dorrovia.tos.quran

import com.dorrovia.utils.listeners.IntegerPassListener

/**
 * Scrolls the verse list straight to the position it receives, with no animation.
 */
class IntegerScrollListener(private val activity: VersesListActivity) : IntegerPassListener {
    override fun getInt(position: Int) {
        activity.rvSuraLayoutManager.scrollToPosition(position)
    }
}
