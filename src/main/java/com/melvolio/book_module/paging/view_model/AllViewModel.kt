/*
 * Exposes paged author and category lists for a search query as Flows of PagingData, each from an
 * AndroidX Pager loading ten items per page and cached in viewModelScope so later collectors reuse
 * the pages already loaded.
 */
package com.melvolio.book_module.paging.view_model

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melvolio.book_module.author.model.AuthorItem
import com.melvolio.book_module.category.model.CategoryItem
import com.melvolio.book_module.paging.data_source.BookAuthorListDataSource
import com.melvolio.book_module.paging.data_source.BookCategoryListDataSource
import com.melvolio.book_module.paging.network.WebRequest
import kotlinx.coroutines.flow.Flow

class AllViewModel(
    private val api: WebRequest? = null,
    private val bookId: String,
    private val chapterId: String,
    private val sectionId: String,
    private val hadithId: String,
    private val searchQuery: String,
    private val searchType: String,
    private val showInValue: String
) : ViewModel() {


    /**
     * Each call builds a new Pager, so pages cached by an earlier call are not reused; the data
     * source reads the query parameter, which shadows the constructor property of the same name.
     */
    fun authorListData(searchQuery: String): Flow<PagingData<AuthorItem>> {
        Log.d("QUERY", "searchQuery: $searchQuery")
        return Pager(
            PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = { BookAuthorListDataSource(api!!, searchQuery) }
        ).flow
            .cachedIn(viewModelScope)
    }

    fun categoryListData(searchQuery: String): Flow<PagingData<CategoryItem>> {
        Log.d("QUERY", "searchQuery: $searchQuery")
        // The source factory runs again on every invalidation, and api must be non-null by then or
        // the !! throws.
        return Pager(
            PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = { BookCategoryListDataSource(api!!, searchQuery) }
        ).flow
            .cachedIn(viewModelScope)
    }


}
