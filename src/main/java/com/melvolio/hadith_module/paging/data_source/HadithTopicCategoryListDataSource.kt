/*
 * Pages the categories of one topic-wise hadith book, chosen by bookId, from the WebRequest
 * backend in ascending order and filtered by showInValue. Each load requests one numbered page and
 * returns what getPage builds from the response's count and rows. getRefreshKey supplies the page
 * to reload after invalidation.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.topicwise.categories.model.Row

class HadithTopicCategoryListDataSource(
    private val backend: WebRequest,
    private val bookId: String,
    private val showInValue: String
) : PagingSource<Int, Row>() {

    /**
     * Returns the page number of the page closest to the anchor position as the refresh key,
     * matching the page numbers that load treats keys as.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // With no anchor, for example before any item has been shown, the result is null and load
        // falls back to page 1.
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        try {
            val pageIndex = params.key ?: 1
            val response = backend.getHadithTopicCategoryList(
                bookId,
                pageIndex.toString(),
                "asc",
                showInValue
            )
            Log.d("HadithTopicCategoryPagingSource", "response: ${Gson().toJson(response)}")
            // A null response or data leaves both count and rows null when they reach getPage.
            val count = response?.data?.count
            val data = response?.data?.rows
            return getPage("HadithTopicCategoryPagingSource", pageIndex, count, data)
        } catch (t: Exception) {
            t.message?.let { Log.e("HadithTopicCategoryPagingSource", "err: $it") }
            return LoadResult.Error(t)
        }
    }
}
