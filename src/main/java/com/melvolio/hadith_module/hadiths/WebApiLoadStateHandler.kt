/*
 * Shows the progress bar while a refresh loads and hides it otherwise. Once loading stops, it
 * calls the activity's not-found handler only if the source refresh is done, appending has ended
 * and the adapter is empty.
 */
package com.melvolio.hadith_module.hadiths

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class WebApiLoadStateHandler(private val activity: HadithListActivity) {
    suspend operator fun invoke(states: CombinedLoadStates) {
        if (states.refresh is LoadState.Loading) {
            activity.binding.progressBar.visibility = View.VISIBLE
        } else {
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
