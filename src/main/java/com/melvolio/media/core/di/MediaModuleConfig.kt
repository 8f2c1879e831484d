package com.melvolio.media.core.di

import androidx.annotation.DrawableRes
import com.melvolio.media.core.utils.constant.MediaConstants

/**
 * Configuration the host app passes to [com.melvolio.media.application.MediaModuleInitializer.init].
 *
 * Every field has a default, so the host sets only what it wants to change.
 */
data class MediaModuleConfig(
    @DrawableRes val notificationIcon: Int = androidx.media3.session.R.drawable.media3_notification_small_icon,
    val notificationChannelName: String = MediaConstants.DEFAULT_CHANNEL_NAME,
    val notificationChannelId: String = MediaConstants.DEFAULT_CHANNEL_ID,
    /** Colours of the mini player and the download dialog. */
    val themeConfig: MediaThemeConfig = MediaThemeConfig(),
    /** Set by the host; the module plays local files only, so nothing is cached or read from here. */
    val useCache: Boolean = false,
    /** How far one seek back / forward moves, in milliseconds. */
    val seekIncrementMs: Long = MediaConstants.DEFAULT_SEEK_INTERVAL_MS,
    /** Shows seek back / forward buttons in the notification in place of previous / next. */
    val showSeekButtons: Boolean = true,
    /** Lets [com.melvolio.media.presentation.screen.MediaPlayerViewModel.tryAutoResume] play the last track again. */
    val enableAutoPlay: Boolean = true,
    /** Appends each listened session to the play history. */
    val savePlayHistory: Boolean = true,
)
