/*
 * Pages hadith rows for one book and chapter, and optionally one section, from the WebRequest
 * backend for the Paging library. The load method picks the chapter-wide or section-scoped
 * request, asks for rows sorted by hadith_number ascending, and hands the page number, reported
 * count and rows to getPage to build the LoadResult. Any exception becomes LoadResult.Error.
 * getRefreshKey picks the page to reload from the page nearest the last accessed position.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.hadiths.model.HadithResponse
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.hadith_module.paging.network.WebRequest

class HadithListDataSource(
    private val backend: WebRequest,
    private val bookId: String,
    private val chapterId: String,
    private val sectionId: String,
    private val showInValue: String,
) : PagingSource<Int, Row>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // A null key marks the initial load, so paging starts at page 1. The number is sent to
            // the backend as a string.
            val page: Int = params.key ?: 1

            Log.d(
                "HadithListPagingSource",
                "bookId: $bookId, chapterId: $chapterId, sectionId: $sectionId"
            )

            // A blank sectionId (empty or only whitespace) selects the chapter-wide request.
            // Otherwise the section narrows the list.
            val response: HadithResponse?
            if (sectionId.isBlank()) {
                response = backend.getHadithList(
                    bookId,
                    chapterId,
                    page.toString(),
                    "hadith_number",
                    "asc",
                    showInValue
                )
            } else {
                response = backend.getHadithListWthSection(
                    bookId,
                    chapterId,
                    sectionId,
                    page.toString(),
                    "hadith_number",
                    "asc",
                    showInValue
                )
            }
            Log.d("HadithListPagingSource", "response: ${Gson().toJson(response)}")
            getPage(
                tag = "HadithListPagingSource",
                pageNumber = page,
                totalCount = response?.data?.count,
                items = response?.data?.rows
            )
        } catch (exception: Exception) {
            exception.message?.let { Log.e("LLLLLL", "err: $it") }
            LoadResult.Error(exception)
        }
    }

    /**
     * If the closest page has prevKey 2, the key is 3. For a first page with no prevKey and
     * nextKey 2, the key is 1. The result is null until an item has been accessed.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
