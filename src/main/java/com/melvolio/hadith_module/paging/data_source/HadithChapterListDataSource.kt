/*
 * Loads pages of chapter rows for one book, given by bookId, from the web backend for the Paging
 * library, sorted by sequence ascending and filtered by showInValue. Each load fetches one page
 * number and gives the total count and the rows to getPage to form the result.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.chapters.model.Row
import com.melvolio.hadith_module.paging.network.WebRequest

class HadithChapterListDataSource(
    private val backend: WebRequest,
    private val bookId:String,
    private val showInValue: String
) :
    PagingSource<Int, Row>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // The first load has no key, so it requests page 1.
            val position = params.key ?: 1
            val response = backend.getHadithChapterList(bookId,
                position.toString(), "sequence", "asc", showInValue
            )
            Log.d("HadithChapterPagingSource", "response: ${Gson().toJson(response)}")

            return getPage(
                "HadithChapterPagingSource",
                position,
                response?.data?.count,
                response?.data?.rows,
                0,
                true
            )


        } catch (exception: Exception) {
            // The message is logged only when present, but every caught exception is still
            // returned as LoadResult.Error, so the list shows a retryable failure.
            exception.message?.let { Log.e("HadithChapterPagingSource", "err: $it") }
            LoadResult.Error(exception)
        }
    }

    /**
     * Recovers the page around the anchor position: nearest page prevKey plus one, else nextKey
     * minus one; for example, a prevKey of 5 gives 6.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }


}
