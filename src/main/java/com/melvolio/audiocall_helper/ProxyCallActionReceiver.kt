/*
 * Receives call-control broadcasts and hands each one to a receiver in the optional audio call
 * module, which is found by class name at run time. Only the five actions named in the companion
 * are forwarded. Any other action, including a null one, returns early. Each accepted broadcast
 * gets a fresh target instance with the same context and intent, so the target's own onReceive
 * does the work.
 */
package com.melvolio.audiocall_helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ProxyCallActionReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "ProxyCallActionReceiver"
        const val ACTION_ACCEPT_CALL = "com.melvolio.audiocall.ACTION_ACCEPT_CALL"
        const val ACTION_REJECT_CALL = "com.melvolio.audiocall.ACTION_REJECT_CALL"
        const val ACTION_END_CALL = "com.melvolio.audiocall.ACTION_END_CALL"
        const val ACTION_TOGGLE_SPEAKER = "com.melvolio.audiocall.ACTION_TOGGLE_SPEAKER"
        const val ACTION_TOGGLE_MUTE = "com.melvolio.audiocall.ACTION_TOGGLE_MUTE"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        Log.d(TAG, "Action received: $action")

        val allowedActions = listOf(
            ACTION_ACCEPT_CALL,
            ACTION_REJECT_CALL,
            ACTION_END_CALL,
            ACTION_TOGGLE_SPEAKER,
            ACTION_TOGGLE_MUTE
        )

        if (action !in allowedActions) return

        try {
            // Use only: com.melvolio.audiocall.call.service.CallActionReceiver
            val targetClassName = "com.melvolio.audiocall.call.service.CallActionReceiver"
            // A ClassNotFoundException means the module is not in the build. A missing no-argument
            // constructor, or a class that is not a BroadcastReceiver, falls into the second
            // catch.
            val targetClass = Class.forName(targetClassName)

            val receiverInstance = targetClass.getDeclaredConstructor().newInstance() as BroadcastReceiver
            receiverInstance.onReceive(context, intent)

            Log.d(TAG, "\u2705 Forwarded to CallActionReceiver")
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "\u26a0\ufe0f AudioCall module not installed")
        } catch (e: Exception) {
            Log.e(TAG, "\u274c Failed to invoke CallActionReceiver", e)
        }
    }
}
