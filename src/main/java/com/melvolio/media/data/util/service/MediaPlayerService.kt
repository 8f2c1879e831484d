/*
 * Hosts a media library session for external controllers, wiring its parts from a shared service
 * locator. onCreate creates the session manager first, because the audio focus manager takes its
 * player and the shared player controller attaches to it. Notification settings come from the
 * locator's config. onDestroy undoes the setup in reverse: it detaches from the controller,
 * unregisters audio focus, then releases the session. Removing the app task stops still-active
 * playback and then stops the service.
 */
package com.melvolio.media.data.util.service

import android.content.Intent
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.melvolio.media.core.di.MediaServiceLocator
import com.melvolio.media.data.util.manager.MediaSessionManager
import com.melvolio.media.data.util.notification.MediaAudioFocusManager
import com.melvolio.media.data.util.notification.MediaNotificationConfig
import com.melvolio.media.data.util.notification.MediaNotificationProvider

/**
 * Service hosting a [MediaSession] for external MediaController clients.
 */
class MediaPlayerService : MediaLibraryService() {

    /**
     * Assigned once in onCreate; code in the same module can read it, but only this class can set
     * it.
     */
    internal lateinit var sessionManager: MediaSessionManager
        private set
    private lateinit var audioFocusManager: MediaAudioFocusManager

    override fun onCreate() {
        super.onCreate()

        val config = MediaServiceLocator.config

        // Create and initialize the session manager for this service
        sessionManager = MediaSessionManager(applicationContext).also {
            it.initialize(this)
        }

        // Configure notification provider
        val notifConfig = MediaNotificationConfig(
            channelId = config.notificationChannelId,
            channelName = config.notificationChannelName,
            smallIconRes = config.notificationIcon,
            showSeekButtons = config.showSeekButtons,
            seekIncrementMs = config.seekIncrementMs,
        )
        setMediaNotificationProvider(MediaNotificationProvider(this, notifConfig))

        // Register audio focus manager for the session's player
        audioFocusManager = MediaAudioFocusManager(this, sessionManager.player).also {
            it.register()
        }

        // Attach the session manager to the shared player controller
        MediaServiceLocator.playerController.attachSessionManager(sessionManager)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibraryService.MediaLibrarySession? {
        // Returns null if a controller connects before onCreate has assigned the session manager.
        return if (::sessionManager.isInitialized) sessionManager.mediaSession else null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Stops only when play is requested, the queue is not empty and playback has not ended;
        // the service stops either way.
        val player = sessionManager.player
        // Stop active playback before the service shuts down
        if (player.playWhenReady && player.mediaItemCount != 0 && player.playbackState != androidx.media3.common.Player.STATE_ENDED) {
            sessionManager.stop()
        }
        stopSelf()
    }

    override fun onDestroy() {
        // Detaching from the shared controller comes before release, reversing the order used in
        // onCreate.
        MediaServiceLocator.playerController.detachSessionManager()
        audioFocusManager.unregister()
        sessionManager.release()
        super.onDestroy()
    }
}
