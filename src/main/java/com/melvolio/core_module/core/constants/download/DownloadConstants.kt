/*
 * Holds shared keys, defaults and limits for downloads: notification channel and IDs, WorkManager
 * input keys, SharedPreferences keys and defaults, folder names, retry tuning, intent action
 * strings and numeric error codes. Apart from FileType.fromExtension, a pure lookup with no state,
 * every member is a compile-time constant.
 */
package com.melvolio.core_module.core.constants.download

/**
 * Constants for the download module.
 */
object DownloadConstants {

    // Notification Channel Constants
    const val NOTIFICATION_CHANNEL_ID = "download_channel"
    const val NOTIFICATION_CHANNEL_NAME = "Downloads"
    const val DOWNLOAD_NOTIFICATION_GROUP = "download_group"
    const val FOREGROUND_SERVICE_ID = 1001

    // Work Manager Constants
    const val WORK_TAG_DOWNLOAD = "download_work"
    /**
     * Key names for WorkManager input data, and whoever writes and reads an entry must use the
     * same constant.
     */
    const val WORK_INPUT_URL = "url"
    const val WORK_INPUT_MODULE_NAME = "module_name"
    const val WORK_INPUT_SUB_FOLDER = "sub_folder"
    const val WORK_INPUT_FILE_NAME = "file_name"
    const val WORK_INPUT_METADATA = "metadata"
    const val WORK_INPUT_DOWNLOAD_ID = "download_id"

    // SharedPreferences Constants
    const val PREF_NAME = "download_preferences"
    /**
     * Keys inside the PREF_NAME preferences file, so renaming one leaves values saved under the
     * old key unread.
     */
    const val PREF_MAX_PARALLEL_DOWNLOADS = "max_parallel_downloads"
    const val PREF_WIFI_ONLY = "wifi_only"
    const val PREF_AUTO_RETRY_ENABLED = "auto_retry_enabled"
    const val PREF_MAX_RETRY_ATTEMPTS = "max_retry_attempts"

    // Default Values
    const val DEFAULT_WIFI_ONLY = false
    const val DEFAULT_AUTO_RETRY = true

    // Download Constants
    const val DOWNLOADS_FOLDER = "downloads"
    const val DATABASES_FOLDER = "databases"
    const val ISLAMIC_FOLDER = "islamic"
    /**
     * 8192 = 8 × 1024.
     */
    const val DOWNLOAD_BUFFER_SIZE = 8192
    const val PROGRESS_UPDATE_INTERVAL_MS = 500L

    // Retry Constants
    const val MAX_PARALLEL_DOWNLOADS = 3
    const val MAX_AUTO_RETRY_ATTEMPTS = 3
    const val RETRY_DELAY_MS = 2000L
    /**
     * Applied geometrically to RETRY_DELAY_MS over MAX_AUTO_RETRY_ATTEMPTS, this gives waits of
     * 2000, 4000 and 8000 ms.
     */
    const val RETRY_BACKOFF_MULTIPLIER = 2.0

    // Action Constants
    const val ACTION_START_DOWNLOAD = "ACTION_START_DOWNLOAD"
    const val ACTION_PAUSE_DOWNLOAD = "ACTION_PAUSE_DOWNLOAD"
    const val ACTION_RESUME_DOWNLOAD = "ACTION_RESUME_DOWNLOAD"
    const val ACTION_CANCEL_DOWNLOAD = "ACTION_CANCEL_DOWNLOAD"
    const val ACTION_PAUSE_ALL = "ACTION_PAUSE_ALL"
    const val ACTION_RESUME_ALL = "ACTION_RESUME_ALL"

    // File Type Mappings
    object FileType {
        const val IMAGE = "images"
        const val VIDEO = "videos"
        const val AUDIO = "audio"
        const val DOCUMENT = "documents"
        const val ZIP = "zip"
        const val DATABASE = "database"
        const val OTHER = "other"

        /**
         * Matches the lowercased extension with no leading dot, so "JPG" gives "images", while
         * ".jpg", an empty string or anything unlisted gives "other".
         */
        fun fromExtension(extension: String): String {
            return when (extension.lowercase()) {
                "jpg", "jpeg", "png", "gif", "webp", "svg" -> IMAGE
                "mp4", "avi", "mov", "mkv", "flv", "wmv" -> VIDEO
                "mp3", "wav", "ogg", "aac", "m4a", "flac" -> AUDIO
                "pdf", "doc", "docx", "txt" -> DOCUMENT
                "zip", "rar", "7z", "tar", "gz" -> ZIP
                "db", "sqlite", "sqlite3" -> DATABASE
                else -> OTHER
            }
        }
    }

    // Battery Constraints
    const val DEFAULT_PAUSE_ON_LOW_BATTERY = true
    const val DEFAULT_LOW_BATTERY_THRESHOLD = 15 // Percentage

    // Auto-Resume Preferences
    const val PREF_AUTO_RESUME_ON_WIFI = "auto_resume_on_wifi"
    const val PREF_PAUSE_ON_LOW_BATTERY = "pause_on_low_battery"
    const val PREF_LOW_BATTERY_THRESHOLD = "low_battery_threshold"

    const val DEFAULT_AUTO_RESUME_ON_WIFI = true

    // Summary Notification
    const val SUMMARY_NOTIFICATION_ID = 0

    // Error Codes
    object ErrorCode {
        /**
         * Sequential codes 1001 to 1008, which share 1001 with FOREGROUND_SERVICE_ID, so compare
         * them only with other ErrorCode values.
         */
        const val NETWORK_ERROR = 1001
        const val STORAGE_ERROR = 1002
        const val PERMISSION_ERROR = 1003
        const val FILE_NOT_FOUND = 1004
        const val INVALID_URL = 1005
        const val DOWNLOAD_FAILED = 1006
        const val INSUFFICIENT_SPACE = 1007
        const val CANCELLED_BY_USER = 1008
    }
}
