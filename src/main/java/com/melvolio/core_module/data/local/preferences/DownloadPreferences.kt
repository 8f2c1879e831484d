/*
 * Keeps the download settings in a private SharedPreferences file named "download_preferences",
 * falling back to the companion defaults for any key that has not been written. Each getter reads
 * the file afresh, and each setter writes through apply(). Four settings are also mirrored in
 * StateFlows, which are seeded from the file when the object is built and updated by their setters
 * and by clear(). Retry attempts, battery threshold and auto-resume are plain read/write values
 * with no flow.
 */
package com.melvolio.core_module.data.local.preferences

import android.content.Context
import android.content.SharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Download-related preferences stored in SharedPreferences.
 * Exposes StateFlows for the reactive settings.
 */
class DownloadPreferences(context: Context) {

    /**
     * This must stay above the StateFlow fields. Kotlin runs property initializers in declaration
     * order, and those fields call getters that read prefs, so moving it lower would leave it null
     * during construction.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "download_preferences",
        Context.MODE_PRIVATE
    )

    // StateFlows
    private val _maxParallelDownloads = MutableStateFlow(getMaxParallelDownloads())
    /**
     * Callers get a read-only view, so only this class's setters and clear() can change the value.
     * Reassigning an equal value does not re-emit to collectors.
     */
    val maxParallelDownloads: StateFlow<Int> = _maxParallelDownloads.asStateFlow()

    private val _autoRetryEnabled = MutableStateFlow(isAutoRetryEnabled())
    val autoRetryEnabled: StateFlow<Boolean> = _autoRetryEnabled.asStateFlow()

    private val _wifiOnly = MutableStateFlow(isWifiOnly())
    val wifiOnly: StateFlow<Boolean> = _wifiOnly.asStateFlow()

    private val _pauseOnLowBattery = MutableStateFlow(isPauseOnLowBattery())
    val pauseOnLowBattery: StateFlow<Boolean> = _pauseOnLowBattery.asStateFlow()

    /**
     * Get maximum parallel downloads
     */
    fun getMaxParallelDownloads(): Int {
        return prefs.getInt(KEY_MAX_PARALLEL, DEFAULT_MAX_PARALLEL)
    }

    /**
     * Set maximum parallel downloads
     */
    fun setMaxParallelDownloads(count: Int) {
        prefs.edit()
            .putInt(KEY_MAX_PARALLEL, count)
            .apply()
        // apply() updates the in-memory map at once and writes to disk in the background. A getter
        // called right after this therefore already sees the new value, and the flow matches it.
        _maxParallelDownloads.value = count
    }

    /**
     * Check if auto-retry is enabled
     */
    fun isAutoRetryEnabled(): Boolean {
        return prefs.getBoolean(KEY_AUTO_RETRY, DEFAULT_AUTO_RETRY)
    }

    /**
     * Set auto-retry enabled/disabled
     */
    fun setAutoRetryEnabled(enabled: Boolean) {
        prefs.edit()
            .putBoolean(KEY_AUTO_RETRY, enabled)
            .apply()
        _autoRetryEnabled.value = enabled
    }

    /**
     * Get maximum retry attempts
     */
    fun getMaxRetryAttempts(): Int {
        return prefs.getInt(KEY_MAX_RETRY_ATTEMPTS, DEFAULT_MAX_RETRY_ATTEMPTS)
    }

    /**
     * Set maximum retry attempts
     */
    fun setMaxRetryAttempts(count: Int) {
        // Nothing is pushed to observers here, so code that needs this value must call
        // getMaxRetryAttempts() again to see a change.
        prefs.edit()
            .putInt(KEY_MAX_RETRY_ATTEMPTS, count)
            .apply()
    }

    /**
     * Check if downloads should only happen on WiFi
     */
    fun isWifiOnly(): Boolean {
        return prefs.getBoolean(KEY_WIFI_ONLY, DEFAULT_WIFI_ONLY)
    }

    /**
     * Set WiFi-only downloads
     */
    fun setWifiOnly(enabled: Boolean) {
        prefs.edit()
            .putBoolean(KEY_WIFI_ONLY, enabled)
            .apply()
        _wifiOnly.value = enabled
    }

    /**
     * Check if downloads should pause on low battery
     */
    fun isPauseOnLowBattery(): Boolean {
        return prefs.getBoolean(KEY_PAUSE_ON_LOW_BATTERY, DEFAULT_PAUSE_ON_LOW_BATTERY)
    }

    /**
     * Set pause on low battery
     */
    fun setPauseOnLowBattery(enabled: Boolean) {
        prefs.edit()
            .putBoolean(KEY_PAUSE_ON_LOW_BATTERY, enabled)
            .apply()
        _pauseOnLowBattery.value = enabled
    }

    /**
     * Get battery threshold for pausing downloads
     */
    fun getLowBatteryThreshold(): Int {
        return prefs.getInt(KEY_LOW_BATTERY_THRESHOLD, DEFAULT_LOW_BATTERY_THRESHOLD)
    }

    /**
     * Set battery threshold
     */
    fun setLowBatteryThreshold(threshold: Int) {
        prefs.edit()
            .putInt(KEY_LOW_BATTERY_THRESHOLD, threshold)
            .apply()
    }

    /**
     * Check if downloads should auto-resume on WiFi connection
     */
    fun isAutoResumeOnWifi(): Boolean {
        return prefs.getBoolean(KEY_AUTO_RESUME_ON_WIFI, DEFAULT_AUTO_RESUME_ON_WIFI)
    }

    /**
     * Set auto-resume on WiFi
     */
    fun setAutoResumeOnWifi(enabled: Boolean) {
        prefs.edit()
            .putBoolean(KEY_AUTO_RESUME_ON_WIFI, enabled)
            .apply()
    }

    /**
     * Clear all preferences
     */
    fun clear() {
        // Removing every key makes all getters fall back to their defaults. The four flows are set
        // to those same defaults so they agree with the getters. For example, after
        // setMaxParallelDownloads(5) and then clear(), both the getter and the flow give 3.
        prefs.edit().clear().apply()
        _maxParallelDownloads.value = DEFAULT_MAX_PARALLEL
        _autoRetryEnabled.value = DEFAULT_AUTO_RETRY
        _wifiOnly.value = DEFAULT_WIFI_ONLY
        _pauseOnLowBattery.value = DEFAULT_PAUSE_ON_LOW_BATTERY
    }

    companion object {
        /**
         * These strings are the names stored on disk, so renaming one makes any value saved under
         * the old name unreadable.
         */
        private const val KEY_MAX_PARALLEL = "max_parallel_downloads"
        private const val KEY_AUTO_RETRY = "auto_retry_enabled"
        private const val KEY_MAX_RETRY_ATTEMPTS = "max_retry_attempts"
        private const val KEY_WIFI_ONLY = "wifi_only"
        private const val KEY_PAUSE_ON_LOW_BATTERY = "pause_on_low_battery"
        private const val KEY_LOW_BATTERY_THRESHOLD = "low_battery_threshold"
        private const val KEY_AUTO_RESUME_ON_WIFI = "auto_resume_on_wifi"

        /**
         * These are returned whenever a key is absent, whether on first use or after clear().
         */
        private const val DEFAULT_MAX_PARALLEL = 3
        private const val DEFAULT_AUTO_RETRY = true
        private const val DEFAULT_MAX_RETRY_ATTEMPTS = 3
        private const val DEFAULT_WIFI_ONLY = false
        private const val DEFAULT_PAUSE_ON_LOW_BATTERY = true
        private const val DEFAULT_LOW_BATTERY_THRESHOLD = 15
        private const val DEFAULT_AUTO_RESUME_ON_WIFI = true
    }
}
