/*
 * Pages question rows for the Paging library by page number, starting at 1. Each load calls either
 * the all-questions endpoint or the per-topic endpoint, with no search text, sorted by created_at
 * descending. It logs the JSON response and lets getPage build the result from the count and rows.
 * Any exception is returned as an error result.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.paging.network.WebRequest
import com.melvolio.webapi.questionResponse.Row

class QuestionListDataSource(
    private val backend: WebRequest,
    private val topicId: String
) :
    PagingSource<Int, Row>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // On the first load there is no key, so page 1 is requested.
            val nextPage = params.key ?: 1

            // With no topic, as SearchQuestionListDataSource does, all questions are listed.
            val response = if (topicId.isBlank()) {
                backend.getAllQuestionList(null, nextPage.toString(), "created_at", "desc")
            } else backend.getTopicWiseQuestionList(
                topicId,
                null,
                nextPage.toString(),
                "created_at",
                "desc"
            )
            android.util.Log.d(
                "QuestionListPagingSource", "response: ${
                    Gson().toJson(response)
                }"
            )
            // Null data gives getPage a null count and a null row list.
            getPage(
                "QuestionListPagingSource",
                nextPage,
                response?.data?.count,
                response?.data?.rows
            )
        } catch (ex: Exception) {
            ex.message?.let { Log.e("LLLLLL", it) }
            // The exception is both logged and handed to Paging, so the caller can retry.
            return LoadResult.Error(ex)
        }
    }

    /**
     * While nothing is anchored the result is null, and Paging then loads from key 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // Maps the anchored item position to the page key of the page that holds it.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
