/*
 * Wraps one loaded page and an optional total count into a Paging Page result.
 */
package com.melvolio.paging

import android.util.Log
import androidx.paging.PagingSource

fun <T : Any> getPage(
    tag : String,
    pageNumber: Int,totalCount: Int?,
    items: MutableList<T>?) : PagingSource.LoadResult<Int, T>{
    Log.e(tag, totalCount.toString())
    Log.e(tag, "items.size1: ${items?.size}")

    // 20 items per page
    var totalPages = totalCount?.let {
        // Rounds up, so 45 items give 3 pages and 40 give 2.
        if (it % 20 != 0) (it/20) + 1 else it/20
    }

    Log.e(tag, "pageNumber: $pageNumber")
    // Page 1 is the first page and has no previous key.
    val prevKey = if (pageNumber == 1) null else (pageNumber - 1)
    // A null total never equals pageNumber, so paging continues while pages still return items.
    val nextKey = if (items.isNullOrEmpty() || pageNumber == totalPages) null else {
        if (items?.size!! > 0) pageNumber + 1 else null
    }
    Log.e(tag, "items.size2: ${items?.size}")
    Log.e(tag, "prevKey: $prevKey, nextKey: $nextKey")
    return PagingSource.LoadResult.Page(items ?: ArrayList(), prevKey, nextKey)
}
