/*
 * Passes the clock minute to a callback each time the system sends its once-a-minute time tick.
 * start launches a main-thread coroutine that collects minuteTickFlow, whose receiver sends the
 * current minute into the flow and is unregistered when collection ends.
 */
package com.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

object MinuteTrigger {
    private var isInitialized = false

    fun start(context: Context, onMinuteChanged: (minute: Int) -> Unit) {
        // Only the first call takes effect; later calls return here, so their context and callback
        // are ignored, and the flag is never reset.
        if (isInitialized) return
        isInitialized = true

        CoroutineScope(Dispatchers.Main).launch {
            context.minuteTickFlow()
                .collect { minute ->
                    onMinuteChanged(minute)
                }
        }
    }

    // Emits the current minute on every system time tick
    private fun Context.minuteTickFlow(): Flow<Int> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The minute is read from the calendar rather than the intent, so a tick at 10:07
                // sends 7.
                val minute = Calendar.getInstance().get(Calendar.MINUTE)
                trySend(minute)
            }
        }

        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        registerReceiver(receiver, filter)
        awaitClose { unregisterReceiver(receiver) }
    }
}
