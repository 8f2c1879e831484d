/*
 * Drives the activity's progress bar, result list and message views from paging load states.
 * During a loading refresh it passes true to the visibility helper for the progress bar and list,
 * and false for the not-found and web-search texts.
 */
package com.melvolio.hadith_module.hadiths

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.melvolio.core_module.visibility

class WebApiForRabiLoadStateHandler(private val activity: HadithListActivity) {
    suspend operator fun invoke(states: CombinedLoadStates) {
        if (states.refresh is LoadState.Loading) {
            activity.binding.progressBar.visibility(true)
            activity.binding.tvNotFound.visibility(false)
            activity.binding.tvSearchInWeb.visibility(false)
            activity.binding.recyclerView.visibility(true)
        } else {
            // Empty result requires the source refresh to be finished, appends to be exhausted and
            // the adapter to hold zero items; otherwise only the bar hides.
            if (states.source.refresh is LoadState.NotLoading &&
                states.append.endOfPaginationReached &&
                activity.mainListAdapter.itemCount < 1
            ) {
                activity.binding.progressBar.visibility = View.GONE
                activity.notFoundTextVisible()

            } else {
                activity.binding.progressBar.visibility = View.GONE
            }
        }

    }

}
