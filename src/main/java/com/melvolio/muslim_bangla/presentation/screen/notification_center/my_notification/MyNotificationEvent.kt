/*
 * Lists the requests the notification list can receive as a sealed hierarchy, so a when over it
 * must handle every case; only MarkAsRead carries data, the notification to mark.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

import com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.MyNotification

sealed class MyNotificationEvent {
    data object LoadInitial : MyNotificationEvent()
    data object Refresh : MyNotificationEvent()
    data object LoadMore : MyNotificationEvent()
    data class MarkAsRead(val notification: MyNotification) : MyNotificationEvent()
    data object CancelLoading : MyNotificationEvent()
    data object ClearError : MyNotificationEvent()
}
