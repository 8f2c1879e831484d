/*
 * Decides whether downloads may run by reading fresh network and battery snapshots from two
 * monitors on every call. checkConditions adds one message per broken rule and allows downloading
 * only when no message was added. The two status methods turn the same snapshots into display
 * text.
 */
package com.melvolio.core_module.core.util.download2

import android.content.Context
import com.melvolio.core_module.data.service.download.BatteryMonitor
import com.melvolio.core_module.data.service.download.NetworkMonitor

/**
 * Helper class to check download conditions
 */
class DownloadConditionHelper(private val context: Context) {

    /**
     * Both monitors are created once from the helper's context and reused for every query.
     */
    private val networkMonitor = NetworkMonitor(context)
    private val batteryMonitor = BatteryMonitor(context)

    fun checkConditions(
        wifiOnly: Boolean,
        pauseOnLowBattery: Boolean,
        lowBatteryThreshold: Int
    ): ConditionCheckResult {
        val networkState = networkMonitor.getCurrentNetworkState()
        val batteryState = batteryMonitor.getCurrentBatteryState()

        val issues = mutableListOf<String>()

        // Check network
        if (!networkState.isConnected) {
            // A lost connection skips the WiFi rule, so at most one network issue is recorded.
            issues.add("No network connection")
        } else if (wifiOnly && !networkState.isWifi) {
            issues.add("WiFi required but not connected")
        }

        // Check battery
        if (pauseOnLowBattery && batteryState.level < lowBatteryThreshold && !batteryState.isCharging) {
            // The level must be strictly below the threshold while not charging to block; e.g.
            // with threshold 15, level 10 blocks and level 15 does not.
            issues.add("Battery too low (${batteryState.level}%)")
        }

        return ConditionCheckResult(
            canDownload = issues.isEmpty(),
            issues = issues,
            networkType = when {
                // WiFi is checked before mobile, so a state marked as both reports WiFi.
                networkState.isWifi -> "WiFi"
                networkState.isMobile -> "Mobile"
                else -> "None"
            },
            batteryLevel = batteryState.level,
            isCharging = batteryState.isCharging
        )
    }

    fun getNetworkStatus(): String {
        val networkState = networkMonitor.getCurrentNetworkState()
        return when {
            !networkState.isConnected -> "No connection"
            networkState.isWifi -> "WiFi"
            networkState.isMobile -> "Mobile (${if (networkState.isMetered) "Metered" else "Unmetered"})"
            else -> "Unknown"
        }
    }

    fun getBatteryStatus(): String {
        val batteryState = batteryMonitor.getCurrentBatteryState()
        // When not charging, the text keeps a trailing space, e.g. "80% ".
        return "${batteryState.level}% ${if (batteryState.isCharging) "(Charging)" else ""}"
    }

    data class ConditionCheckResult(
        val canDownload: Boolean,
        val issues: List<String>,
        val networkType: String,
        val batteryLevel: Int,
        val isCharging: Boolean
    )
}
