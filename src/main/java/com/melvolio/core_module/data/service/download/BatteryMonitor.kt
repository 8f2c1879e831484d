package com.melvolio.core_module.data.service.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports the battery from the sticky ACTION_BATTERY_CHANGED broadcast, either once or as a
 * stream of changes.
 */
class BatteryMonitor(private val context: Context) {

    fun getCurrentBatteryState(): BatteryState =
        toBatteryState(context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)))

    fun observeBatteryState(): Flow<BatteryState> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                trySend(toBatteryState(intent))
            }
        }
        // The battery broadcast is sticky, so registering delivers the current state at once.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

    /**
     * Without a battery broadcast (no battery known) the level counts as full, so downloads are
     * never held back for it.
     */
    private fun toBatteryState(intent: Intent?): BatteryState {
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val temperature = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
        return BatteryState(
            level = if (level >= 0 && scale > 0) level * 100 / scale else 100,
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL,
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius.
            temperature = temperature / 10f
        )
    }

    data class BatteryState(
        val level: Int,
        val isCharging: Boolean,
        val temperature: Float
    )
}
