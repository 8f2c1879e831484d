/*
 * Maps notification type strings to the screen or item a notification opens; several values, such
 * as "donation" and "order", are the same strings as the slugs.
 */
package com.melvolio.muslim_bangla.domain.model.notification_center.my_notification

enum class MyNotificationType(val value: String) {
    DONATION_SCREEN("donation_screen"),
    ZAKAT_SCREEN("zakat_screen"),

    DONATION_INVOICE("donation"),
    ZAKAT_INVOICE("zakat"),

    MARRIAGE_BIODATA("marriage"),

    SPECIFIC_PRODUCT("product"),
    PRODUCT_ORDER_INVOICE("order"),

    MY_MASAIL("question"),
    AUDIO_MASAIL("audio_masail"),
    WRITTEN_MASAIL("written_masail");

    companion object {
        /**
         * Exact, case-sensitive match, unlike MyNotificationSlug.fromString; null or unknown
         * values give null.
         */
        fun fromString(value: String?) = MyNotificationType.entries.find { it.value == value }
    }
}
