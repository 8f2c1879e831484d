package com.melvolio.media.presentation.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvolio.media.core.di.MediaModuleConfig
import com.melvolio.media.data.util.download.MediaDownloadBridge
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaQueue
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.RepeatMode
import com.melvolio.media.domain.repository.MediaPlayerRepository
import com.melvolio.media.domain.usecase.AutoResumeUseCase
import com.melvolio.media.domain.usecase.ClearQueueUseCase
import com.melvolio.media.domain.usecase.PauseUseCase
import com.melvolio.media.domain.usecase.PlayOrDownloadUseCase
import com.melvolio.media.domain.usecase.ResumeUseCase
import com.melvolio.media.domain.usecase.SeekToUseCase
import com.melvolio.media.domain.usecase.SetPlaybackSpeedUseCase
import com.melvolio.media.domain.usecase.SetQueueUseCase
import com.melvolio.media.domain.usecase.SetRepeatModeUseCase
import com.melvolio.media.domain.usecase.SetShuffleUseCase
import com.melvolio.media.domain.usecase.SkipToNextUseCase
import com.melvolio.media.domain.usecase.SkipToPreviousUseCase
import com.melvolio.media.domain.usecase.StopUseCase
import com.melvolio.media.presentation.components.dialog.MediaDownloadDialogState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared ViewModel for media playback UI.
 *
 * Collects state from use cases and exposes to Compose UI.
 *
 * Download dialog state machine:
 * - Collects playerState from repository
 * - NeedsDownload → show ConfirmDownload dialog
 * - Downloading → show Downloading overlay with the reported progress
 * - Error → if the dialog was confirming or downloading, show DownloadFailed
 * - Playing / Buffering → hide all dialogs
 */
class MediaPlayerViewModel(
    private val playerRepository: MediaPlayerRepository,
    private val playOrDownloadUseCase: PlayOrDownloadUseCase,
    private val pauseUseCase: PauseUseCase,
    private val resumeUseCase: ResumeUseCase,
    private val stopUseCase: StopUseCase,
    private val seekToUseCase: SeekToUseCase,
    private val setSpeedUseCase: SetPlaybackSpeedUseCase,
    private val setQueueUseCase: SetQueueUseCase,
    private val skipToNextUseCase: SkipToNextUseCase,
    private val skipToPreviousUseCase: SkipToPreviousUseCase,
    private val setRepeatModeUseCase: SetRepeatModeUseCase,
    private val setShuffleUseCase: SetShuffleUseCase,
    private val clearQueueUseCase: ClearQueueUseCase,
    private val autoResumeUseCase: AutoResumeUseCase,
    private val downloadBridge: MediaDownloadBridge,
    val config: MediaModuleConfig,
) : ViewModel() {

    /**
     * Current player state — raw domain state.
     * Collected lazily while UI is observing.
     */
    val playerState: StateFlow<MediaPlayerState> = playerRepository.playerState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = MediaPlayerState.Idle,
        )

    /**
     * Current queue — for UI display.
     */
    val queue: StateFlow<MediaQueue> = playerRepository.queue
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = MediaQueue(),
        )

    /**
     * Download dialog state machine.
     * Manages ConfirmDownload → Downloading → Hidden transitions.
     */
    private val _dialogState = MutableStateFlow<MediaDownloadDialogState>(MediaDownloadDialogState.Hidden)
    val dialogState: StateFlow<MediaDownloadDialogState> = _dialogState.asStateFlow()

    init {
        // Observe player state to drive download dialog state machine
        viewModelScope.launch {
            // Collects the repository flow directly rather than playerState, so the dialog keeps
            // tracking downloads while no UI subscribes; playerState stops its upstream 5 s after
            // the last subscriber leaves.
            playerRepository.playerState.collect { state ->
                when (state) {
                    is MediaPlayerState.NeedsDownload -> {
                        _dialogState.update {
                            MediaDownloadDialogState.ConfirmDownload(state.track)
                        }
                    }
                    is MediaPlayerState.Downloading -> {
                        _dialogState.update {
                            MediaDownloadDialogState.Downloading(state.track, state.progress)
                        }
                    }
                    is MediaPlayerState.Error -> {
                        // Read before the check and not inside update, so the test and the write
                        // are separate steps; this collector is the only writer on this path, but
                        // the UI callbacks below also write the same flow.
                        val current = _dialogState.value
                        // An Error without a track is dropped here, so the dialog keeps its
                        // current state; return@collect only skips this emission and the collector
                        // keeps running.
                        val track = state.track ?: return@collect
                        // Only an error that arrives while a download is being confirmed or
                        // running becomes DownloadFailed; a playback error while the dialog is
                        // Hidden or already DownloadFailed leaves it unchanged.
                        if (current is MediaDownloadDialogState.Downloading ||
                            current is MediaDownloadDialogState.ConfirmDownload
                        ) {
                            _dialogState.update {
                                MediaDownloadDialogState.DownloadFailed(
                                    track, state.message
                                )
                            }
                        }
                    }
                    is MediaPlayerState.Playing, is MediaPlayerState.Buffering -> {
                        // Once playback starts, any dialog is closed, including a DownloadFailed
                        // left from an earlier attempt.
                        _dialogState.update { MediaDownloadDialogState.Hidden }
                    }
                    else -> {}
                }
            }
        }
    }

    fun play(track: MediaTrack) {
        // Launched in viewModelScope, so the call is cancelled when the ViewModel is cleared and
        // callers don't wait for it.
        viewModelScope.launch {
            playOrDownloadUseCase(track)
        }
    }

    fun pause() = pauseUseCase()
    fun resume() = resumeUseCase()
    fun stop() {
        stopUseCase()
        // Stopping does not necessarily emit Playing or Buffering, so the dialog is cleared here
        // or it could stay open over a stopped player.
        _dialogState.update { MediaDownloadDialogState.Hidden }
    }

    fun seekTo(positionMs: Long) = seekToUseCase(positionMs)
    fun setSpeed(speed: Float) = setSpeedUseCase(speed)

    fun setQueue(tracks: List<MediaTrack>, startIndex: Int = 0) {
        viewModelScope.launch {
            setQueueUseCase(tracks, startIndex)
        }
    }

    fun skipToNext() {
        viewModelScope.launch {
            skipToNextUseCase()
        }
    }

    fun skipToPrevious() {
        viewModelScope.launch {
            skipToPreviousUseCase()
        }
    }

    fun setRepeatMode(repeatMode: RepeatMode) = setRepeatModeUseCase(repeatMode)
    fun setShuffle(enabled: Boolean) = setShuffleUseCase(enabled)
    fun clearQueue() {
        clearQueueUseCase()
        // Cleared for the same reason as in stop: an open dialog would otherwise outlive the
        // emptied queue.
        _dialogState.update { MediaDownloadDialogState.Hidden }
    }

    /**
     * User confirmed download — start downloading.
     */
    fun onConfirmDownload(track: MediaTrack) {
        // The dialog is not changed here; it moves to Downloading only when the repository emits
        // Downloading for this track.
        downloadBridge.startDownload(track)
    }

    /**
     * User wants to retry a failed download.
     */
    fun onRetryDownload(track: MediaTrack) {
        // Set before the retry starts so the Downloading emissions that follow replace a confirm
        // state, and an immediate Error still matches the check above and becomes DownloadFailed
        // again.
        _dialogState.update {
            MediaDownloadDialogState.ConfirmDownload(track)
        }
        downloadBridge.retryDownload(track)
    }

    /**
     * User cancelled the download.
     * Cancels the download, if a track is given, and dismisses the dialog.
     */
    fun onCancelDownload(track: MediaTrack?) {
        // A null track still dismisses the dialog, so the UI can close it when no track is
        // attached.
        if (track != null) {
            downloadBridge.cancelDownload(track)
        }
        _dialogState.update { MediaDownloadDialogState.Hidden }
    }

    /**
     * Try to auto-resume the last played track.
     * Only resumes if config.enableAutoPlay is true.
     */
    fun tryAutoResume() {
        // Checked before launching, so with enableAutoPlay false no coroutine is started and the
        // use case is never called.
        if (!config.enableAutoPlay) return
        viewModelScope.launch {
            autoResumeUseCase()
        }
    }
}
