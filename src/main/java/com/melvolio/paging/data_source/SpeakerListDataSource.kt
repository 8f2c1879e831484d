/*
 * Loads speakers page by page for Paging 3. Each load asks the backend for one page filtered by
 * the query, ordered by sequence ascending, and passes the page number, the reported count and the
 * items to getPage to build the result.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.boyan.model.speaker.SpeakerItem
import com.melvolio.core_module.getPage
import com.melvolio.paging.network.WebRequest

class SpeakerListDataSource(private val backend: WebRequest, private val query: String) :
    PagingSource<Int, SpeakerItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SpeakerItem> {
        return try {
            // A null key means the first load or a refresh with no anchor, so paging starts at
            // page 1.
            val pageNumber = params.key ?: 1
            val response =
                backend.getSpeakerList(query, pageNumber.toString(), "sequence", "asc")
            Log.d("SpeakerListPagingSource", "response: " + Gson().toJson(response))
            val totalPageNo: Int? = response?.data?.count
            val mProductList: List<SpeakerItem>? = response?.data?.speakers
            getPage("SpeakerListPagingSource", pageNumber, totalPageNo, mProductList)
        } catch (e: Exception) {
            e.message?.let { Log.e("SpeakerListPagingSource", "err: $it") }
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SpeakerItem>): Int? {
        // For example, a page with prevKey 2 gives 3, and a first page with no prevKey and nextKey
        // 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
