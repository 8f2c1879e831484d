/*
 * Watches network, battery and download preferences together and reports through a callback
 * whether downloads should pause and why. startMonitoring launches one coroutine in the caller's
 * scope that combines four flows into a ConditionState and re-evaluates it on every emission, and
 * stopMonitoring cancels that job. areConditionsSuitable and getConditionReport apply the same
 * network and battery rules to one-off snapshots instead of the flows.
 */
package com.melvolio.core_module.data.service.download

import android.content.Context
import com.melvolio.core_module.data.local.preferences.DownloadPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DownloadConditionMonitor(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onConditionChanged: (shouldPause: Boolean, reason: String) -> Unit
) {
    private val networkMonitor = NetworkMonitor(context)
    private val batteryMonitor = BatteryMonitor(context)
    private val preferences = DownloadPreferences(context)
    
    private var isMonitoring = false
    private var monitoringJob: Job? = null
    
    fun startMonitoring() {
        // Repeated calls while monitoring return early, so only one collector is launched.
        if (isMonitoring) return
        
        isMonitoring = true
        
        monitoringJob = scope.launch {
            // combine emits nothing until each of the four flows has emitted once, then emits
            // again with the latest values whenever any of them changes.
            combine(
                networkMonitor.observeNetworkState(),
                batteryMonitor.observeBatteryState(),
                preferences.wifiOnly,
                preferences.pauseOnLowBattery
            ) { networkState, batteryState, wifiOnly, pauseOnLowBattery ->
                ConditionState(networkState, batteryState, wifiOnly, pauseOnLowBattery)
            }.collect { state ->
                evaluateConditions(state)
            }
        }
    }
    
    fun stopMonitoring() {
        // Resetting the flag lets a later startMonitoring launch a fresh job.
        isMonitoring = false
        monitoringJob?.cancel()
        monitoringJob = null
    }
    
    private fun evaluateConditions(state: ConditionState) {
        val reasons = mutableListOf<String>()
        // Reasons accumulate, so several failing checks are reported together: WiFi-only on mobile
        // with level 10 below a threshold of 15 gives "WiFi only mode enabled, Low battery (10%)".
        var shouldPause = false
        
        // Check network connectivity
        if (!state.networkState.isConnected) {
            shouldPause = true
            reasons.add("No network connection")
        } else if (state.wifiOnly && !state.networkState.isWifi) {
            shouldPause = true
            reasons.add("WiFi only mode enabled")
        }
        
        // Check battery level
        if (state.pauseOnLowBattery) {
            // The threshold is read from preferences here rather than taken from the combined
            // flows, so a changed threshold applies only at the next emission.
            val isLowBattery = state.batteryState.level < preferences.getLowBatteryThreshold()
            // Charging overrides a low level, and the comparison is strict, so a level equal to
            // the threshold does not pause.
            if (isLowBattery && !state.batteryState.isCharging) {
                shouldPause = true
                reasons.add("Low battery (${state.batteryState.level}%)")
            }
        }
        
        val reason = if (shouldPause) {
            reasons.joinToString(", ")
        } else {
            "Conditions met for download"
        }
        
        // Invoked on every combined emission, even when the outcome matches the previous one.
        onConditionChanged(shouldPause, reason)
    }
    
    /**
     * Check if current conditions allow downloading.
     */
    fun areConditionsSuitable(): Boolean {
        // Current snapshots are used instead of the flows; the checks match evaluateConditions but
        // return at the first failure without collecting reasons.
        val networkState = networkMonitor.getCurrentNetworkState()
        val batteryState = batteryMonitor.getCurrentBatteryState()
        
        // Check preferences
        val wifiOnly = preferences.isWifiOnly()
        val pauseOnLowBattery = preferences.isPauseOnLowBattery()
        val lowBatteryThreshold = preferences.getLowBatteryThreshold()
        
        // Check network
        if (!networkState.isConnected) return false
        if (wifiOnly && !networkState.isWifi) return false
        
        // Check battery
        if (pauseOnLowBattery) {
            if (batteryState.level < lowBatteryThreshold && !batteryState.isCharging) {
                return false
            }
        }
        
        return true
    }
    
    /**
     * Get detailed condition report.
     */
    fun getConditionReport(): ConditionReport {
        val networkState = networkMonitor.getCurrentNetworkState()
        val batteryState = batteryMonitor.getCurrentBatteryState()
        
        return ConditionReport(
            networkAvailable = networkState.isConnected,
            networkType = when {
                // WiFi is checked before mobile, so a state reporting both is labelled "WiFi".
                networkState.isWifi -> "WiFi"
                networkState.isMobile -> "Mobile"
                else -> "None"
            },
            isNetworkMetered = networkState.isMetered,
            batteryLevel = batteryState.level,
            isCharging = batteryState.isCharging,
            batteryTemperature = batteryState.temperature,
            canDownload = areConditionsSuitable()
        )
    }
    
    /**
     * Bundles the latest value from each combined flow for one evaluation.
     */
    private data class ConditionState(
        val networkState: NetworkMonitor.NetworkState,
        val batteryState: BatteryMonitor.BatteryState,
        val wifiOnly: Boolean,
        val pauseOnLowBattery: Boolean
    )
    
    data class ConditionReport(
        val networkAvailable: Boolean,
        val networkType: String,
        val isNetworkMetered: Boolean,
        val batteryLevel: Int,
        val isCharging: Boolean,
        val batteryTemperature: Float,
        val canDownload: Boolean
    )
}
