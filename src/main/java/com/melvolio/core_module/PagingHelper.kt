package com.melvolio.core_module

import android.util.Log
import androidx.paging.PagingSource

/**
 * Page keys are 1-based page numbers; an empty or null item list ends paging with nextKey null.
 */
fun <T : Any> getPage(
    tag: String,
    pageNumber: Int,
    totalCount: Int?,
    items: List<T>?,
    perApiTotalItem: Int = 20,
    removePaging: Boolean = false
): PagingSource.LoadResult<Int, T> {
    Log.e(tag, "Total Count: $totalCount")
    val totalItems = items?.size ?: 0
    Log.e(tag, "totalItem: $totalItems")

    // Special case: no data
    if (totalItems == 0) {
        return PagingSource.LoadResult.Page(
            data = emptyList(),
            prevKey = if (pageNumber == 1) null else pageNumber - 1,
            nextKey = null
        )
    }

    // Compute total pages based on actual returned items
    val totalPages = totalCount?.let {
        // Ceiling division using this page's size, e.g. totalCount 45 with 20 items gives 3 pages;
        // a short last page inflates the count.
        if (it % totalItems == 0) it / totalItems else (it / totalItems) + 1
    }
    Log.e(tag, "Total Pages: $totalPages")

    // prevKey is null at first page
    val prevKey = if (pageNumber == 1) null else pageNumber - 1

    // nextKey is null if this is the last page (based on totalPages)
    val nextKey = if (items.isNullOrEmpty() || (totalPages != null && pageNumber >= totalPages)) {
        null
    } else {
        pageNumber + 1
    }

    Log.e(tag, "items.size: ${items?.size}")
    Log.e(tag, "prevKey: $prevKey, nextKey: $nextKey")

    return PagingSource.LoadResult.Page(items ?: emptyList(), prevKey, nextKey)
}
