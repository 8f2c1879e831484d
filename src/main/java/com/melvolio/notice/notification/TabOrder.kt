/*
 * Tab kinds the notification screen pages between, ordered by tabOrdering.
 */
package com.melvolio.notice.notification

enum class TabOrder {
    MY_NOTIFICATION,
    ALL_NOTIFICATION
}
