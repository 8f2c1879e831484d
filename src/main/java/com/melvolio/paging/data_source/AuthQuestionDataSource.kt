/*
 * Loads one page of question rows for an authorised user, with the token passed on each request
 * and results sorted by created_at, newest first. Page keys are 1-based page numbers, and getPage
 * builds the LoadResult from the page number, total count and rows. Any exception becomes
 * LoadResult.Error, which the footer adapter shows with a retry icon.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.paging.network.WebRequest
import com.melvolio.webapi.questionResponse.Row

class AuthQuestionDataSource(val backend: WebRequest, val token: String) : PagingSource<Int, Row>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // The initial load has no key, so it starts at page 1.
            val position = params.key ?: 1
            val response = backend.getQuestionListForAuthorisedUser(token, position.toString(), "created_at", "desc")

            Log.d("AuthQuestionPagingSource", "response: ${Gson().toJson(response)}")

            val totalCount = response?.data?.count
            val rows = response?.data?.rows
            getPage("AuthQuestionPagingSource", position , totalCount , rows)
        } catch (exception: Exception) {
            exception.message?.let { Log.e("AuthQuestionPagingSource", "err: $it") }
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // Returns the page number of the page closest to the current item position, so a
        // refresh resumes at that page.
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // For example, a closest page with prevKey 2 gives 3. A first page has a null prevKey,
            // so its nextKey of 2 gives 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

}
