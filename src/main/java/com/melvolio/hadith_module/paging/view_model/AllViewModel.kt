/*
 * Exposes each paged list of the hadith module as a Flow of PagingData, built from one WebRequest
 * and a fixed set of ids given at construction. Every list follows the same path: a Pager with
 * pages of 10 asks its factory for a data source, that source calls the matching WebRequest
 * method, and cachedIn keeps loaded pages in viewModelScope so collectors share them until the
 * view model is cleared. Properties use only the constructor ids, while functions take ids or
 * search text that change at runtime and build a fresh Pager on every call. The api argument
 * defaults to null but must be set before any list loads.
 */
package com.melvolio.hadith_module.paging.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.hadiths.model.Rabi
import com.melvolio.hadith_module.paging.data_source.HadithBookListDataSource
import com.melvolio.hadith_module.paging.data_source.HadithChapterListDataSource
import com.melvolio.hadith_module.paging.data_source.HadithListDataSource
import com.melvolio.hadith_module.paging.data_source.HadithListForRabiDataSource
import com.melvolio.hadith_module.paging.data_source.HadithSearchTopicCategoryListDataSource
import com.melvolio.hadith_module.paging.data_source.HadithSectionListDataSource
import com.melvolio.hadith_module.paging.data_source.HadithTopicBookListDataSource
import com.melvolio.hadith_module.paging.data_source.HadithTopicCategoryListDataSource
import com.melvolio.hadith_module.paging.data_source.HadithTopicListDataSource
import com.melvolio.hadith_module.paging.data_source.HadithTopicSubCategoryListDataSource
import com.melvolio.hadith_module.paging.data_source.RabiListDataSource
import com.melvolio.hadith_module.paging.data_source.SearchHadithListDataSource
import com.melvolio.hadith_module.paging.network.WebRequest

import kotlinx.coroutines.flow.Flow

/**
 * Each id is fixed for the view model's lifetime, so showing a different book or chapter in a
 * property-based list needs a new AllViewModel; showInValue is forwarded to every data source.
 */
class AllViewModel(
    private val api: WebRequest? = null,
    private val bookId: String,
    private val chapterId: String,
    private val sectionId: String,
    private val hadithId: String,
    private val searchQuery: String,
    private val showInValue: String,
) : ViewModel() {

    /**
     * The factory lambda runs each time Paging needs a data source, on the first load and on every
     * refresh or invalidation, so sources are never reused; api!! is evaluated there, not at
     * construction.
     */
    val hadithBookListData: Flow<PagingData<Row>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithBookListDataSource(
                    backend = api!!,
                    showInValue = showInValue
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * Chapter pages come from the constructor bookId, so this list is only meaningful when that id
     * was supplied.
     */
    val hadithChapterListData =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithChapterListDataSource(
                    backend = api!!,
                    showInValue = showInValue,
                    bookId = bookId
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * Needs both bookId and chapterId from the constructor.
     */
    val hadithSectionListData =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithSectionListDataSource(
                    backend = api!!,
                    showInValue = showInValue,
                    bookId = bookId,
                    chapterId = chapterId
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * The only list that reads sectionId; it also uses bookId and chapterId.
     */
    val hadithListData =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithListDataSource(
                    backend = api!!,
                    showInValue = showInValue,
                    bookId = bookId,
                    chapterId = chapterId,
                    sectionId = sectionId
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * The bookId parameter shadows the constructor field, so the argument reaches the data source,
     * not the field. Arguments are passed by position, so their order must match the
     * HadithListForRabiDataSource constructor or two strings would silently swap.
     * hadithCountCallback is handed through unchanged.
     */
    fun hadithListDataForRabi(
        rabiId: String,
        bookId: String,
        hadithCountCallback: (Int?) -> Unit,
    ) =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithListForRabiDataSource(
                    api!!, rabiId, bookId, showInValue, hadithCountCallback
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * Holds the only use of hadithId, alongside the constructor searchQuery and bookId; each call
     * builds a new Pager and cached flow, so callers should keep the returned flow rather than
     * calling again for every collection.
     */
    fun searchHadithListData(
        totalAmountCallback: (Int?) -> Unit,
    ) = Pager(
        config = PagingConfig(
            pageSize = 10,
        ),
        pagingSourceFactory = {
            SearchHadithListDataSource(
                backend = api!!,
                searchQuery = searchQuery,
                bookId = bookId,
                hadithId = hadithId,
                showInValue = showInValue,
                totalCountCallback = totalAmountCallback
            )
        }
    ).flow.cachedIn(viewModelScope)


    /**
     * The searchQuery parameter shadows the constructor field, so each new search text needs a new
     * call, which yields a separate flow; the declared type fixes the items to Rabi from the
     * hadiths model package.
     */
    fun rabiListData(
        searchQuery: String,
        counterCallback: (Int?) -> Unit,
    ): Flow<PagingData<Rabi>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                RabiListDataSource(
                    backend = api!!,
                    query = searchQuery,
                    showInValue = showInValue,
                    counterCallback = counterCallback
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * The topic-wise book list needs no id, only showInValue.
     */
    val hadithTopicBookListData =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithTopicBookListDataSource(
                    backend = api!!,
                    showInValue = showInValue
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * Categories are scoped by the constructor bookId, passed as the topic book id.
     */
    val hadithTopicCategoryListData =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithTopicCategoryListDataSource(
                    backend = api!!,
                    bookId = bookId,
                    showInValue = showInValue
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * Search counterpart of the category list; it ignores bookId and takes its search text per
     * call instead of from the constructor.
     */
    fun hadithTopicCategoryListDataSearch(
        searchQuery: String,
    ) =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithSearchTopicCategoryListDataSource(
                    backend = api!!,
                    searchQuery = searchQuery,
                    showInValue = showInValue
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * Combines the constructor bookId with a category chosen at runtime.
     */
    fun hadithTopicSubCategoryListData(
        categoryId: String,
    ) =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithTopicSubCategoryListDataSource(
                    backend = api!!,
                    bookId = bookId,
                    categoryId = categoryId,
                    showInValue = showInValue
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * Builds the deepest topic-wise list from the constructor bookId plus the category and
     * sub-category ids passed on each call.
     */
    fun hadithTopicListData(
        categoryId: String,
        subCategoryId: String,
    ) =
        Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                HadithTopicListDataSource(
                    backend = api!!,
                    bookId = bookId,
                    categoryId = categoryId,
                    subCategoryId = subCategoryId,
                    showInValue = showInValue
                )
            }
        ).flow.cachedIn(viewModelScope)

}
