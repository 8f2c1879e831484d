/*
 * Runs when a download-and-play task finishes. It builds a fresh adapter, attaches it, and scrolls
 * back to the shared indexforselection. It then flips the pause flag, clears the playing index,
 * stops the per-verse player and turns the swipe edge back on. Last, it forwards to the task's own
 * completion listener, if one is set.
 */
package com.dorrovia.tos.quran

import com.dorrovia.utils.callbacks.OnCompleteListener

class DownloadFileAndPlayListener(
    private val activity: VersesListActivity,
    private val play: VersesListActivity.DownloadFileAndPlay
) : OnCompleteListener {
    override fun onComplete() {
        activity.setAdapter()
        activity.binding.rvSura.adapter = activity.adapter
        activity.adapter!!.notifyDataSetChanged()
        activity.rvSuraLayoutManager.scrollToPosition(VersesListActivity.indexforselection)
        activity.isPause = !activity.isPause
        activity. tempIndex = -1
        activity. stopPlaying()
        activity.showEdge(true)
        val onCompleteListener = play.onCompleteListener
        onCompleteListener?.onComplete()
    }

}
