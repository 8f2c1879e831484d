/*
 * Broadcast receiver that posts a notification built from the intent's id, title and message
 * extras, then mutes through NotificationUtils and logs the call. A missing id becomes -1 and
 * missing texts become empty strings. A null intent skips the notification but still mutes.
 */
package com.melvolio.alarm.do_not_disturb.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.melvolio.alarm.do_not_disturb.utils.NotificationUtils
import com.melvolio.alarm.do_not_disturb.utils.logger.AppLogger

class DndReceiver : BroadcastReceiver() {

    companion object {
        /**
         * These extra keys differ from the notification-id key that DndCancelReceiver reads, so
         * senders must use this class's own constants.
         */
        const val EXTRA_NOTIFICATION_ID = "com.dnd.extraNotificationID"

        const val EXTRA_NOTIFICATION_TITLE = "com.dnd.extraNotificationTitle"
        const val EXTRA_NOTIFICATION_MSG = "com.dnd.extraNotificationMsg"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("libDnd_route", "onReceive: called")
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val utils = NotificationUtils(context, notificationManager)

        intent?.let {
            val notificationId = it.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
            val title = it.getStringExtra(EXTRA_NOTIFICATION_TITLE) ?: ""
            val msg = it.getStringExtra(EXTRA_NOTIFICATION_MSG) ?: ""

            utils.notify(notificationId, title, msg)
        }

        utils.mute()
        try {
            AppLogger.getInstance(context!!).logInfo("mute called")
        } catch (e: Exception) {
            Log.d("logError", "onReceive: $e")
        }
    }
}
