/*
 * Turns one loaded page of items into a Paging Page whose keys are 1-based page numbers, with 20
 * items per page.
 */
@file:JvmName("PagingHelperKt")

package com.melvolio.hadith_module.paging

import android.util.Log
import androidx.paging.PagingSource

fun <T : Any, R : Any> getPage(
        tag: String,
        pageNumber: Int,
        totalCount: Int?,
        items: List<R>?
): PagingSource.LoadResult<Int, R> {
        Log.e(tag, totalCount.toString())
        Log.e(tag, "items.size1: ${items?.size}")
        // total number of pages, 20 items per page
        val count = totalCount?.let {
                // The page count rounds up: a total of 45 gives two full pages plus one, so 3,
                // while a total of 40 gives exactly 2.
                if (it % 20 != 0) {
                        (it / 20) + 1
                } else {
                        (it / 20)
                }
        }

        val prevKey = if (pageNumber == 1) null else pageNumber - 1
        Log.e(tag, "pageNumber: $pageNumber")
        // When the total is null, paging stops only when a page arrives empty or null.
        val nextKey = if (
                items.isNullOrEmpty() ||
                (
                        count != null && pageNumber == count
                        )
        ) {
                null
        } else {
                if (items?.size!! > 0) pageNumber + 1 else null
        }
        Log.e(tag, "items.size2: ${items?.size}")
        Log.e(tag, "prevKey: $prevKey, nextKey: $nextKey")
        // Null items become an empty page.
        return PagingSource.LoadResult.Page(data = items ?: arrayListOf(), prevKey, nextKey)


}
