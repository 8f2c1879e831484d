/*
 * Pages topic category rows matching searchQuery from the WebRequest backend for the Paging
 * library. Each load requests one page in ascending order, with no sort field passed. It then
 * hands the page number, count and rows to getPage to build the LoadResult. Any exception is
 * logged and returned as LoadResult.Error.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.topicwise.categories.model.HadithTopicCategoryResponse
import com.melvolio.hadith_module.topicwise.categories.model.Row

class HadithSearchTopicCategoryListDataSource(
    private val backend: WebRequest,
    private val searchQuery: String,
    private val showInValue: String,
) : PagingSource<Int, Row>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // The initial load has no key and starts at page 1.
            val page: Int = params.key ?: 1

            val response: HadithTopicCategoryResponse? =
                backend.getHadithTopicCategoryListFromSearch(
                    searchQuery,
                    page.toString(),
                    "asc",
                    showInValue
                )
            Log.d("HadithTopicCategoryPagingSource", "response: ${Gson().toJson(response)}")
            getPage(
                tag = "HadithTopicCategoryPagingSource",
                pageNumber = page,
                totalCount = response?.data?.count,
                items = response?.data?.rows
            )
        } catch (exception: Exception) {
            exception.message?.let { Log.e("HadithTopicCategoryPagingSource", "err: $it") }
            LoadResult.Error(exception)
        }
    }

    /**
     * Recovers the anchor's own page key. For example, prevKey 1 gives 2, and a first page with
     * only nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
}
