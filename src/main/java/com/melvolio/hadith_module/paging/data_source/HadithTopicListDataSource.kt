/*
 * Pages the hadiths under one book, category and sub-category from the backend's sectioned topic
 * list, ascending and filtered by showInValue. load logs the three ids, requests a numbered page,
 * and returns what getPage builds from the response's count and rows. getRefreshKey supplies the
 * page to reload after invalidation.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.topicwise.hadiths.model.Row

class HadithTopicListDataSource(
    private val backend: WebRequest,
    private val bookId: String,
    private val categoryId: String,
    private val subCategoryId: String,
    private val showInValue: String
) : PagingSource<Int, Row>() {

    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // prevKey + 1 and nextKey - 1 both name the anchor page itself, so prevKey 4 gives 5.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        try {
            // Page numbering starts at 1 when Paging supplies no key.
            val pageIndex = params.key ?: 1
            Log.d(
                "HadithListPagingSource",
                "bookId: $bookId, categoryId: $categoryId, subCategoryId: $subCategoryId"
            )
            val response =  backend.getHadithTopicListWthSection(
                bookId,
                categoryId,
                subCategoryId,
                pageIndex.toString(),
                "asc",
                showInValue
            )
            Log.d("HadithListPagingSource", "response: ${Gson().toJson(response)}")
            val count = response?.data?.count
            val data = response?.data?.rows
            return getPage("HadithListPagingSource", pageIndex, count, data)
        } catch (t: Exception) {
            // The failure is logged only when it carries a message, then returned as
            // LoadResult.Error.
            t.message?.let { Log.e("LLLLLL", "err: $it") }
            return LoadResult.Error(t)
        }
    }
}
