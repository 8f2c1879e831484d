/*
 * Loads donation history one numbered page at a time for the paging library, newest update first.
 * It reports each response's total amount through the callback, then hands the rows and count to
 * getPage to build the page result.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.donation.history.model.DonationHistoryRow
import com.melvolio.paging.getPage
import com.melvolio.paging.network.WebRequest

class DonationHistoryListDataSource(
    private val backend: WebRequest,
    private val token: String,
    private val query: String,
    private val totalAmountCallback: (String?) -> Unit
) : PagingSource<Int, DonationHistoryRow>() {

    /**
     * Resumes near the user's last position. If the closest page has prevKey 2, the refresh starts
     * at 3. A first page with no prevKey but nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, DonationHistoryRow>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    // region code to get donation history list
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DonationHistoryRow> {
        try {
            // A null key means the first load, so numbering starts at page 1.
            val pageNumber = params.key ?: 1
            Log.d("DonationHistory", "pageNumber: $pageNumber")

            val orderBy = "updated_at"
            val ascDsc = "desc"

            val response = backend.getDonationHistoryList(
                token, query, pageNumber.toString(),
                orderBy, ascDsc
            )
            Log.d("DonationHistoryRow", "response: ${Gson().toJson(response)}")

            // get total amount
            val totalAmount = response?.data?.totalAmount
            Log.d("DonationHistoryRow", "totalAmount: $totalAmount")
            // This runs on every page load, so the callback receives the total, possibly null,
            // each time.
            totalAmountCallback(totalAmount)

            return getPage(
                "DonationHistoryRow", pageNumber,
                response?.data?.count,
                response?.data?.rows as MutableList<Any>
            ) as LoadResult<Int, DonationHistoryRow>
        } catch (e: Exception) {
            e.message?.let { Log.e("DonationHistoryRow", "err: $it") }
            // Any failure, including the network call, is returned as an error result instead of
            // being thrown.
            return LoadResult.Error(e)
        }
    } // endregion

}
