/*
 * A MediaBrowserServiceCompat whose session drives at most one MediaPlayer at a time.
 * onPrepareFromUri releases any earlier player, publishes BUFFERING and starts playback once
 * preparation finishes, setting metadata with the duration at that point. Play, pause, seek and
 * stop act on the current player, and each publishes a state built by stateOf, with the position
 * taken from the player. The browse tree is an empty root, so clients only use the session.
 */
package com.melvolio.core_module.media_player

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat

/**
 * The recitation audio service: a media session that plays the uri handed to prepareFromUri (extras
 * "MEDIA_ID" and "NOTIFICATION_TITLE") through a MediaPlayer, starting as soon as it is prepared.
 */
class Server : MediaBrowserServiceCompat() {

    private lateinit var session: MediaSessionCompat
    /**
     * Null before the first prepare and after stop or destroy. Every command goes through ?., so
     * it does nothing without a player, though onStop still publishes STOPPED.
     */
    private var player: MediaPlayer? = null

    override fun onCreate() {
        super.onCreate()
        // callback is declared further down, but onCreate runs after construction, so it is
        // already initialized here.
        session = MediaSessionCompat(this, "Server").apply {
            setCallback(callback)
            setPlaybackState(stateOf(PlaybackStateCompat.STATE_NONE, 0))
            isActive = true
        }
        // Clients that connect through MediaBrowserCompat receive this token and build their
        // controllers from it.
        sessionToken = session.sessionToken
    }

    /**
     * Every state advertises the same actions. Speed is 1 only while playing, so clients that
     * project the position forward advance it only during playback.
     */
    private fun stateOf(state: Int, position: Long): PlaybackStateCompat =
        PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO or
                    PlaybackStateCompat.ACTION_PREPARE_FROM_URI
            )
            .setState(state, position, if (state == PlaybackStateCompat.STATE_PLAYING) 1f else 0f)
            .build()

    private fun publish(state: Int) {
        // The position is 0 when there is no player, for example after stop or during BUFFERING
        // right after release.
        session.setPlaybackState(stateOf(state, player?.currentPosition?.toLong() ?: 0L))
    }

    private fun release() {
        player?.release()
        player = null
    }

    private val callback = object : MediaSessionCompat.Callback() {
        override fun onPrepareFromUri(uri: Uri, extras: Bundle?) {
            // Releasing first ensures only one player exists and the earlier one stops sounding.
            release()
            // With no "MEDIA_ID" extra, the uri string becomes the media id.
            val mediaId = extras?.getString("MEDIA_ID") ?: uri.toString()
            val title = extras?.getString("NOTIFICATION_TITLE") ?: ""
            publish(PlaybackStateCompat.STATE_BUFFERING)
            player = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
                )
                // Metadata is set here because duration is only known once the player is prepared.
                setOnPreparedListener { mp ->
                    session.setMetadata(
                        MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mp.duration.toLong())
                            .build()
                    )
                    mp.start()
                    publish(PlaybackStateCompat.STATE_PLAYING)
                }
                // Completion is published as PAUSED and the player is kept, so a later play starts
                // the track again from the beginning.
                setOnCompletionListener { publish(PlaybackStateCompat.STATE_PAUSED) }
                // The position is published once the seek has landed, not while it is still on its way.
                setOnSeekCompleteListener { mp ->
                    publish(if (mp.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED)
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                setOnErrorListener { _, _, _ ->
                    publish(PlaybackStateCompat.STATE_ERROR)
                    true
                }
                setDataSource(this@Server, uri)
                // prepareAsync returns at once, and the prepared listener then starts playback.
                prepareAsync()
            }
        }

        override fun onPlay() {
            // Resumes the current player. It does not prepare anything new.
            player?.let { it.start(); publish(PlaybackStateCompat.STATE_PLAYING) }
        }

        override fun onPause() {
            // pause() is called only while playing, but PAUSED is published either way.
            player?.let { if (it.isPlaying) it.pause(); publish(PlaybackStateCompat.STATE_PAUSED) }
        }

        override fun onSeekTo(pos: Long) {
            // Nothing is published here. The seek-complete listener publishes the new position.
            player?.seekTo(pos.toInt())
        }

        override fun onStop() {
            release()
            // Releasing before publishing makes STOPPED carry position 0.
            publish(PlaybackStateCompat.STATE_STOPPED)
        }
    }

    /**
     * Every client gets the same root, and onLoadChildren answers with an empty list.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot("root", null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(mutableListOf())
    }

    override fun onDestroy() {
        release()
        // The player is released before the session it reports to.
        session.release()
        super.onDestroy()
    }
}
