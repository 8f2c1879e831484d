/*
 * Maps a raw push type string to its enum entry by exact match; null or unknown strings give null.
 */
package com.melvolio.muslim_bangla.domain.model.notification_center.fcm

enum class PushType(val value: String) {
    USER_SPECIFIC("user_specific");

    companion object {
        fun fromString(value: String?): PushType? =
            entries.find { it.value == value }
    }
}
