/*
 * Bundles the dimensions picked by rememberNotificationDimens, with image and icon sizes as Dp and
 * text sizes as Float.
 */
package com.melvolio.notice.notification

import androidx.compose.ui.unit.Dp

data class NotificationDimens(
    val notifFullImageHeight: Dp,
    val notifFullImageMinWidth: Dp,
    val homeItemMargin: Dp,
    val homeQuranHeaderTextSize: Float,
    val homeQuranTextSize: Float,
    val notifIconHeight: Dp,
    val noticeMessageTextSize: Float
)
