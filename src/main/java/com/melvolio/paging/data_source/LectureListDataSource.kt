/*
 * Serves lecture items to the Paging library one page at a time, using integer keys that start at
 * 1. load chooses one of two getLectureList calls depending on whether a speaker id is set. It
 * logs the response as JSON and passes the page number, total count and lecture list to getPage,
 * whose result is returned as the LoadResult. getRefreshKey picks the key to reload from after
 * invalidation.
 */
package com.melvolio.paging.data_source

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.melvolio.boyan.LectureAPIParams
import com.melvolio.boyan.model.lecture.LectureItem
import com.melvolio.boyan.model.lecture.LectureResponse
import com.melvolio.core_module.getPage

class LectureListDataSource(
    private val lectureAPIParams: LectureAPIParams
) : PagingSource<Int, LectureItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LectureItem> {
        return try {
            // A null key means the initial load, so loading starts at page 1.
            val nextPage = params.key ?: 1

            val response: LectureResponse? =
                lectureAPIParams.speakerId.let {
                    // A null or blank speaker id uses the call without an id, sorted by
                    // updated_at. Otherwise the id is passed first and results are sorted by
                    // sequence, both ascending.
                    if (it.isNullOrBlank()) {
                        lectureAPIParams.backend.getLectureList(
                            lectureAPIParams.searchQuery,
                            nextPage.toString(),
                            "updated_at",
                            "asc"
                        )
                    } else {
                        lectureAPIParams.backend.getLectureList(
                            it,
                            lectureAPIParams.searchQuery,
                            nextPage.toString(),
                            "sequence",
                            "asc"
                        )
                    }
                }

            android.util.Log.d("LectureListPagingSource", "response: ${Gson().toJson(response)}")
            // A null response leaves both count and list null when they reach getPage.
            getPage(
                "LectureListPagingSource",
                nextPage,
                response?.data?.count,
                response?.data?.lectures
            )
        } catch (ex: Exception) {
            ex.message?.let { Log.e("LECTURE_ERR", it) }
            // Any exception, even one with no message, becomes an error result that Paging can
            // show or retry.
            return LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, LectureItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Suppose the nearest page has prevKey 2: it is page 3. The first page has no prevKey,
            // so its nextKey of 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
