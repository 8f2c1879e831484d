/*
 * Builds a MediaPlayerViewModel for ViewModelProvider. It takes the player repository, every
 * playback and queue use case, the download bridge and the config from MediaServiceLocator. Those
 * locator properties are read each time create runs, not when the factory is constructed.
 */
package com.melvolio.media.presentation.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvolio.media.core.di.MediaServiceLocator

/**
 * Factory for [MediaPlayerViewModel] that resolves dependencies from [MediaServiceLocator].
 */
@Suppress("UNCHECKED_CAST")
class MediaPlayerViewModelFactory : ViewModelProvider.Factory {
    /**
     * Always returns a MediaPlayerViewModel and never consults modelClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The instance is cast to T without a check, which is the warning the class-level
        // suppression covers.
        return MediaPlayerViewModel(
            playerRepository = MediaServiceLocator.playerRepository,
            playOrDownloadUseCase = MediaServiceLocator.playOrDownloadUseCase,
            pauseUseCase = MediaServiceLocator.pauseUseCase,
            resumeUseCase = MediaServiceLocator.resumeUseCase,
            stopUseCase = MediaServiceLocator.stopUseCase,
            seekToUseCase = MediaServiceLocator.seekToUseCase,
            setSpeedUseCase = MediaServiceLocator.setSpeedUseCase,
            setQueueUseCase = MediaServiceLocator.setQueueUseCase,
            skipToNextUseCase = MediaServiceLocator.skipToNextUseCase,
            skipToPreviousUseCase = MediaServiceLocator.skipToPreviousUseCase,
            setRepeatModeUseCase = MediaServiceLocator.setRepeatModeUseCase,
            setShuffleUseCase = MediaServiceLocator.setShuffleUseCase,
            clearQueueUseCase = MediaServiceLocator.clearQueueUseCase,
            autoResumeUseCase = MediaServiceLocator.autoResumeUseCase,
            downloadBridge = MediaServiceLocator.downloadBridge,
            config = MediaServiceLocator.config
        ) as T
    }
}
