package com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification

import com.google.gson.annotations.SerializedName

/**
 * One notification of the notification centre. slug picks its icon, onclickType "link" opens
 * link, entity names what it refers to (a masayel, a product ...); readHistory is true once read.
 */
data class MyNotification(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("onclick_type")
    val onclickType: String? = null,
    @SerializedName("entity")
    val entity: NotificationEntity? = null,
    @SerializedName("clickable")
    val clickable: Boolean = false,
    @SerializedName("read_history")
    val readHistory: Boolean = false,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) {
    val read: Boolean get() = readHistory
}

data class NotificationEntity(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Any? = null
) {
    /** The id as the server sent it, without a ".0" that a number read as a double would get. */
    val idAsString: String?
        get() = when (val value = id) {
            null -> null
            is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
            else -> value.toString()
        }
}
