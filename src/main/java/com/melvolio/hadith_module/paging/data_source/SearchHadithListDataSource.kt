/*
 * Fetches pages of hadith search results for the Paging library, ordered by hadith_number
 * ascending. When a book is selected, the query sent is that book's title from
 * hadithBookRowsLiveData followed by the hadith id or the search text; otherwise it is the search
 * text alone. Each load reports pagination.totalResults to totalCountCallback and passes it with
 * the results to getPage.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.hadiths.hadithBookRowsLiveData
import com.melvolio.hadith_module.hadiths.model.HadithNewSearchResponse
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.hadith_module.paging.network.WebRequest

class SearchHadithListDataSource(
    private val backend: WebRequest,
    private val searchQuery: String,
    private val bookId: String,
    private val hadithId: String,
    private val showInValue: String,
    private val totalCountCallback: (count: Int?) -> Unit
) : PagingSource<Int, Row>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            val position = params.key ?: 1

            var mySearchQuery = StringBuilder()
            // If the book rows are not loaded or none matches bookId, the title is empty, so the
            // query becomes a leading space plus the id or search text.
            if (bookId.isNotBlank()) {
                // Prefix the query with the selected book's title
                val hadithName = hadithBookRowsLiveData.value
                    ?.firstOrNull {
                        it.id.toString() == bookId
                    }?.title ?: ""

                Log.d("SearchHadithListPagingSource", "hadithName: $hadithName")

                // A non-blank hadithId replaces searchQuery; for example, title "Title" and
                // hadithId "12" give "Title 12".
                mySearchQuery.append(hadithName)
                    .append(" ")
                    .append(hadithId.ifBlank { searchQuery })
            } else {
                mySearchQuery.append(searchQuery)
            }

            Log.d("SearchHadithListPagingSource", "mySearchQuery: $mySearchQuery")

            val response =
                backend.getQueryHadithList(
                    mySearchQuery.toString(),
                    (position).toString(),
                    "hadith_number",
                    "asc",
                    showInValue
                )
            Log.d(
                "SearchHadithListPagingSource",
                "?query=$mySearchQuery&order=hadith_number&direction=asc&page=${position}"
            )
            Log.d("SearchHadithListPagingSource", "response: ${Gson().toJson(response)}")
            Log.d("SearchHadithListPagingSource", "count: ${response?.pagination?.totalResults}")
            // This runs on every successful load, so the count is refreshed with each page; it
            // receives null when the response or its pagination is missing.
            totalCountCallback(response?.pagination?.totalResults)
            getPage(
                "SearchHadithListPagingSource",
                position,
                response?.pagination?.totalResults,
                response?.results
            )
        } catch (err: Exception) {
            err.message?.let { Log.e("LLLLLL", it) }

            LoadResult.Error(err)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Row>): Int? {
        // If the closest page has prevKey 2, this returns 3, which is that page's own number; with
        // no prevKey and a nextKey of 2, it returns 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
