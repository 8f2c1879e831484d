/*
 * Builds a Paging page result from one loaded batch and logs the inputs and the computed keys. The
 * previous key is the page number minus one, except on page 1. The next key advances until the
 * batch is empty or the last page is reached, with the page count taken from totalCount.
 */
package com.melvolio.book_module.paging

import android.util.Log
import androidx.paging.PagingSource

fun getPage(tag: String, pageNumber: Int, totalCount: Int?, items: List<Any>?): PagingSource.LoadResult<Any, Any> {
    Log.e(tag, totalCount.toString())
    Log.e(tag, "items.size1: ${items?.size}")

    // number of pages for a page size of 20
    val totalPages = totalCount?.let { if (it % 20 != 0) (1 + (it / 20)) else it / 20 }

    Log.e(tag, "pageNumber: $pageNumber")
    val prevKey = if (pageNumber == 1) null else pageNumber - 1
    // For example, a totalCount of 45 gives 3 pages, so page 2 gets next key 3 and page 3 gets
    // none. A null count keeps paging until an empty or null batch arrives.
    val nextKey = if (items.isNullOrEmpty()) null
    else if (totalPages == null || pageNumber != totalPages) {
        if (items.size > 0) pageNumber + 1 else null
    } else null

    Log.e(tag, "items.size2: ${items?.size}")
    Log.e(tag, "prevKey: $prevKey, nextKey: $nextKey")
    return PagingSource.LoadResult.Page(
        items ?: arrayListOf(),
        prevKey,
        nextKey
    )
}
