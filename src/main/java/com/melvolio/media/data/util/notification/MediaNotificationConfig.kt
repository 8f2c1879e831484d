package com.melvolio.media.data.util.notification

import androidx.annotation.DrawableRes

/**
 * What the player notification shows: its channel, small icon and whether seek buttons replace
 * previous / next.
 */
data class MediaNotificationConfig(
    val channelId: String,
    val channelName: String,
    @DrawableRes val smallIconRes: Int,
    val showSeekButtons: Boolean,
    val seekIncrementMs: Long,
)
