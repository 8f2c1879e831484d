/*
 * Contract for the user's notification center, where every call takes a token and returns a
 * NetworkResult: paged listing, marking one notification read, clearing all, and fetching a
 * masayel item by id.
 */
package com.melvolio.muslim_bangla.domain.repository.notification_center.my_notification

import com.melvolio.muslim_bangla.data.model.dto.response.masayel.SingleMasayelResponse
import com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.MyNotificationResponse
import com.melvolio.muslim_bangla.data.repository.NetworkResult
import okhttp3.ResponseBody

interface MyNotificationRepository {
    suspend fun myNotificationMarkAsRead(token: String, notificationId: String): NetworkResult<Boolean>

    suspend fun getMyNotifications(
        token: String, page: Int, limit: Int
    ): NetworkResult<MyNotificationResponse>

    /**
     * Returns the raw ResponseBody rather than a parsed model.
     */
    suspend fun clearAllNotifications(token: String): NetworkResult<ResponseBody>

    suspend fun getMasayelById(token: String, masayelId: String): NetworkResult<SingleMasayelResponse>
}
