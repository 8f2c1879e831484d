/*
 * Wraps one ExoPlayer and one MediaLibrarySession, both built in initialize, and turns player
 * events into a MediaPlayerState flow for observers. The playback calls drive the player and
 * MediaQueueManager together, and the Player.Listener maps player callbacks back into state values
 * and keeps currentTrack in step with the queue. While playing, a coroutine saves the position
 * every few seconds, and stop, track end and release also record listened time in the history
 * repository. initialize must run before anything that touches player or mediaSession, and after
 * release both getters throw again.
 */
package com.melvolio.media.data.util.manager

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import com.melvolio.media.core.di.MediaServiceLocator
import com.melvolio.media.data.util.notification.MediaSessionCallback
import com.melvolio.media.domain.model.MediaErrorCause
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.RepeatMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MediaSessionManager(private val context: Context) {

    private var _player: ExoPlayer? = null
    /**
     * Throws until initialize has set _player, and again after release clears it.
     */
    val player: ExoPlayer
        get() = _player ?: throw IllegalStateException("Player not initialized")

    val queueManager = MediaQueueManager()

    private var _mediaSession: MediaLibrarySession? = null
    /**
     * Same lifecycle as player: set at the end of initialize and cleared in release.
     */
    val mediaSession: MediaLibrarySession
        get() = _mediaSession ?: throw IllegalStateException("MediaSession not initialized")

    /**
     * The Main dispatcher lets the save loop read the player on the main thread. The SupervisorJob
     * keeps one failing child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var positionSaveJob: Job? = null
    private var currentTrack: MediaTrack? = null
    /**
     * Baseline for listened time. Only playFromLocal resets it, to 0, so stopping at 95_000 ms
     * records 95_000 ms listened.
     */
    private var sessionStartPositionMs: Long = 0L

    /**
     * Starts as Idle. Every write replaces the whole value, so the latest emit, listener event or
     * setter wins.
     */
    private val _playerState = MutableStateFlow<MediaPlayerState>(MediaPlayerState.Idle)
    val playerState: StateFlow<MediaPlayerState> = _playerState.asStateFlow()

    fun initialize(service: MediaLibraryService) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()

        // The true flag makes the player handle audio focus itself. Noisy handling pauses when
        // audio output is unplugged, and the local wake mode keeps the CPU awake during playback.
        val exoPlayer = ExoPlayer.Builder(service)
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .setHandleAudioBecomingNoisy(true)
            .setAudioAttributes(audioAttributes, true)
            .build()
            .also { it.addListener(playerListener) }

        _player = exoPlayer

        // Read once here, so a later config change does not reach the skip callbacks built below.
        val seekIntervalMs = MediaServiceLocator.config.seekIncrementMs

        // Null when the package has no launch intent. In that case no session activity is set.
        val openAppIntent = service.packageManager
            .getLaunchIntentForPackage(service.packageName)
            ?.apply { action = Intent.ACTION_MAIN }
            ?.let { intent ->
                PendingIntent.getActivity(
                    service, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        val builder = MediaLibrarySession.Builder(
            service,
            exoPlayer,
            object : MediaLibrarySession.Callback {
                // Previous and next buttons become seeks. From 12_000 ms with a 10_000 ms
                // interval, previous seeks to 2_000, and from 4_000 it seeks to 0. Forward is
                // capped at the duration, so 55_000 of 60_000 goes to 60_000. An unknown or zero
                // duration leaves no upper cap.
                private val delegate = MediaSessionCallback(
                    onSkipToPrevious = {
                        val target = (player.currentPosition - seekIntervalMs).coerceAtLeast(0L)
                        player.seekTo(target)
                    },
                    onSkipToNext = {
                        val duration = if (player.duration > 0) player.duration else Long.MAX_VALUE
                        val target = (player.currentPosition + seekIntervalMs).coerceAtMost(duration)
                        player.seekTo(target)
                    }
                )

                // Only connection and custom commands go to the delegate. Every other callback
                // keeps the library's default behaviour.
                override fun onConnect(
                    session: MediaSession,
                    controller: MediaSession.ControllerInfo
                ): MediaSession.ConnectionResult = delegate.onConnect(session, controller)

                override fun onCustomCommand(
                    session: MediaSession,
                    controller: MediaSession.ControllerInfo,
                    customCommand: SessionCommand,
                    args: Bundle
                ): ListenableFuture<SessionResult> = delegate.onCustomCommand(session, controller, customCommand, args)
            }
        )

        openAppIntent?.let { builder.setSessionActivity(it) }
        _mediaSession = builder.build()
    }

    val currentPositionMs: Long get() = _player?.currentPosition ?: 0L
    /**
     * C.TIME_UNSET, reported before the duration is known, becomes 0.
     */
    val currentDurationMs: Long get() = _player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    /**
     * The queue is replaced only when the track differs from the queue's current one, so replaying
     * the current track keeps the rest of the queue. The player still gets a single item, so the
     * index sync in onMediaItemTransition applies only when the queue also holds one track.
     */
    fun playFromLocal(track: MediaTrack, filePath: String) {
        currentTrack = track
        sessionStartPositionMs = 0L
        if (queueManager.currentTrack?.trackId != track.trackId) {
            queueManager.setSingleTrack(track.copy(filePath = filePath))
        }
        _playerState.value = MediaPlayerState.Buffering(track)
        // toMediaItem is an extension declared inside MediaQueueManager, which is why it needs the
        // with block.
        val mediaItem = with(queueManager) { track.copy(filePath = filePath).toMediaItem() }
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * Unlike playFromLocal, this sets no Buffering state and does not reset
     * sessionStartPositionMs. State comes from the listener. C.TIME_UNSET starts the item at its
     * default position.
     */
    fun playQueue(tracks: List<MediaTrack>, startIndex: Int) {
        queueManager.setQueue(tracks, startIndex)
        currentTrack = queueManager.currentTrack
        player.setMediaItems(queueManager.toMediaItems(), startIndex, C.TIME_UNSET)
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * Saves right away rather than waiting for the periodic loop, which onIsPlayingChanged stops.
     */
    fun pause() { player.pause(); saveCurrentPosition() }
    fun resume() { player.play() }

    /**
     * History is saved first, while the player still holds the position and currentTrack is set.
     * After clearMediaItems and the null assignment below, the save would read the wrong position
     * or return early.
     */
    fun stop() {
        saveCurrentPositionAndHistory()
        player.stop()
        player.clearMediaItems()
        currentTrack = null
        _playerState.value = MediaPlayerState.Stopped
        stopPositionSaveJob()
    }

    fun seekTo(positionMs: Long) { player.seekTo(positionMs) }

    /**
     * Only a Playing state carries speed. A Paused state picks up the new speed at the next
     * Playing emit.
     */
    fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
        val current = _playerState.value
        if (current is MediaPlayerState.Playing) {
            _playerState.value = current.copy(speed = speed)
        }
    }

    /**
     * Repeat mode is kept both in the queue manager and in the player, mapped one to one.
     */
    fun setRepeatMode(repeatMode: RepeatMode) {
        queueManager.setRepeatMode(repeatMode)
        player.repeatMode = when (repeatMode) {
            RepeatMode.NONE -> Player.REPEAT_MODE_OFF
            RepeatMode.ONE -> Player.REPEAT_MODE_ONE
            RepeatMode.ALL -> Player.REPEAT_MODE_ALL
        }
    }

    fun setShuffleEnabled(enabled: Boolean) {
        queueManager.setShuffleEnabled(enabled)
        player.shuffleModeEnabled = enabled
    }

    /**
     * stop emits Stopped first, and Idle then overwrites it.
     */
    fun clearQueue() {
        stop()
        queueManager.clear()
        _playerState.value = MediaPlayerState.Idle
    }

    /**
     * These emit methods let callers outside the player report download and error states. They
     * overwrite whatever the listener last set.
     */
    fun emitNeedsDownload(track: MediaTrack) {
        _playerState.value = MediaPlayerState.NeedsDownload(track)
    }

    fun emitDownloadProgress(track: MediaTrack, progress: Int) {
        _playerState.value = MediaPlayerState.Downloading(track, progress)
    }

    fun emitError(track: MediaTrack?, message: String, cause: MediaErrorCause) {
        _playerState.value = MediaPlayerState.Error(track, message, cause)
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Events are ignored while no track is current, for example after stop.
            val track = currentTrack ?: return
            when (playbackState) {
                Player.STATE_BUFFERING -> _playerState.value = MediaPlayerState.Buffering(track)
                Player.STATE_READY -> {
                    // READY without playWhenReady means prepared but held, so Paused is emitted
                    // with the current position.
                    if (player.playWhenReady) {
                        startPositionSaveJob()
                        _playerState.value = MediaPlayerState.Playing(
                            track = track,
                            positionMs = player.currentPosition,
                            durationMs = currentDurationMs,
                            speed = player.playbackParameters.speed
                        )
                    } else {
                        _playerState.value = MediaPlayerState.Paused(track, player.currentPosition, currentDurationMs)
                    }
                }
                // Position and history are saved before the queue moves, so they are credited to
                // the track that just ended.
                Player.STATE_ENDED -> {
                    stopPositionSaveJob()
                    saveCurrentPositionAndHistory()
                    _playerState.value = MediaPlayerState.Ended(track)
                    if (queueManager.hasNext) {
                        queueManager.moveToNext()?.let { currentTrack = it }
                    }
                }
                // Idle and Stopped are left as they are, so the Idle that clearQueue sets is not
                // turned back into Stopped.
                Player.STATE_IDLE -> {
                    val current = _playerState.value
                    if (current !is MediaPlayerState.Stopped && current !is MediaPlayerState.Idle) {
                        _playerState.value = MediaPlayerState.Stopped
                    }
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val track = currentTrack ?: return
            // isPlaying changes outside READY, such as stalls while buffering, are ignored so they
            // don't flip the state to Paused.
            if (player.playbackState != Player.STATE_READY) return
            if (isPlaying) {
                startPositionSaveJob()
                _playerState.value = MediaPlayerState.Playing(
                    track = track, positionMs = player.currentPosition,
                    durationMs = currentDurationMs, speed = player.playbackParameters.speed
                )
            } else {
                stopPositionSaveJob()
                _playerState.value = MediaPlayerState.Paused(track, player.currentPosition, currentDurationMs)
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // This keeps the queue index in step with the player after automatic advance, repeat
            // or shuffle, when the player holds the queue's items rather than one local track.
            if (player.mediaItemCount == queueManager.queue.value.tracks.size) {
                queueManager.updateCurrentIndex(player.currentMediaItemIndex)
            }
            // Reassigned even when the counts differ, so currentTrack always follows the queue
            // manager.
            currentTrack = queueManager.currentTrack
        }

        // The track stays current, and a null message falls back to a generic text.
        override fun onPlayerError(error: PlaybackException) {
            stopPositionSaveJob()
            _playerState.value = MediaPlayerState.Error(
                track = currentTrack,
                message = error.localizedMessage ?: "Playback error",
                cause = MediaErrorCause.PLAYBACK_ERROR
            )
        }
    }

    // Saves the playback position every 5 seconds while playing
    private fun startPositionSaveJob() {
        // Cancelling first keeps a single loop, even though both the READY event and
        // onIsPlayingChanged start one.
        stopPositionSaveJob()
        // The first save comes 5 s after start. Cancelling during delay ends the loop.
        positionSaveJob = scope.launch {
            while (isActive) {
                delay(5_000)
                saveCurrentPosition()
            }
        }
    }

    private fun stopPositionSaveJob() { positionSaveJob?.cancel(); positionSaveJob = null }

    /**
     * Track and position are captured on the calling thread before the switch to IO, where the
     * player is not read. Repository failures are swallowed.
     */
    private fun saveCurrentPosition() {
        val track = currentTrack ?: return
        val pos = currentPositionMs
        scope.launch(Dispatchers.IO) {
            try { MediaServiceLocator.historyRepository.saveLastPlayed(track, pos) } catch (_: Exception) {}
        }
    }

    private fun saveCurrentPositionAndHistory() {
        val track = currentTrack ?: return
        val pos = currentPositionMs
        val dur = currentDurationMs
        // A negative value, such as after seeking back past the baseline, becomes 0, and then
        // nothing is appended to history.
        val listenedMs = (pos - sessionStartPositionMs).coerceAtLeast(0L)
        // NonCancellable replaces the scope's job as parent, so release's scope.cancel() right
        // after does not abort this write.
        scope.launch(Dispatchers.IO + NonCancellable) {
            try {
                val config = MediaServiceLocator.config
                MediaServiceLocator.historyRepository.saveLastPlayed(track, pos)
                if (config.savePlayHistory && listenedMs > 0L) {
                    MediaServiceLocator.historyRepository.appendToHistory(track, listenedMs, dur)
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * Saving comes before the scope is cancelled and the player released, so the position is read
     * from a live player.
     */
    fun release() {
        stopPositionSaveJob()
        saveCurrentPositionAndHistory()
        scope.cancel()
        _mediaSession?.release()
        // The listener is removed first so release triggers no state callbacks.
        _player?.let { it.removeListener(playerListener); it.release() }
        _mediaSession = null
        _player = null
    }
}
