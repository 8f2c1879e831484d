/*
 * Holds one process-wide set of media components, built on demand from a context, configuration
 * and download handler that must be stored first through initialize. Each lazy property builds its
 * object the first time it is read and reuses it after that, pulling in any other properties it
 * depends on. Data flows from the database through the local data source to the history
 * repository, and from the player controller to the player repository. The use cases wrap one or
 * both repositories, and the download bridge joins the download handler to the controller. Reading
 * any component before initialize throws IllegalStateException.
 */
package com.melvolio.media.core.di

import android.annotation.SuppressLint
import android.content.Context
import com.melvolio.media.data.local.database.MediaDatabase
import com.melvolio.media.data.local.datasource.MediaLocalDataSource
import com.melvolio.media.data.local.datasource.MediaLocalDataSourceImpl
import com.melvolio.media.data.repository.MediaHistoryRepositoryImpl
import com.melvolio.media.data.repository.MediaPlayerRepositoryImpl
import com.melvolio.media.data.util.controller.MediaPlayerController
import com.melvolio.media.data.util.download.MediaDownloadBridge
import com.melvolio.media.domain.repository.MediaHistoryRepository
import com.melvolio.media.domain.repository.MediaPlayerRepository
import com.melvolio.media.domain.usecase.AppendPlayHistoryUseCase
import com.melvolio.media.domain.usecase.AutoResumeUseCase
import com.melvolio.media.domain.usecase.ClearHistoryUseCase
import com.melvolio.media.domain.usecase.ClearQueueUseCase
import com.melvolio.media.domain.usecase.GetLastPlayedUseCase
import com.melvolio.media.domain.usecase.GetPlayHistoryUseCase
import com.melvolio.media.domain.usecase.PauseUseCase
import com.melvolio.media.domain.usecase.PlayAfterDownloadUseCase
import com.melvolio.media.domain.usecase.PlayOrDownloadUseCase
import com.melvolio.media.domain.usecase.ResumeUseCase
import com.melvolio.media.domain.usecase.SavePlaybackPositionUseCase
import com.melvolio.media.domain.usecase.SeekToUseCase
import com.melvolio.media.domain.usecase.SetPlaybackSpeedUseCase
import com.melvolio.media.domain.usecase.SetQueueUseCase
import com.melvolio.media.domain.usecase.SetRepeatModeUseCase
import com.melvolio.media.domain.usecase.SetShuffleUseCase
import com.melvolio.media.domain.usecase.SkipToNextUseCase
import com.melvolio.media.domain.usecase.SkipToPreviousUseCase
import com.melvolio.media.domain.usecase.StopUseCase
import com.melvolio.media.domain.util.MediaDownloadHandler

/**
 * Lightweight service locator for the media module.
 *
 * Instantiates and wires all core components lazily on first access.
 *
 * [reset] clears the configuration, context and download handler.
 *
 * Uses the context passed to [initialize] (which is [Context.getApplicationContext])
 * to avoid activity-context memory leaks.
 */
@SuppressLint("StaticFieldLeak")
object MediaServiceLocator {

    /**
     * Set only by initialize and cleared by reset; isInitialized checks this field alone, since
     * initialize sets it together with the context and the handler.
     */
    private var _config: MediaModuleConfig? = null
    val config: MediaModuleConfig
        get() = _config ?: throw IllegalStateException(NOT_INITIALIZED)

    /**
     * Kept nullable so that reading it through the getter below before initialize fails with the
     * shared message instead of a null value.
     */
    private var _downloadHandler: MediaDownloadHandler? = null
    val downloadHandler: MediaDownloadHandler
        get() = _downloadHandler ?: throw IllegalStateException(NOT_INITIALIZED)

    /** Stored as application context — never an activity context. */
    private var _context: Context? = null
    /**
     * Read by the database and player-controller initializers, so touching either of them before
     * initialize throws; a lazy whose initializer throws stores nothing, so a later read after
     * initialize tries again.
     */
    private val context: Context
        get() = _context ?: throw IllegalStateException(NOT_INITIALIZED)

    /**
     * Check whether the service locator has been initialized.
     * Use this in Composable contexts where throwing is not acceptable.
     */
    fun isInitialized(): Boolean = _config != null

    /**
     * Store the module configuration, context and download handler; later calls are ignored.
     *
     * WARNING: This holds a static reference to the Application Context.
     */
    fun initialize(
        context: Context,
        config: MediaModuleConfig,
        downloadHandler: MediaDownloadHandler,
    ) {
        // Because of this check, a second call cannot swap the context or handler; to install
        // different values, call reset first.
        if (_config != null) return  // already initialized
        _context = context.applicationContext  // ← always application context
        _config = config
        _downloadHandler = downloadHandler
    }

    /**
     * Clears only the three stored inputs: lazy components built before this call keep their
     * cached instances, and those not yet built will use whatever the next initialize stores.
     */
    fun reset() {
        _context = null
        _config = null
        _downloadHandler = null
    }

    // Data layer (lazy)
    val database: com.melvolio.media.data.local.database.MediaDatabase by lazy {
        // This is the first point where the stored context is needed on the data side, so reading
        // localDataSource, historyRepository or any history use case reaches this line.
        com.melvolio.media.data.local.database.MediaDatabase.getInstance(context)
    }

    val localDataSource: MediaLocalDataSource by lazy {
        // Both DAOs come from the same database instance, so last-played and play-history records
        // share one database.
        MediaLocalDataSourceImpl(database.lastPlayedDao(), database.playHistoryDao())
    }

    val historyRepository: MediaHistoryRepository by lazy {
        MediaHistoryRepositoryImpl(localDataSource)
    }

    // Player layer (lazy)
    val playerController: MediaPlayerController by lazy {
        // This single controller is used both by playerRepository and by downloadBridge, so they
        // act on the same player.
        MediaPlayerController(context)
    }

    val playerRepository: MediaPlayerRepository by lazy {
        MediaPlayerRepositoryImpl(playerController)
    }

    val playAfterDownloadUseCase: PlayAfterDownloadUseCase by lazy {
        PlayAfterDownloadUseCase(playerRepository)
    }

    val playOrDownloadUseCase: PlayOrDownloadUseCase by lazy {
        // Reads downloadHandler, so this throws if it is first read before initialize.
        PlayOrDownloadUseCase(playerRepository, downloadHandler)
    }

    val downloadBridge: com.melvolio.media.data.util.download.MediaDownloadBridge by lazy {
        // Reading this builds playerController, playerRepository and playAfterDownloadUseCase if
        // they do not yet exist, so the bridge and that use case share the one controller.
        com.melvolio.media.data.util.download.MediaDownloadBridge(downloadHandler, playerController, playAfterDownloadUseCase)
    }

    // Playback UseCases
    val pauseUseCase: PauseUseCase by lazy { PauseUseCase(playerRepository) }
    val resumeUseCase: ResumeUseCase by lazy { ResumeUseCase(playerRepository) }
    val stopUseCase: StopUseCase by lazy { StopUseCase(playerRepository) }
    val seekToUseCase: SeekToUseCase by lazy { SeekToUseCase(playerRepository) }
    val setSpeedUseCase: SetPlaybackSpeedUseCase by lazy { SetPlaybackSpeedUseCase(playerRepository) }
    val autoResumeUseCase: AutoResumeUseCase by lazy {
        // The only use case here that needs both repositories, so its first read builds both the
        // database chain and the player chain.
        AutoResumeUseCase(historyRepository, playerRepository)
    }

    val setQueueUseCase: SetQueueUseCase by lazy { SetQueueUseCase(playerRepository) }
    val skipToNextUseCase: SkipToNextUseCase by lazy { SkipToNextUseCase(playerRepository) }
    val skipToPreviousUseCase: SkipToPreviousUseCase by lazy { SkipToPreviousUseCase(playerRepository) }
    val setRepeatModeUseCase: SetRepeatModeUseCase by lazy { SetRepeatModeUseCase(playerRepository) }
    val setShuffleUseCase: SetShuffleUseCase by lazy { SetShuffleUseCase(playerRepository) }
    val clearQueueUseCase: ClearQueueUseCase by lazy { ClearQueueUseCase(playerRepository) }

    // History UseCases
    val savePositionUseCase: SavePlaybackPositionUseCase by lazy {
        // The five history use cases below all share historyRepository, so they read and write the
        // same stored history.
        SavePlaybackPositionUseCase(historyRepository)
    }
    val appendHistoryUseCase: AppendPlayHistoryUseCase by lazy {
        AppendPlayHistoryUseCase(historyRepository)
    }
    val getHistoryUseCase: GetPlayHistoryUseCase by lazy {
        GetPlayHistoryUseCase(historyRepository)
    }
    val getLastPlayedUseCase: GetLastPlayedUseCase by lazy {
        GetLastPlayedUseCase(historyRepository)
    }
    val clearHistoryUseCase: ClearHistoryUseCase by lazy {
        ClearHistoryUseCase(historyRepository)
    }

    /**
     * Used by all three throwing getters, so any of them gives the same setup instruction.
     */
    private const val NOT_INITIALIZED =
        "MediaModule not initialized. Call MediaModuleInitializer.init() in Application.onCreate()"
}
