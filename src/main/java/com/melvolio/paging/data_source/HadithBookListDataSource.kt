/*
 * Loads the hadith book list for Paging one numbered page per backend request, sorted by sequence
 * ascending: load fetches the page, logs it as JSON and passes the page number, total count and
 * rows to getPage, and getRefreshKey chooses the page to reload.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.getPage

class HadithBookListDataSource(
    private val backend: WebRequest
) : PagingSource<Int, Row>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // A null key marks the first load, so paging starts at page 1.
            val nextPage = params.key ?: 1
            val response = backend.getHadithBookList(
                nextPage.toString(),
                "sequence",
                "asc"
            )
            Log.d("HadithBookListPagingSource", "response: ${Gson().toJson(response)}")
            getPage(
                "HadithBookListPagingSource",
                nextPage,
                response?.data?.count,
                response?.data?.rows as MutableList<Any>
            ) as LoadResult<Int, Row>
        } catch (e: Exception) {
            e.message?.let {
                Log.e("HadithBookListPagingSource", "err: $it")
            }
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // Example: prevKey 2 gives 3, and a first page with prevKey null and nextKey 2 gives
            // 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }


}
