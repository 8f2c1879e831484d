/*
 * Each start carries the alarm's id, label, tone and vibrate flag, as AlertServicePusher puts
 * them. The service goes to the foreground with the notification BackgroundNotifications builds,
 * then plays the tone once with alarm audio attributes. When playback completes or a dismiss
 * intent arrives, stopSelf ends the service, and onDestroy releases the player.
 */
package com.melvolio.alarm.alarm.background

import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import com.melvolio.alarm.alarm.alert.BackgroundNotifications
import com.melvolio.alarm.alarm.model.AlarmTone
import java.io.File

/**
 * Plays the sound of a fired alarm (the adhan file, or the system alarm sound) once through, in
 * the foreground under the alarm's notification; a second start, or dismiss, stops it.
 */
class AlertService : Service() {
    private var player: MediaPlayer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries nothing to play. START_NOT_STICKY means the system does not
        // restart the service after killing it.
        if (intent == null) return START_NOT_STICKY
        if (intent.action == ACTION_DISMISS) {
            stopSelf()
            return START_NOT_STICKY
        }
        // If the extra is missing, the id is 0, so the notification id is 1000.
        val id = intent.getIntExtra(EXTRA_ID, 0)
        // A service started with startForegroundService has to call startForeground soon after,
        // and it does so here, before the sound starts.
        startForeground(
            BackgroundNotifications.notificationId(id),
            BackgroundNotifications.build(this, id, intent.getStringExtra(EXTRA_LABEL) ?: "")
        )
        // fromString maps a missing, empty or "default" tone to the system alarm sound.
        play(AlarmTone.fromString(intent.getStringExtra(EXTRA_TONE)))
        if (intent.getBooleanExtra(EXTRA_VIBRATE, false)) {
            (getSystemService(VIBRATOR_SERVICE) as Vibrator?)
                ?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 500, 500), -1))
        }
        return START_NOT_STICKY
    }

    private fun play(tone: AlarmTone) {
        // A second start releases the sound that is playing, so only the newest alarm's sound
        // plays.
        player?.release()
        val uri = when (tone) {
            is AlarmTone.Default -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            is AlarmTone.Sound ->
                if (File(tone.uriString).exists()) Uri.fromFile(File(tone.uriString)) else Uri.parse(tone.uriString)
        }
        player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            )
            setDataSource(this@AlertService, uri)
            setOnCompletionListener { stopSelf() }
            // prepare is synchronous, so start can follow directly.
            prepare()
            start()
        }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        const val ACTION_DISMISS = "com.melvolio.alarm.ALERT_DISMISS"
        const val EXTRA_ID = "id"
        const val EXTRA_TONE = "tone"
        const val EXTRA_LABEL = "label"
        const val EXTRA_VIBRATE = "vibrate"
    }
}
