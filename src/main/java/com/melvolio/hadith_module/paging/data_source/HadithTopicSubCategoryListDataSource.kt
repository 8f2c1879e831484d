/*
 * Pages the sub-categories of one category within a book from the WebRequest backend, ascending
 * and filtered by showInValue. Each load fetches one numbered page and returns what getPage builds
 * from the response's count and rows. Exceptions come back as LoadResult.Error, and getRefreshKey
 * picks the page to reload after invalidation.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.topicwise.sub_categories.model.Row

class HadithTopicSubCategoryListDataSource(
    private val backend: WebRequest,
    private val bookId: String,
    private val categoryId: String,
    private val showInValue: String
) : PagingSource<Int, Row>() {

    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // Looks up the closest page once and takes its number from a neighbour key: prevKey 1
        // gives page 2, and a first page with only nextKey 2 gives page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        try {
            val pageIndex = params.key ?: 1
            val response = backend.getHadithTopicSubCategoryList(
                bookId,
                categoryId,
                pageIndex.toString(),
                "asc",
                showInValue
            )
            Log.d("HadithTopicSubCategoryPagingSource", "response: ${Gson().toJson(response)}")
            val count = response?.data?.count
            val data = response?.data?.rows
            return getPage("HadithTopicSubCategoryPagingSource", pageIndex, count, data)
        } catch (t: Exception) {
            t.message?.let { Log.e("HadithTopicSubCategoryPagingSource", "err: $it") }
            return LoadResult.Error(t)
        }
    }
}
