/*
 * Pages hadith rows for one rabi, optionally limited to one book, from the WebRequest backend for
 * the Paging library. A blank bookId selects the getHadithListForRabi overload without the book
 * argument. Either way, rows come sorted by hadith_number ascending. After each request returns,
 * the reported count goes to hadithCountCallback before getPage builds the LoadResult. A request
 * that throws becomes LoadResult.Error without reaching the callback.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.hadiths.model.HadithResponse
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.hadith_module.paging.network.WebRequest

class HadithListForRabiDataSource(
    private val backend: WebRequest,
    private val rabiId: String,
    private val bookId: String,
    private val showInValue: String,
    private val hadithCountCallback: (hadithCount: Int?) -> Unit,
) : PagingSource<Int, Row>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val page: Int = params.key ?: 1
            val response: HadithResponse?
            if (bookId.isBlank()) {
                response = backend.getHadithListForRabi(
                    rabiId,
                    page.toString(),
                    "hadith_number",
                    "asc",
                    showInValue
                )
            } else {
                response = backend.getHadithListForRabi(
                    rabiId,
                    bookId,
                    page.toString(),
                    "hadith_number",
                    "asc",
                    showInValue
                )
            }

            Log.d("HadithListPagingSource", "response: ${Gson().toJson(response)}")
            val hadithCount = response?.data?.count
            Log.d("HadithListPagingSource", "count: $hadithCount")
            // This is called on every load that gets a response, including refreshes. It receives
            // null when the response or its data is null.
            hadithCountCallback.invoke(hadithCount)
            getPage(
                tag = "HadithListPagingSource",
                pageNumber = page,
                totalCount = response?.data?.count,
                items = response?.data?.rows
            )
        } catch (exception: Exception) {
            exception.message?.let { Log.e("LLLLLL", "err: $it") }
            LoadResult.Error(exception)
        }
    }

    /**
     * Uses prevKey plus one when the closest page has a previous page, or else nextKey minus one.
     * For example, prevKey 3 gives 4, and a first page with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
    }
}
