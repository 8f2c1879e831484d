package com.melvolio.media.core.di

import androidx.annotation.DrawableRes
import com.melvolio.media.core.utils.constant.MediaConstants

/**
 * Configuration the host app passes to [com.melvolio.media.application.MediaModuleInitializer.init].
 *
 * Every field has a default, so the host sets only what it wants to change.
 */
data class MediaModuleConfig(
    /** Colours of the mini player and the download dialog. */
    val themeConfig: MediaThemeConfig = MediaThemeConfig(),
    val notificationChannelId: String = MediaConstants.DEFAULT_CHANNEL_ID,
    val notificationChannelName: String = MediaConstants.DEFAULT_CHANNEL_NAME,
    @DrawableRes val notificationSmallIcon: Int = androidx.media3.session.R.drawable.media3_notification_small_icon,
    /** Shows seek back / forward buttons in the notification in place of previous / next. */
    val showSeekButtons: Boolean = true,
    /** How far one seek back / forward moves, in milliseconds. */
    val seekIntervalMs: Long = MediaConstants.DEFAULT_SEEK_INTERVAL_MS,
    /** Appends each listened session to the play history. */
    val savePlayHistory: Boolean = true,
    /** Lets [com.melvolio.media.presentation.screen.MediaPlayerViewModel.tryAutoResume] restore the last track. */
    val resumeLastPlayed: Boolean = true,
)
