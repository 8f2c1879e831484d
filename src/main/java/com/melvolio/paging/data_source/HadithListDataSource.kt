/*
 * Loads the hadiths of one chapter of one book for Paging, a numbered page per request sorted by
 * hadith number ascending; load builds the result through getPage from the page number, total
 * count and rows, and getRefreshKey maps a scroll position back to a page key.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.getPage

class HadithListDataSource(
    private val backend: WebRequest,
    private val bookId: String,
    private val chapterId: String
) : PagingSource<Int, Row>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // The initial load has no key, so it requests page 1; the number is sent as a string.
            val nextPage = params.key ?: 1
            val response = backend.getHadithList(
                bookId,
                chapterId,
                nextPage.toString(),
                "hadith_number",
                "asc"
            )
            Log.d("HadithListPagingSource", "response: ${Gson().toJson(response)}")
            getPage(
                "HadithListPagingSource",
                nextPage,
                response?.data?.count,
                response?.data?.rows as MutableList<Any>
            ) as LoadResult<Int, Row>
        } catch (e: Exception) {
            // Failures are logged only when they carry a message, then returned as
            // LoadResult.Error instead of being thrown.
            e.message?.let {
                Log.e("LLLLLL", "err: $it")
            }
            LoadResult.Error(e)
        }
    }

    /**
     * Maps the anchor position, an item index, to the key of the page closest to it.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }
}
