/*
 * Fetches pages of Rabi entries from the backend for the Paging library, filtered by the query and
 * showInValue and ordered by sequence ascending. Each successful load reports the total count
 * through counterCallback, then getPage turns the position, count and rows into the page result;
 * any exception becomes a load error.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.hadiths.model.Rabi
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.rabi.model.RabiListResponse

class RabiListDataSource(
    private val backend: WebRequest,
    private val query: String,
    private val showInValue: String,
    private val counterCallback: (count: Int?) -> Unit
) : PagingSource<Int, Rabi>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Rabi> = try {
        // A null key means the initial load, which starts at page 1.
        val position = params.key ?: 1
        val response =
            backend.getRabiList(query, position.toString(), "sequence", "asc", showInValue)
        Log.d("RabiListPagingSource", "response: ${Gson().toJson(response)}")
        counterCallback(response?.data?.count)
        getPage(
            "RabiListPagingSource",
            position,
            response?.data?.count,
            response?.data?.rows
        )
    } catch (err: Exception) {
        err.message?.let { Log.e("RabiListPagingSource", "err: $it") }
        // Returning an error result instead of throwing lets Paging show the failure and allow a
        // retry.
        LoadResult.Error(err)
    }

    /**
     * Returns the page number of the page closest to the anchor position as the refresh key.
     */
    override fun getRefreshKey(state: PagingState<Int, Rabi>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
