/*
 * Pages question rows for a search screen. A non-blank query goes to the AI search endpoint.
 * Without a query, it falls back to topic or all-question listing sorted by created_at descending.
 * Whichever branch runs, the response is logged and turned into a page by getPage. Exceptions
 * become error results.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.paging.network.WebRequest
import com.melvolio.webapi.questionResponse.Row

class SearchQuestionListDataSource(
    private val backend: WebRequest, private val topicId: String,
    private val query: String
) :
    PagingSource<Int, Row>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // A missing key means the first load, so page 1 is requested.
            val nextPage = params.key ?: 1

                // The query wins over the topic. This endpoint takes only the query and page, so
                // topicId and sort order are ignored for search.
                val response = if (query.isNotBlank()) {
                    backend.getAISearchMasayelList(query, nextPage.toString())
                } else if (topicId.isNotBlank()) {
                    // This branch runs only with a blank query, so the query passed here is blank.
                    backend.getTopicWiseQuestionList(
                        topicId,
                        query,
                        nextPage.toString(),
                        "created_at",
                        "desc"
                    )
                } else {
                    // This is reached with both query and topic blank, matching
                    // QuestionListDataSource's no-topic case.
                    backend.getAllQuestionList(query, nextPage.toString(), "created_at", "desc")
                }

            android.util.Log.d(
                "SearchQuestionListPagingSource", "response: ${
                    Gson().toJson(response)
                }"
            )
            // getPage receives a null count and null rows if the response or its data is null.
            getPage(
                "SearchQuestionListPagingSource",
                nextPage,
                response?.data?.count,
                response?.data?.rows
            )
        } catch (ex: Exception) {
            ex.message?.let { Log.e("LLLLLL", it) }
            // Any exception is handed to Paging as an error result instead of being thrown from
            // load.
            return LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // The anchor position is an item index, not a page number, so it is mapped to the page
        // that holds it.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
