package com.melvolio.media.core.utils.extensions

import java.util.concurrent.TimeUnit

/**
 * Convert milliseconds to formatted time string (e.g., 02:35 or 01:02:35).
 */
fun Long.toFormattedTime(): String {
    // Zero and negative durations both show as 00:00, so an unset or invalid position never
    // renders a minus sign.
    if (this <= 0) return "00:00"

    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60

    // The hours field appears only from one hour up, e.g. 3,755,000 ms gives 01:02:35 while
    // 155,000 ms gives 02:35.
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

/**
 * Calculate progress percentage from current position and duration.
 */
fun Long.toProgress(durationMs: Long): Float {
    if (durationMs <= 0) return 0f
    // Clamped so a position past the duration shows as full, e.g. 6,000 of 5,000 gives 1.0.
    return (this.toFloat() / durationMs).coerceIn(0f, 1f)
}

/**
 * Convert progress percentage (0-1) back to milliseconds.
 */
fun Float.toPositionMs(durationMs: Long): Long {
    if (durationMs <= 0) return 0L
    return (this * durationMs).toLong().coerceIn(0L, durationMs)
}

/**
 * Convert bytes to human readable file size.
 */
fun Long.toFormattedFileSize(): String {
    return when {
        // Thresholds use 1024, so 1536 bytes prints as 1.5 KB.
        this < 1024 -> "$this B"
        this < 1024 * 1024 -> String.format("%.1f KB", this / 1024f)
        this < 1024 * 1024 * 1024 -> String.format("%.1f MB", this / (1024f * 1024))
        else -> String.format("%.1f GB", this / (1024f * 1024 * 1024))
    }
}
