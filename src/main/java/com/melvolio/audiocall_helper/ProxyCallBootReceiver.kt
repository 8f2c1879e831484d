/*
 * Forwards boot-completed and restart broadcasts to the optional audio call module's boot
 * receiver, which is loaded by name at run time. Actions outside the four listed are ignored. If
 * the module is absent, the broadcast is only logged.
 */
package com.melvolio.audiocall_helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ProxyCallBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val validActions = listOf(
            "android.intent.action.BOOT_COMPLETED",
            "android.intent.action.LOCKED_BOOT_COMPLETED",
            "android.intent.action.QUICKBOOT_POWERON",
            "com.melvolio.audiocall.RESTART_SERVICE"
        )

        if (intent.action !in validActions) return

        Log.d("ProxyCallBootReceiver", "Boot/Restart received: ${intent.action}")

        try {
            val clazz = Class.forName("com.melvolio.audiocall.call.service.CallBootReceiver")
            // A new receiver instance is created for every broadcast and is given the same context
            // and intent.
            val instance = clazz.getDeclaredConstructor().newInstance() as BroadcastReceiver
            instance.onReceive(context, intent)
            Log.d("ProxyCallBootReceiver", "✅ Forwarded to CallBootReceiver")
        } catch (e: ClassNotFoundException) {
            Log.w("ProxyCallBootReceiver", "⚠️ AudioCall module not installed")
        } catch (e: Exception) {
            Log.e("ProxyCallBootReceiver", "❌ Failed to invoke CallBootReceiver", e)
        }
    }
}
