/*
 * Loads the user's zakat payment history page by page for Paging 3, sending the token, the query,
 * newest-updated-first ordering and the zakat tag with each request. Each successful response also
 * pushes its total amount to the callback before getPage builds the result, so the callback runs
 * once per loaded page, refreshes included.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.paging.network.WebRequest
import com.melvolio.zakat.history.model.ZakatHistoryRow

class ZakatHistoryListDataSource(
    private val backend: WebRequest,
    private val token: String,
    private val query: String,
    private val totalAmountCallback: (String?) -> Unit
) : PagingSource<Int, ZakatHistoryRow>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ZakatHistoryRow> {
        return try {
            val pageNumber = params.key ?: 1
            Log.d("ZakatHistory", "pageNumber: " + pageNumber)
            val orderOrderBy: String = "updated_at"
            val orderOrderIn: String = "desc"
            val response = backend.getZakatHistoryList(
                token,
                query,
                pageNumber.toString(),
                orderOrderBy,
                orderOrderIn,
                "zakat",
            )
            Log.d("ZakatHistoryRow", "response: " + Gson().toJson(response))
            val totalAmount: String? = response?.data?.totalAmount
            Log.d("ZakatHistoryRow", "totalAmount: " + totalAmount)
            // Runs before the page result is built and even when totalAmount is null, so listeners
            // can receive null.
            totalAmountCallback(totalAmount)

            val totalPageNo: Int? = response?.data?.count

            val mProductList: List<ZakatHistoryRow>? = response?.data?.rows


            getPage("ZakatHistoryRow", pageNumber, totalPageNo, mProductList, 10)

        } catch (e: Exception) {
            // Any exception from the request or from getPage becomes LoadResult.Error; if the
            // request itself throws, totalAmountCallback is not called for that page.
            e.message?.let { Log.e("ZakatHistoryRow", "err: $it") }
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ZakatHistoryRow>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
