/*
 * Serves author search results page by page to the Paging library. load fetches one page from
 * WebRequest.getAuthorList, sorted by sequence in ascending order, and passes the page number,
 * total count and rows to getPage, which builds the result. getRefreshKey picks the page to
 * reload.
 */
package com.melvolio.book_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.book_module.author.model.AuthorItem
import com.melvolio.book_module.paging.network.WebRequest
import com.melvolio.core_module.getPage

class BookAuthorListDataSource(private val backend: WebRequest, private val query : String) :
    PagingSource<Int, AuthorItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AuthorItem> {
        return try {
            // Paging gives a null key on the first load, so page numbering starts at 1.
            val page = params.key ?: 1
            Log.d("QUERY", "query: $query")
            val response = backend.getAuthorList(query, page.toString(), "sequence", "asc")
            Log.d("AuthorListPagingSource", "response: ${Gson().toJson(response)}")
            getPage("AuthorListPagingSource", page, response?.data?.count, response?.data?.rows)
        } catch (e: Exception) {
            e.message?.let { Log.e("AuthorListPagingSource", "err: $it") }
            LoadResult.Error(e)
        }

    }


    /**
     * If the page nearest the anchor has prevKey 3, the refresh key is 4. On the first page
     * prevKey is null, so nextKey 2 gives 1. With no anchor, the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, AuthorItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
