package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.biniyog.history.model.BiniyogHistoryRow
import com.melvolio.core_module.getPage
import com.melvolio.paging.network.WebRequest

/**
 * Loads investment history pages ordered by latest update, and reports the total amount on every
 * load.
 */
class BiniyogHistoryListDataSource(private val backend: WebRequest, private val token: String, private val query: String, private val totalAmountCallback : (totalAmount: String?) -> Unit) : PagingSource<Int, BiniyogHistoryRow>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BiniyogHistoryRow> {
        return try {
            val position = params.key ?: 1
            Log.d("BiniyogHistory", "pageNumber: $position")

            val response = backend.getBiniyogHistoryList(token, query, position.toString(), "updated_at", "desc")

            Log.d("BiniyogHistoryRow", "response: " + Gson().toJson(response))

            val totalAmount = response?.data?.totalAmount
            Log.d("BiniyogHistoryRow", "totalAmount: $totalAmount")

            // Called on each page load, including failed parses that return a null total.
            totalAmountCallback(totalAmount)
            val totalCount = response?.data?.count
            val rows = response?.data?.rows

            // Pages hold 10 items here, passed as the page size.
            getPage("BiniyogHistoryRow", position , totalCount , rows , 10)
        } catch (exception: Exception) {
            exception.message?.let { Log.e("BiniyogHistoryRow", "err: $it") }
            LoadResult.Error(exception)
        }
    }

    /**
     * Example: with anchor 25 and closest page having prevKey 2, refresh reloads page 3; with only
     * nextKey 4 known, it reloads page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, BiniyogHistoryRow>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the initial page.
        //    In this case, by simply returning null, we regenerate the query from
        //    initialKey
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
