/*
 * Hosts playback as a Media3 session service. onCreate builds an ExoPlayer wrapped in a single
 * MediaSession, every connecting controller is handed that same session, and onDestroy releases
 * the player and the session together.
 */
package com.melvolio.tafsirmodule.util.mediaPlayer

import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

class AudioPlayerService : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onCreate() {
        super.onCreate()

        val player =
            ExoPlayer
                .Builder(this)
                .build()

        mediaSession = MediaSession.Builder(this, player).build()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession?.player!!
        // When the app's task is removed, the service stops itself unless the player is set to
        // play and still has queued items, so audio that is playing keeps going.
        if (!(player.playWhenReady && (player.mediaItemCount != 0))) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        // The player is released before its session, and the field is cleared so any later
        // onGetSession returns null.
        mediaSession?.run {
            player.release()
            release()
            this@AudioPlayerService.mediaSession = null
        }

        super.onDestroy()
    }

}
