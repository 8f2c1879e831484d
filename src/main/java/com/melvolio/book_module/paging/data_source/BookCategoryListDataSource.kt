/*
 * Serves category search results to the Paging library one page at a time. load asks
 * WebRequest.getCategoryList for a page sorted by sequence in ascending order and lets getPage
 * build the result from the page number, count and rows. getRefreshKey chooses the reload page
 * from the last viewed position.
 */
package com.melvolio.book_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.book_module.category.model.CategoryItem
import com.melvolio.book_module.paging.network.WebRequest
import com.melvolio.core_module.getPage

class BookCategoryListDataSource(private val backend: WebRequest, private val query : String) :
    PagingSource<Int, CategoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CategoryItem> {
        return try {
            // A null key means the first load, which asks for page 1.
            val page = params.key ?: 1

            val response = backend.getCategoryList(query, page.toString(), "sequence", "asc")
            Log.d("CategoryListPagingSource", "response: ${Gson().toJson(response)}")
            getPage("CategoryListPagingSource", page, response?.data?.count, response?.data?.rows)
        } catch (e: Exception) {
            e.message?.let { Log.e("CategoryListPagingSource", "err: $it") }
            LoadResult.Error(e)
        }

    }


    /**
     * The page next to the page nearest the anchor is reused: prevKey 4 gives 5, or nextKey 2
     * gives 1 when prevKey is null.
     */
    override fun getRefreshKey(state: PagingState<Int, CategoryItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
