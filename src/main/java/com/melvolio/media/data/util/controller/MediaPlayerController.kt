package com.melvolio.media.data.util.controller

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.melvolio.media.data.util.manager.MediaSessionManager
import com.melvolio.media.data.util.service.MediaPlayerService
import com.melvolio.media.domain.model.MediaErrorCause
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaQueue
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.RepeatMode
import com.melvolio.media.domain.repository.MediaPlayerRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Media3 MediaController client that bridges [MediaSessionService] and ViewModel/UI.
 *
 * ## Wiring
 * - [attachSessionManager]/[detachSessionManager] — attaches the [MediaPlayerService]
 *   so that UI actions go to [MediaSessionManager] instead of the raw [MediaController].
 *   Parallel collectors mirror [MediaSessionManager]'s state into [playerState] / [queue].
 * - [connect] / [disconnect] — manages the async [MediaController] connection used as a fallback.
 */
class MediaPlayerController(
    private val context: Context,
) : MediaPlayerRepository {

    /**
     * SupervisorJob keeps one failed collector from cancelling the others; this scope is never
     * cancelled here.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    internal val _playerState = MutableStateFlow<MediaPlayerState>(MediaPlayerState.Idle)
    override val playerState: StateFlow<MediaPlayerState> = _playerState.asStateFlow()

    internal val _queue = MutableStateFlow(MediaQueue())
    override val queue: StateFlow<MediaQueue> = _queue.asStateFlow()

    private var mediaController: MediaController? = null
    private var controllerFuture: ListenableFuture<MediaController>? = null

    /**
     * Attached MediaSessionManager (set via [attachSessionManager]).
     * When non-null, playback operations delegate to the session manager
     * instead of the [MediaController].
     */
    private var sessionManager: MediaSessionManager? = null

    /**
     * Connect to the [MediaSessionService] to obtain a [MediaController].
     */
    fun connect() {
        val sessionToken = SessionToken(
            context,
            ComponentName(context, MediaPlayerService::class.java),
        )

        // Every call builds a new future and overwrites the previous reference without cancelling
        // it, so repeated connect() calls can leave earlier builds running.
        controllerFuture = MediaController.Builder(context, sessionToken)
            .buildAsync()
            .also { future ->
                Futures.addCallback(
                    future,
                    object : FutureCallback<MediaController> {
                        override fun onSuccess(controller: MediaController) {
                            // Runs on whichever thread completes the future, because of
                            // directExecutor below.
                            mediaController = controller
                            onControllerConnected()
                        }
                        override fun onFailure(t: Throwable) {
                            // Service may not be started yet — a later connect() call tries again
                        }
                    },
                    MoreExecutors.directExecutor(),
                )
            }
    }

    fun disconnect() {
        // Release comes before the cancel; cancelling a future that has already completed has no
        // effect, so release is what frees a connected controller.
        mediaController?.release()
        mediaController = null
        controllerFuture?.cancel(true)
        controllerFuture = null
        onControllerDisconnected()
    }

    // ── Playback Control ──────────────────────────────────────────────────────

    override suspend fun play(track: MediaTrack) {
        // A blank path or a missing file counts as not downloaded.
        if (track.filePath.isNotBlank() && File(track.filePath).exists()) {
            playFromLocal(track, track.filePath)
        } else {
            // Signal that the track needs downloading
            if (sessionManager != null) {
                // Routes the signal through the manager so that it reaches playerState by way of
                // the mirrored flow rather than by a direct emit.
                sessionManager!!.emitNeedsDownload(track)
            } else {
                _playerState.emit(MediaPlayerState.NeedsDownload(track))
            }
        }
    }

    /**
     * Plays [track] from [filePath] on the local file system.
     *
     * If the service isn't ready, we:
     * 1. Start [MediaPlayerService] (no-op if already running).
     * 2. Call [connect].
     * 3. Suspend-wait up to 3 s for [sessionManager] to be set via
     *    [attachSessionManager].
     */
    override suspend fun playFromLocal(track: MediaTrack, filePath: String) {
        // Only the first call with no manager attached starts the service and polls; once
        // attached, calls go straight through. If nothing attaches within 3 s, the safe call below
        // does nothing, so the track is silently not played.
        if (sessionManager == null) {
            // Lazy-start the service if it isn't notifying us via attachSessionManager yet
            startMediaPlayerService()
            connect()
            // Wait up to 3 s for the session manager to attach
            var waited = 0L
            // Polls every 50 ms, so at most 60 checks (3_000 / 50) before giving up; the loop
            // exits early as soon as attachSessionManager sets the field.
            while (sessionManager == null && waited < 3_000L) {
                delay(50L)
                waited += 50L
            }
        }
        // Delegate to MediaSessionManager to ensure notification stays in sync
        sessionManager?.playFromLocal(track, filePath)
    }

    override fun pause() {
        // Always delegate to sessionManager if available
        if (sessionManager != null) {
            sessionManager!!.pause()
        } else {
            mediaController?.pause()
        }
    }

    override fun resume() {
        if (sessionManager != null) {
            sessionManager!!.resume()
        } else {
            mediaController?.play()
        }
    }

    override fun stop() {
        if (sessionManager != null) {
            sessionManager!!.stop()
        } else {
            mediaController?.stop()
        }
    }

    override fun seekTo(positionMs: Long) {
        if (sessionManager != null) {
            sessionManager!!.seekTo(positionMs)
        } else {
            mediaController?.seekTo(positionMs)
        }
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Unlike the other controls, speed is sent to both the manager and the controller whenever
        // each one is present.
        sessionManager?.setPlaybackSpeed(speed)
        mediaController?.setPlaybackSpeed(speed)
    }

    // ── Queue Control ─────────────────────────────────────────────────────────

    override suspend fun setQueue(tracks: List<MediaTrack>, startIndex: Int) {
        // Starts the service and connection, then waits up to 3 s for the manager to attach, as
        // playFromLocal does; if nothing attaches in time the safe call below does nothing.
        ensureServiceRunning()
        var waited = 0L
        while (sessionManager == null && waited < 3_000L) {
            delay(50L)
            waited += 50L
        }
        sessionManager?.playQueue(tracks, startIndex)
    }

    override suspend fun skipToNext() {
        // The check reads the mirrored queue, which only updates after a manager is attached;
        // without one it stays at its initial MediaQueue, so the controller fallback below is
        // reached only when moveToNext returns null or no manager is attached.
        if (_queue.value.hasNext) {
            val next = sessionManager?.queueManager?.moveToNext()
            if (next != null) {
                sessionManager!!.playFromLocal(next, next.filePath)
            } else {
                mediaController?.seekToNextMediaItem()
            }
        }
    }

    override suspend fun skipToPrevious() {
        // Same rule as skipToNext: gated on the mirrored queue, with the controller used only when
        // the manager yields no previous track.
        if (_queue.value.hasPrevious) {
            val previous = sessionManager?.queueManager?.moveToPrevious()
            if (previous != null) {
                sessionManager!!.playFromLocal(previous, previous.filePath)
            } else {
                mediaController?.seekToPreviousMediaItem()
            }
        }
    }

    override fun setRepeatMode(repeatMode: RepeatMode) {
        sessionManager?.setRepeatMode(repeatMode)
    }

    override fun setShuffleEnabled(enabled: Boolean) {
        sessionManager?.setShuffleEnabled(enabled)
    }

    override fun clearQueue() {
        sessionManager?.clearQueue()
    }

    override val isActive: Boolean
        get() = _playerState.value.let {
            it is MediaPlayerState.Playing ||
            it is MediaPlayerState.Paused  ||
            it is MediaPlayerState.Buffering
        }

    // ── Controller Lifecycle Hooks ────────────────────────────────────────────

    override fun onControllerConnected() {
        // Returns early when no manager is attached yet, so a controller that connects first
        // starts no collectors.
        val manager = sessionManager ?: return
        // These collectors come on top of the ones started in attachSessionManager, so one manager
        // can end up mirrored by two pairs of collectors that emit the same values.
        scope.launch { manager.playerState.collect { _playerState.emit(it) } }
        scope.launch { manager.queueManager.queue.collect { _queue.emit(it) } }
    }

    override fun onControllerDisconnected() {}

    /**
     * Attach a [MediaSessionManager] created by [MediaPlayerService].
     * After this, playback operations delegate to the session manager
     * instead of the [MediaController].
     *
     * Also starts collecting [MediaSessionManager.playerState] and the
     * [MediaSessionManager.queueManager] queue — ensures [MediaPlayerController.playerState]
     * and [MediaPlayerController.queue] reflect the session manager's state.
     */
    fun attachSessionManager(manager: MediaSessionManager) {
        sessionManager = manager
        // Each call launches new collectors that are never cancelled, including on detach;
        // attaching again adds another pair, and every live pair keeps writing into the same
        // flows.
        scope.launch { manager.playerState.collect { _playerState.emit(it) } }
        scope.launch { manager.queueManager.queue.collect { _queue.emit(it) } }
    }

    fun detachSessionManager() {
        // Only clears the reference; the collectors launched on attach keep mirroring the old
        // manager's state until the scope ends.
        sessionManager = null
    }

    /**
     * Emits a [MediaPlayerState.Downloading] state visible to the UI via [playerState].
     */
    fun emitDownloadProgress(track: MediaTrack, progress: Int) {
        // Launched on the Main scope so it can be called from any thread; the emit may run after
        // this function has already returned.
        scope.launch { _playerState.emit(MediaPlayerState.Downloading(track, progress)) }
    }

    /**
     * Emits a [MediaPlayerState.Error] state for a download failure.
     */
    fun emitDownloadError(track: MediaTrack, reason: String) {
        scope.launch {
            _playerState.emit(
                MediaPlayerState.Error(
                    track = track,
                    message = reason,
                    cause = MediaErrorCause.DOWNLOAD_FAILED,
                ),
            )
        }
    }

    // ── Internal ──────────────────────────────────────────────────────────────

    /** Whether a session manager is currently attached. */
    val isSessionManagerAttached: Boolean get() = sessionManager != null

    private fun startMediaPlayerService() {
        val intent = Intent(context, MediaPlayerService::class.java)
        // From API 26 (O) on, a service that must run in the foreground has to be started with
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Does not wait for the manager to attach; callers that need the manager must wait for it
     * themselves.
     */
    private fun ensureServiceRunning() {
        if (sessionManager == null) {
            startMediaPlayerService()
            connect()
        }
    }
}
