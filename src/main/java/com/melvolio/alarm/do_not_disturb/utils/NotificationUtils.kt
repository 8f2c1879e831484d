package com.melvolio.alarm.do_not_disturb.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.melvolio.alarm.R

/**
 * Silences the phone for a silent period and brings its sound back afterwards, with a notification
 * telling the user while it lasts.
 */
class NotificationUtils(private val context: Context, private val notificationManager: NotificationManager) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val prefs = context.getSharedPreferences("lib_dnd", Context.MODE_PRIVATE)

    fun notify(notificationId: Int, title: String, msg: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Mosque mode", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_alarm_notification)
            .setContentTitle(title)
            .setContentText(msg)
            .setOngoing(true)
            .build()
        notificationManager.notify(notificationId, notification)
    }

    /** Keeps the ringer mode in force, then silences the ringer. */
    fun mute() {
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
            prefs.edit().putInt(KEY_RINGER_MODE, audioManager.ringerMode).apply()
        }
        try {
            audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT
        } catch (e: SecurityException) {
            // Without do-not-disturb access the ringer can't be silenced.
            Log.d("libDnd", "mute: $e")
        }
    }

    /** Puts back the ringer mode kept by mute. */
    fun unMute() {
        try {
            audioManager.ringerMode = prefs.getInt(KEY_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL)
        } catch (e: SecurityException) {
            Log.d("libDnd", "unMute: $e")
        }
    }

    fun clearNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    companion object {
        private const val CHANNEL_ID = "mosque_mode"
        private const val KEY_RINGER_MODE = "ringer_mode_before_mute"
    }
}
