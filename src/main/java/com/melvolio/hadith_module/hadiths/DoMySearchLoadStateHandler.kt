/*
 * Maps paging load states onto the activity's progress bar and its not-found message, showing the
 * bar only while a refresh is loading.
 */
package com.melvolio.hadith_module.hadiths

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class DoMySearchLoadStateHandler(private val activity: HadithListActivity) {
    suspend operator fun invoke(states: CombinedLoadStates) {
        if (states.refresh is LoadState.Loading) {
            activity.binding.progressBar.visibility = View.VISIBLE
        } else {
            // The not-found text appears only when all three hold: the source refresh is finished,
            // no more pages can be appended, and the adapter has zero items.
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
