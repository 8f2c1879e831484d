/*
 * Loads hadiths matching a search query within a book and hadith id for Paging, page by page,
 * sorted by hadith number ascending; each load reports the total match count through
 * totalCountCallback, then builds the page with getPage, and getRefreshKey picks the page to
 * reload.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.getPage

/**
 * totalCountCallback receives the response count after every request that returns, including null
 * when the response or its data is null.
 */
class SearchHadithListDataSource(
    private val backend: WebRequest,
    private val searchQuery: String,
    private val bookId: String,
    private val hadithId: String,
    private val totalCountCallback: (Int?) -> Unit
) : PagingSource<Int, Row>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            val nextPage = params.key ?: 1
            val response = backend.getQueryHadithList(
                searchQuery,
                bookId,
                hadithId,
                nextPage.toString(),
                "hadith_number",
                "asc"
            )
            Log.d("SearchHadithListPagingSource", "response: ${Gson().toJson(response)}")
            Log.d("SearchHadithListPagingSource", "count: ${response?.data?.count}")
            // The callback runs before getPage, so it fires even if building the page then fails.
            totalCountCallback(response?.data?.count)
            getPage(
                "SearchHadithListPagingSource",
                nextPage,
                response?.data?.count,
                response?.data?.rows as MutableList<Any>
            ) as LoadResult<Int, Row>
        } catch (e: Exception) {
            e.message?.let {
                Log.e("LLLLLL", it)
            }
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
