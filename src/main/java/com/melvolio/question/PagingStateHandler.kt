/*
 * Maps the adapter's combined load states onto the question list screen: a progress bar while
 * refreshing, then the list or a not-found message once paging ends.
 */
package com.melvolio.question

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.melvolio.databinding.ActivityQuestionListBinding

internal class PagingStateHandler(
    private val binding: ActivityQuestionListBinding,
    private val activity: QuestionListActivity
) {
    operator fun invoke(loadState: CombinedLoadStates) {
        // Branch order matters: a refresh in progress is checked before every other state.
        when {
            loadState.refresh is LoadState.Loading -> binding.progressBar.visibility = View.VISIBLE

            // All pages loaded: show either the list or the "not found" text
            loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached -> {
                val count = activity.questionListAdapterPaging.itemCount
                // An empty result, such as itemCount 0, shows the not-found text; with(activity)
                // brings these binding extensions into scope.
                if (count < 1) {
                    with(activity) { binding.notFoundTextVisible() }
                } else {
                    with(activity) { binding.itemFoundVisible() }
                }
            }

            else -> binding.progressBar.visibility = View.GONE
        }
    }

}
