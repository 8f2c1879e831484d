/*
 * Loads pages of hadith book rows for the Paging library from the web backend, sorted by sequence
 * ascending and filtered by showInValue. Each load requests one page number and hands the count
 * and rows to getPage, which builds the result.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.paging.network.WebRequest

class HadithBookListDataSource(
    private val backend: WebRequest,
    private val showInValue: String,
) :
    PagingSource<Int, Row>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // A null key means the first load, so paging starts at page 1.
            val position = params.key ?: 1
            val response = backend.getHadithBookList(
                position.toString(), "sequence", "asc", showInValue,
            )
            Log.d("HadithBookListPagingSource", "response: ${Gson().toJson(response)}")

            return getPage(
                "HadithBookListPagingSource",
                position,
                response?.data?.count,
                response?.data?.rows,
                0,
                true
            )


        } catch (exception: Exception) {
            exception.message?.let { Log.e("HadithBookListPagingSource", "err: $it") }
            // Any exception becomes an Error result, which the footer adapter shows with its retry
            // icon.
            LoadResult.Error(exception)
        }
    }

    /**
     * If the page nearest the anchor has prevKey 2, the refresh reloads page 3; if it has no
     * prevKey but has nextKey 4, the result is also 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }


}
