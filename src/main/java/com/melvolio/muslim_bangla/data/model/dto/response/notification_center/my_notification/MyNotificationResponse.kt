/*
 * Gson reads one notification page into this. Every property has a default, so a missing key
 * leaves data empty rather than null.
 */
package com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification

import com.google.gson.annotations.SerializedName

/** One page of the signed-in user's notifications (GET notification?page=&limit=). */
data class MyNotificationResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: List<MyNotification> = emptyList(),
    @SerializedName("pagination")
    val pagination: Pagination? = null
)

/**
 * Each field is nullable, so null, not 0 or false, means the server sent no value.
 */
data class Pagination(
    @SerializedName("currentPage")
    val currentPage: Int? = null,
    @SerializedName("totalPages")
    val totalPages: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean? = null
)
