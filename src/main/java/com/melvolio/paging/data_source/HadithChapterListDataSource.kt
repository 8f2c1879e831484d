/*
 * Loads a book's chapter list for Paging in one request for the given book id, sorted by sequence
 * ascending, and returns it as a single page.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.hadith_module.chapters.model.Row
import com.melvolio.paging.network.WebRequest

class HadithChapterListDataSource(
    private val backend: WebRequest,
    private val bookId: String,
) : PagingSource<Int, Row>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            val nextPage = params.key ?: 1
            val response = backend.getHadithChapterList(
                bookId,
                nextPage.toString(),
                "sequence",
                "asc"
            )
            Log.d("HadithChapterPagingSource", "response: ${Gson().toJson(response)}")
            // Both keys are null, so Paging never asks for a page before or after this one; a null
            // row list becomes an empty page.
            LoadResult.Page(
                data = response?.data?.rows ?: mutableListOf(),
                prevKey = null,
                nextKey = null
            )
        } catch (e: Exception) {
            e.message?.let {
                Log.e("HadithChapterPagingSource", "err: $it")
            }
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // Returns the page number of the page closest to the anchor position, as the refresh key.
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // Pages from load here always have both keys null, so this yields null and a refresh
            // starts again from page 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
