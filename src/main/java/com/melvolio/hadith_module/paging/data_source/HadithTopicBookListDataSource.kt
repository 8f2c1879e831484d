/*
 * Pages topic-wise hadith books from the WebRequest backend, sorted ascending by sequence and
 * filtered by showInValue. Paging calls load with a page number and, after invalidation,
 * getRefreshKey to pick the page to reload. load passes the response's count and rows to getPage
 * and returns its result.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.topicwise.books.model.Row

class HadithTopicBookListDataSource(
    private val backend: WebRequest,
    private val showInValue: String
) : PagingSource<Int, Row>() {
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // Rebuilds the anchor page's own number from a neighbour key: prevKey 2 gives 3, and a
        // lone nextKey 2 gives 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        try {
            val pageIndex = params.key ?: 1
            val response = backend.getHadithTopicBookList(
                pageIndex.toString(),
                "sequence",
                "asc",
                showInValue
            )
            Log.d("HadithTopicBookListPagingSource", "response: ${Gson().toJson(response)}")
            // The count is converted to Int here before paging, unlike the other list sources.
            val count = response?.data?.count?.toInt()
            val data = response?.data?.rows
            return getPage("HadithTopicBookListPagingSource", pageIndex, count, data)
        } catch (t: Exception) {
            t.message?.let { Log.e("HadithTopicBookListPagingSource", "err: $it") }
            // Any exception becomes LoadResult.Error instead of propagating out of the Paging
            // load.
            return LoadResult.Error(t)
        }
    }

}
