/*
 * Exposes paged lists of questions, history rows, speakers and lectures to the UI as Flows of
 * PagingData. Each list comes from a Pager with a page size of 10, fed by a data-source class
 * built from constructor values and call arguments. The val properties are fixed at construction,
 * while the functions build a new Pager on each call from a query and callback. Every flow is
 * cached in viewModelScope, so its collectors share loaded pages and keep them across
 * configuration changes until the ViewModel is cleared.
 */
package com.melvolio.paging.view_model

import com.melvolio.donation.history.model.DonationHistoryRow
import com.melvolio.paging.data_source.DonationHistoryListDataSource
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melvolio.biniyog.history.model.BiniyogHistoryRow
import com.melvolio.boyan.LectureAPIParams
import com.melvolio.boyan.model.lecture.LectureItem
import com.melvolio.boyan.model.speaker.SpeakerItem
import com.melvolio.paging.data_source.AuthQuestionDataSource
import com.melvolio.paging.data_source.BiniyogHistoryListDataSource
import com.melvolio.paging.data_source.LectureListDataSource
import com.melvolio.paging.data_source.QuestionListDataSource
import com.melvolio.paging.data_source.SearchQuestionListDataSource
import com.melvolio.paging.data_source.SpeakerListDataSource
import com.melvolio.paging.data_source.ZakatHistoryListDataSource
import com.melvolio.paging.network.WebRequest
import com.melvolio.webapi.questionResponse.Row
import com.melvolio.zakat.history.model.ZakatHistoryRow
import kotlinx.coroutines.flow.Flow

/**
 * The optional api and lectureAPIParams are dereferenced with !! only inside pagingSourceFactory
 * lambdas, so a null one fails when the matching flow is first collected, not when the ViewModel
 * is built.
 */
class AllViewModel(
    private val fragment: Fragment? = null,
    private val api: WebRequest? = null,
    private val token: String,
    private val topicId: String,
    private val rabiId: String,
    private val bookId: String,
    private val chapterId: String,
    private val sectionId: String,
    private val hadithId: String,
    private val searchQuery: String,
    private val searchType: String,
    private val lectureAPIParams: LectureAPIParams? = null
) : ViewModel() {

    /**
     * pagingSourceFactory runs again on every refresh or invalidation, so each refresh gets a
     * fresh QuestionListDataSource for the same topicId.
     */
    val questionListData: Flow<PagingData<Row>> = Pager(
        config = PagingConfig(
            pageSize = 10,
        ),
        pagingSourceFactory = {
            QuestionListDataSource(api!!, topicId)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Uses the passed webInterface instead of the constructor api, and its searchQuery parameter
     * shadows the constructor property. Each call returns a new cached flow, so keep the returned
     * flow rather than calling again for each collection.
     */
    fun searchQuestionListData(webInterface: WebRequest, searchQuery: String): Flow<PagingData<Row>> {
        Log.d("QUERY","searchQuery: $searchQuery")

        return Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                SearchQuestionListDataSource(webInterface, topicId, searchQuery)
            }
        ).flow.cachedIn(viewModelScope)
    }

    val authQuesListData: Flow<PagingData<Row>> = Pager(
        config = PagingConfig(
            pageSize = 10,
        ),
        pagingSourceFactory = {
            AuthQuestionDataSource(api!!, token)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * The query and totalAmountCallback are captured by the factory lambda, so every source
     * created for this flow, including after a refresh, receives the same pair.
     */
    fun biniyogHistoryListData(searchQuery: String, totalAmountCallback: (String?) -> Unit): Flow<PagingData<BiniyogHistoryRow>> {
        Log.d("QUERY","searchQuery: $searchQuery")

        return Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                BiniyogHistoryListDataSource(api!!, token, searchQuery, totalAmountCallback)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Same shape as biniyogHistoryListData, differing only in the data source and row type.
     */
    fun donationHistoryListData(searchQuery: String, totalAmountCallback: (String?) -> Unit): Flow<PagingData<DonationHistoryRow>> {
        Log.d("QUERY","searchQuery: $searchQuery")

        return Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                DonationHistoryListDataSource(api!!, token, searchQuery, totalAmountCallback)
            }
        ).flow.cachedIn(viewModelScope)
    }

    fun zakatHistoryListData(searchQuery: String, totalAmountCallback: (String?) -> Unit): Flow<PagingData<ZakatHistoryRow>> {
        Log.d("QUERY","searchQuery: $searchQuery")

        return Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                ZakatHistoryListDataSource(api!!, token, searchQuery, totalAmountCallback)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Uses the constructor searchQuery, which is fixed for the ViewModel's life, so a different
     * query needs a new ViewModel.
     */
    val speakerListData: Flow<PagingData<SpeakerItem>> = Pager(
        config = PagingConfig(
            pageSize = 10,
        ),
        pagingSourceFactory = {
            SpeakerListDataSource(api!!, searchQuery)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * LectureListDataSource receives only lectureAPIParams, not api or token.
     */
    val lectureListData: Flow<PagingData<LectureItem>> = Pager(
        config = PagingConfig(
            pageSize = 10,
        ),
        pagingSourceFactory = {
            LectureListDataSource(lectureAPIParams!!)
        }
    ).flow.cachedIn(viewModelScope)

}
