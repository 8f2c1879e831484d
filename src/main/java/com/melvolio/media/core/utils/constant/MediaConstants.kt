package com.melvolio.media.core.utils.constant

/**
 * Media Module Constants
 *
 * Centralized constants used across the media module.
 */
object MediaConstants {

    // Notification
    const val NOTIFICATION_ID = 7001
    const val DEFAULT_CHANNEL_ID = "com.melvolio.media.player"
    const val DEFAULT_CHANNEL_NAME = "Media Player"

    // Playback
    const val DEFAULT_SEEK_INTERVAL_MS = 30_000L // 30 seconds
    /**
     * Speeds outside this range are not expected; 1.0 lies within it.
     */
    const val MIN_PLAYBACK_SPEED = 0.5f
    const val MAX_PLAYBACK_SPEED = 2.0f
    const val DEFAULT_PLAYBACK_SPEED = 1.0f
    /**
     * Resume position can lag real playback by up to this interval.
     */
    const val POSITION_SAVE_INTERVAL_MS = 5000L // Save position every 5 sec

    // Database
    const val DATABASE_NAME = "media_module_db"
    /**
     * Raising this needs a matching schema migration.
     */
    const val DATABASE_VERSION = 1

    // Tables
    const val TABLE_LAST_PLAYED = "last_played"
    const val TABLE_PLAY_HISTORY = "play_history"

    // Download
    const val DOWNLOAD_CONFIRM_DIALOG_TAG = "media_download_confirm"

    // Metadata keys stored in the [metadata] map on each track
    const val META_SURAH_NUMBER = "surah_number"
    const val META_JUZ_NUMBER = "juz"
    const val META_HADITH_NUMBER = "hadith_number"
    const val META_RECITER_ID = "reciter_id"
    const val META_SPEAKER_ID = "speaker_id"
    const val META_DUA_CATEGORY = "dua_category"
    const val META_FILE_SIZE_BYTES = "file_size_bytes"
}
