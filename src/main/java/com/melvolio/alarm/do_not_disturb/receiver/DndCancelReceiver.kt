/*
 * Broadcast receiver that unmutes through NotificationUtils and then clears the notification whose
 * id is in the intent extra. If the extra is absent or the intent is null, it uses -1245.
 */
package com.melvolio.alarm.do_not_disturb.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.melvolio.alarm.do_not_disturb.utils.NotificationUtils
import com.melvolio.alarm.do_not_disturb.utils.logger.AppLogger

class DndCancelReceiver : BroadcastReceiver() {

    companion object {
        const val DEFAULT_NOTIFICATION_ID = -1245
        const val EXTRA_NOTIFICATION_ID = "com.melvolio.dnd.EXTRA_NOTIFICATION_ID"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("libDnd_route", "onReceive: called")
        // A null context makes this cast throw, because null cannot be cast to the non-null
        // NotificationManager type.
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val utils = NotificationUtils(context, notificationManager)

        utils.unMute()
        utils.clearNotification(intent?.getIntExtra(EXTRA_NOTIFICATION_ID, DEFAULT_NOTIFICATION_ID) ?: DEFAULT_NOTIFICATION_ID)
        // Logging errors are caught here, so a logger failure does not affect the unmute already
        // applied.
        try {
            AppLogger.getInstance(context!!).logInfo("unMute called")
        } catch (e: Exception) {
            Log.d("logError", "onReceive: $e")
        }
    }
}
