/*
 * A view model for a notification screen that loads notifications page by page from a repository
 * and publishes the list, paging position, loading flags and error in one state flow. It also runs
 * one-off actions (mark as read, clear all, load a masayel item), and a second boolean flow
 * reports whether an action is in progress. The bearer token is read at the start of every action,
 * and a missing token stops that action. UI events enter through onEvent. LoadMore and Refresh set
 * their own flag before calling the shared loader, and the loader clears all three loading flags
 * once a result arrives.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.muslim_bangla.data.model.dto.response.masayel.SingleMasayelResponse
import com.melvolio.muslim_bangla.data.remote.api.common.ApiServiceRetrofit
import com.melvolio.muslim_bangla.data.repository.NetworkResult
import com.melvolio.muslim_bangla.data.repository.notification_center.my_notification.MyNotificationRepositoryImpl
import com.melvolio.muslim_bangla.domain.repository.notification_center.my_notification.MyNotificationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The token is requested from tokenProvider on each call rather than stored, so a later sign-in or
 * sign-out is seen by the next action.
 */
class MyNotificationViewModel(
        private val repository: MyNotificationRepository,
        private val tokenProvider: () -> String?,
) : ViewModel() {

    // --- State ---
    private val _uiState = MutableStateFlow(MyNotificationUiState.initial)
    /**
     * Read-only view of the list state; every change goes through _uiState.update, so each change
     * is applied atomically to the latest value.
     */
    val uiState: StateFlow<MyNotificationUiState> = _uiState.asStateFlow()

    /**
     * A separate flag from the list's loading flags, set by clearAllNotification and loadMasayel,
     * so an action spinner never hides the list.
     */
    private val _isActionLoading = MutableStateFlow(false)
    val isActionLoading: StateFlow<Boolean> = _isActionLoading.asStateFlow()

    // Keep track of background jobs to cancel them
    private var actionJob: Job? = null

    // Page size for notification requests
    private val pageSize = 20

    /**
     * The first page is requested as soon as the view model is built, so a later LoadInitial event
     * makes a second request for page one.
     */
    init {
        loadNotifications(isInitial = true)
    }

    // --- Action Handler ---
    fun onEvent(event: MyNotificationEvent) {
        when (event) {
            is MyNotificationEvent.LoadInitial -> loadNotifications(isInitial = true)
            is MyNotificationEvent.LoadMore -> loadMore()
            is MyNotificationEvent.Refresh -> refresh()
            is MyNotificationEvent.MarkAsRead -> markAsRead(event.notification.id)
            is MyNotificationEvent.ClearError -> clearError()
            is MyNotificationEvent.CancelLoading -> cancelLoading()
        }
    }

    // --- Public Actions ---

    /**
     * Marks a notification as read (Optimistic UI Update)
     */
    fun markAsRead(myNotificationId: String) {
        // With no token this returns silently and changes nothing locally, unlike the other
        // actions, which report "Login required".
        val token = tokenProvider() ?: return

        // 1. OPTIMISTIC UPDATE: Instantly mark as read locally so the UI updates immediately
        _uiState.update { state ->
            val updatedList = state.notifications.map { notification ->
                if (notification.id == myNotificationId) {
                    // Every item whose id matches is flagged as read; items keep their order, so
                    // positions in the UI do not shift.
                    notification.copy(readHistory = true)
                } else {
                    notification
                }
            }
            state.copy(notifications = updatedList)
        }

        // 2. BACKGROUND API CALL
        viewModelScope.launch {
            // The result is ignored; the local state has already been updated.
            repository.myNotificationMarkAsRead(
                token = token,
                notificationId = myNotificationId
            )
        }
    }

    /**
     * Clears all notifications
     */
    fun clearAllNotification(onSuccess: () -> Unit = {}, onError: (String) -> Unit = {}) {
        // Here the missing token is reported through the callback and _isActionLoading is never
        // raised.
        val token = tokenProvider() ?: run {
            onError("Login required")
            return
        }

        // This coroutine is not stored in actionJob, so cancelLoading does not stop it. On success
        // the local notification list is left as it is, and the caller reacts through onSuccess.
        viewModelScope.launch {
            _isActionLoading.value = true
            when (val result = repository.clearAllNotifications(token)) {
                is NetworkResult.Success -> {
                    _isActionLoading.value = false
                    onSuccess()
                }
                is NetworkResult.Error -> {
                    _isActionLoading.value = false
                    onError(result.message)
                }
                is NetworkResult.Loading -> {}
            }
        }
    }

    /**
     * Loads Masayel by ID
     */
    fun loadMasayel(
            masayelId: String,
            onSuccess: (SingleMasayelResponse) -> Unit,
            onError: (String) -> Unit,
    ) {
        val token = tokenProvider() ?: run {
            onError("Login required")
            return
        }

        // Cancel any existing action before starting a new one
        actionJob?.cancel()
        // Storing the job lets a second loadMasayel call, or cancelLoading, cancel the earlier
        // request, so only the newest request's callbacks run.
        actionJob = viewModelScope.launch {
            _isActionLoading.value = true
            when (val result = repository.getMasayelById(token, masayelId)) {
                is NetworkResult.Success -> {
                    onSuccess(result.data)
                }
                is NetworkResult.Error -> {
                    onError(result.message)
                }
                is NetworkResult.Loading -> {}
            }
            // If the job is cancelled while the repository call is suspended, this line is
            // skipped. cancelLoading or the next loadMasayel sets the flag itself.
            _isActionLoading.value = false
        }
    }

    /**
     * Cancels the running action job and clears the action loading flag.
     */
    fun cancelLoading() {
        // The flag is cleared directly because a cancelled job never reaches its own reset.
        actionJob?.cancel()
        _isActionLoading.value = false
    }

    // --- Private Logic ---

    private fun loadNotifications(isInitial: Boolean = false, page: Int = 1) {
        // Every loading flag is cleared so that no spinner stays on while the error is shown.
        val token = tokenProvider() ?: run {
            _uiState.update {
                it.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        isRefreshing = false,
                        error = "Login required"
                )
            }
            return
        }

        viewModelScope.launch {
            // Only the initial path raises isLoading here. loadMore and refresh set isLoadingMore
            // or isRefreshing before calling, and the Success and Error branches below clear all
            // three.
            if (isInitial) _uiState.update { it.copy(isLoading = true, error = null) }

            when (val result = repository.getMyNotifications(token, page, pageSize)) {
                is NetworkResult.Loading -> {
                    // Nothing to do
                }
                is NetworkResult.Success -> {
                    val data = result.data
                    // Missing pagination counts as no next page, which blocks further loadMore
                    // calls.
                    val hasNext = data.pagination?.hasNextPage ?: false

                    _uiState.update { state ->
                        val updatedList =
                                if (isInitial || page == 1) {
                                    data.data // Replace list if initial
                                } else {
                                    state.notifications + data.data // Append if load more
                                }

                        // currentPage records the last page that loaded, so the next loadMore asks
                        // for currentPage + 1.
                        state.copy(
                                notifications = updatedList,
                                pagination = data.pagination,
                                isLoading = false,
                                isLoadingMore = false,
                                isRefreshing = false,
                                error = null,
                                currentPage = page,
                                canLoadMore = hasNext,
                                isEmpty = updatedList.isEmpty()
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // The existing list and currentPage are kept, so a failed loadMore can be
                    // retried and will request the same page again.
                    _uiState.update {
                        it.copy(
                                isLoading = false,
                                isLoadingMore = false,
                                isRefreshing = false,
                                error = result.message,
                                isEmpty = it.notifications.isEmpty()
                        )
                    }
                }
            }
        }
    }

    private fun loadMore() {
        val currentState = _uiState.value

        // This guard stops a second page request while one is in flight. Because isLoadingMore is
        // reset on both success and error, paging can resume after a failure.
        if (!currentState.isLoadingMore && currentState.canLoadMore) {
            _uiState.update { it.copy(isLoadingMore = true) }
            loadNotifications(page = currentState.currentPage + 1, isInitial = false)
        }
    }

    private fun refresh() {
        // The loader is called with isInitial = true, so isLoading is also set. Both flags are
        // therefore true until the result arrives.
        _uiState.update { it.copy(isRefreshing = true, error = null) }
        loadNotifications(isInitial = true, page = 1)
    }

    private fun clearError() {
        // Only the error message is removed. The list and paging state stay as they are.
        _uiState.update { it.copy(error = null) }
    }

    // --- Factory ---
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        /**
         * Each call builds new API services and a new repository, so view models created by this
         * factory do not share clients.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MyNotificationViewModel::class.java)) {
                val myNotificationApiService =
                        NetworkClient.createService(
                                NetworkClient.getClient(),
                                ApiServiceRetrofit::class.java,
                                "https://notification-api.app.example/"
                        )
                val masayelApiService =
                        NetworkClient.createService(
                                NetworkClient.getClientWithCacheWithoutAuth(),
                                ApiServiceRetrofit::class.java,
                                "https://api.vendor.example/quran-hadith/api/v2/"
                        )

                val repository =
                        MyNotificationRepositoryImpl(context, myNotificationApiService, masayelApiService)
                // The lambda reads the token from the context on every call, which gives the view
                // model the fresh token each action expects.
                return MyNotificationViewModel(repository, { context.getUserBearerToken() }) as T
            }
            // Any other view model class is rejected, so this factory is tied to this one type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
