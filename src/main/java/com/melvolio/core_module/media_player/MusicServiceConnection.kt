/*
 * Opens a MediaBrowserCompat connection to the service as soon as the object is built. On connect
 * it creates a MediaControllerCompat from the session token and mirrors the session's playback
 * state and metadata into LiveData, using EMPTY_PLAYBACK_STATE and NOTHING_PLAYING wherever the
 * session gives null. postValue lets callbacks on any thread set the values, which observers then
 * receive on the main thread. getInstance hands every caller one shared instance.
 */
package com.melvolio.core_module.media_player

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** State before the service has reported anything. */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/** Metadata before any media is loaded. */
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()

/**
 * One connection to the audio service [Server] for the whole app: publishes the session's playback
 * state and metadata as LiveData and hands out its transport controls.
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {

    // False until onConnected, and false again after suspension, failure or session destruction.
    private val connected = MutableLiveData<Boolean>().apply { postValue(false) }

    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { postValue(EMPTY_PLAYBACK_STATE) }
    val nowPlaying = MutableLiveData<MediaMetadataCompat>().apply { postValue(NOTHING_PLAYING) }

    // This reads the lateinit controller, so calling it before onConnected throws
    // UninitializedPropertyAccessException. Watch isConnected() first.
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    private lateinit var mediaController: MediaControllerCompat

    // Declared before mediaBrowser because initializers run in order and mediaBrowser needs this
    // callback while it is being built.
    private val connectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(controllerCallback)
            }
            // The starting values come from the controller because controllerCallback only reports
            // later changes.
            playbackState.postValue(mediaController.playbackState ?: EMPTY_PLAYBACK_STATE)
            nowPlaying.postValue(mediaController.metadata ?: NOTHING_PLAYING)
            connected.postValue(true)
        }

        override fun onConnectionSuspended() {
            connected.postValue(false)
        }

        override fun onConnectionFailed() {
            connected.postValue(false)
        }
    }

    private val controllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            nowPlaying.postValue(metadata ?: NOTHING_PLAYING)
        }

        override fun onSessionDestroyed() {
            connected.postValue(false)
        }
    }

    // connect() runs during construction. This property comes last so that both callbacks exist by
    // then.
    private val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(context, serviceComponent, connectionCallback, null)
        .apply { connect() }

    fun isConnected(): LiveData<Boolean> = connected

    companion object {
        @Volatile
        private var instance: MusicServiceConnection? = null

        fun getInstance(context: Context, serviceComponent: ComponentName): MusicServiceConnection =
            instance ?: synchronized(this) {
                instance ?: MusicServiceConnection(context.applicationContext, serviceComponent)
                    .also { instance = it }
            }
    }
}
