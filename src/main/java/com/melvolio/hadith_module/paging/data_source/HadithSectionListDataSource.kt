/*
 * Pages section rows for one book and chapter from the WebRequest backend for the Paging library.
 * Each load asks for one page sorted by sequence ascending. It then hands the page number,
 * reported count and rows to getPage for the LoadResult. Exceptions are logged and turned into
 * LoadResult.Error.
 */
package com.melvolio.hadith_module.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.core_module.getPage
import com.melvolio.hadith_module.ci_sections.model.HadithSectionResponse
import com.melvolio.hadith_module.ci_sections.model.Row
import com.melvolio.hadith_module.paging.network.WebRequest

class HadithSectionListDataSource(
    private val backend: WebRequest,
    private val bookId: String,
    private val chapterId: String,
    private val showInValue: String,
) : PagingSource<Int, Row>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Row> {
        return try {
            // With no key, as on the initial load, the page is 1.
            val page: Int = params.key ?: 1
            val response: HadithSectionResponse? = backend.getHadithSectionList(
                bookId,
                chapterId,
                page.toString(),
                "sequence",
                "asc",
                showInValue
            )
            Log.d("HadithSectionPagingSource", "response: ${Gson().toJson(response)}")
            getPage(
                tag = "HadithSectionPagingSource",
                pageNumber = page,
                totalCount = response?.data?.count,
                items = response?.data?.rows
            )
        } catch (exception: Exception) {
            exception.message?.let { Log.e("HadithSectionPagingSource", "err: $it") }
            LoadResult.Error(exception)
        }
    }

    /**
     * For example, prevKey 4 gives 5, and a first page with nextKey 2 gives 1. The result is null
     * when no position has been accessed.
     */
    override fun getRefreshKey(state: PagingState<Int, Row>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
