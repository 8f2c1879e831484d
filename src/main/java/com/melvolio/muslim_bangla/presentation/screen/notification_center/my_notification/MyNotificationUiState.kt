/*
 * An immutable snapshot of the notification centre screen; the flags are separate Booleans, and
 * nothing stops more than one being true.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

import com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.MyNotification
import com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.Pagination

/** What the notification centre shows: the loaded pages and the loading, paging and error state. */
data class MyNotificationUiState(
    val notifications: List<MyNotification> = emptyList(),
    val pagination: Pagination? = null,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val currentPage: Int = 0,
    val canLoadMore: Boolean = false,
    val isEmpty: Boolean = false
) {
    companion object {
        /**
         * A single shared instance with every default: no items, page 0, nothing loading and no
         * error.
         */
        val initial = MyNotificationUiState()
    }
}
