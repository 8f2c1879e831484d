/*
 * Decides how to play a sura by checking which local files exist, downloading the missing ones,
 * and then playing through a MediaController. The missing files can be a timing database, the
 * reciter's mp3, or the translation mp3. create must run first. It builds the controller
 * asynchronously against AudioPlayerService and attaches a UiPlayerMediator that links player
 * events to the UI and the scroller. Until that future completes, controller is null, so play's
 * controller?. calls do nothing. Download paths chain back into playback through completion
 * lambdas, for example timing DB, then audio, then playAudio.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

import android.content.ComponentName
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.utils.Utils
import com.dorrovia.utils.helpers.ReciterHelper
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksBackground
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.tafsirmodule.util.mediaPlayer.AudioPlayerService
import com.melvolio.tafsirmodule.util.mediaPlayer.PlayerUi
import com.melvolio.tafsirmodule.util.mediaPlayer.UiPlayerMediator
import java.io.File

/**
 * Handle whole logic of downloaders and players
 * Controls downloads, file checks, Prepares MediaController
 * */
class QuranAudioPlayer(
    private val context: Context,
    private val ui: PlayerUi,
    private val downloader: QuranAudioDownloader,
    scroller: QuranVerseRvScroller? = null
) {

    companion object {
        private const val TAG = "QuranAudioPlayer"
    }

    /**
     * This is null before the controller future completes and again after the owning lifecycle is
     * destroyed.
     */
    private var controller: MediaController? = null
    /**
     * Identifies the future from the latest create call, so listeners and destroy observers from
     * earlier calls cannot overwrite the current controller.
     */
    private var activeControllerFuture: ListenableFuture<MediaController>? = null

    private val recitationHelper = ReciterHelper(context)
    private val recitationManager = RecitationManager()

    /**
     * A single mediator callback is shared by every controller that create builds. stop clears it.
     */
    private val callback = QuranUiPlayerMediatorCallback(
        recitationHelper = recitationHelper,
        ui = ui,
        scroller = scroller
    )

    /**
     * Prepare media controller
     * */
    fun create(lifecycleOwner: LifecycleOwner) {
        // Releases the previous connection before building a new one, so calling create repeatedly
        // does not leave old controllers bound.
        activeControllerFuture?.let { MediaController.releaseFuture(it) }
        controller = null

        val token = SessionToken(context, ComponentName(context, AudioPlayerService::class.java))
        val controllerFuture = MediaController.Builder(context, token).buildAsync()
        activeControllerFuture = controllerFuture

        // The observer captures this specific future. It always releases it on destroy, but clears
        // the shared fields only if no newer create call has replaced it.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                MediaController.releaseFuture(controllerFuture)
                if (activeControllerFuture === controllerFuture) {
                    activeControllerFuture = null
                    controller = null
                }
            }
        })

        // The listener runs on whichever thread completes the future. The guard drops a future
        // that was cancelled or superseded. get() does not block here because the future is
        // already done.
        controllerFuture.addListener({
            if (controllerFuture.isCancelled || activeControllerFuture !== controllerFuture) return@addListener
            controller = controllerFuture.get()
            controller?.addListener(
                UiPlayerMediator(lifecycleOwner, ui, controller!!, callback)
            )
        }, MoreExecutors.directExecutor())
    }

    /**
     * Play with playing mode
     * */
    fun play(strategy: PlayingStrategy) {
        // Translation playback skips reciter selection and timing data entirely.
        if (strategy is PlayWithTranslation) {
            if (isTranslationExists(strategy.sura)) {
                playTranslation(strategy)
            } else {
                downloadTranslationAndPlay(strategy)
            }
            return
        }
        // The selected reciter is read on every play call, so a reciter change applies to the next
        // playback.
        val reciter = recitationManager.getSelectedReciter(context)

        // Only PlayFullSura and PlayWithinRange continue past this point.
        val sura = when (strategy) {
            is PlayFullSura -> strategy.sura
            is PlayWithinRange -> strategy.rangeInfo.sura
            else -> return
        }


        // Reciters that support highlighting need the timing DB before audio. For example, if the
        // DB is present but the mp3 is missing, the audio is downloaded. If the DB is missing, it
        // is downloaded first and its completion checks the audio again.
        if (reciter.isHighlightingSupported) {
            when {
                isTimeDbAvailable(reciter) && isAudioExist(reciter, sura) -> playAudio(reciter, strategy)
                isTimeDbAvailable(reciter) -> downloadAudioAndPlay(reciter, strategy)
                else -> downloadTimeAndPlay(reciter, strategy)
            }
        } else {
            if (isAudioExist(reciter, sura)) playAudio(reciter, strategy) else downloadAudioAndPlay(reciter, strategy)
        }
    }

    /**
     * Stop playback
     * */
    fun stop() {
        controller?.stop()
        // Clearing the shared callback alongside stop resets the state held by the mediator
        // callback.
        callback.clear()
    }

    private fun playAudio(reciter: Reciter, strategy: PlayingStrategy) {
        // flatMap lets each CustomPlaylist entry expand into several media items.
        val items: List<MediaItem> = when (strategy) {
            is PlayWithinRange -> strategy.toMediaItems(reciter, recitationHelper)
            is PlayFullSura -> strategy.toMediaItems(reciter)
            is CustomPlaylist ->  strategy.audioList
                .flatMap { it.toMediaItems() }
            else -> return
        }

        controller?.setMediaItems(items)
        controller?.prepare()
        controller?.play()
        
        // The toast appears after playback starts, only for reciters without highlighting support.
        if (!reciter.isHighlightingSupported) {
            val text = if (isBanglaLanguage()) {
                "ক্বারি ${reciter.nameBn} এর জন্য অটো স্কোল নেই"
            } else {
                "Auto scroll not supported for qari ${reciter.name}"
            }

            Utils.showToast(context, text, Toast.LENGTH_SHORT)
        }
    }

    private fun playTranslation(strategy: PlayingStrategy) {
        if (strategy is PlayWithTranslation) {
            val mediaItems: List<MediaItem> =  strategy.toMediaItems()
            controller?.setMediaItems(mediaItems)
            controller?.prepare()
            controller?.play()
        }
    }

    private fun downloadTimeAndPlay(reciter: Reciter, strategy: PlayingStrategy) {
        // When offline, noNetwork shows a toast and this returns without downloading or playing.
        if (noNetwork(context)) return

        val sura = when (strategy) {
            is PlayFullSura -> strategy.sura
            is PlayWithinRange -> strategy.rangeInfo.sura
            else -> return
        }

        // This local callback shadows the callback field. Its completion continues the chain into
        // playAudio or downloadAudioAndPlay.
        val callback = object : Callback {
            override fun onProgressUpdate(progress: Int) { Log.d(TAG, "onProgressUpdate: called ${progress}") }
            override fun onProcessComplete() {
                if (isAudioExist(reciter, sura)) playAudio(reciter, strategy)
                else downloadAudioAndPlay(reciter, strategy)
            }
            override fun onExists() { Log.d(TAG, "onExists: called") }
            override fun onProcessCancelled() { Log.d(TAG, "onProcessCancelled: called") }
        }

        // Given a URL ending "a/b/t.db" and a DB path "x/y/t.db", this yields prefix "a/b/",
        // folder "x/y/", name "t", and extension ".db". The replace calls return the string
        // unchanged when the delimiter is absent.
        val urlPrefix = reciter.apiTimestampUrl.replaceAfterLast("/", "")
        val folderName = reciter.timingDatabaseFile.replaceAfterLast("/", "")
        val fileName   = reciter.timingDatabaseFile.substringAfterLast("/").substringBeforeLast(".")
        val fileExtension = reciter.apiTimestampUrl.replaceBeforeLast(".", "")

        FileDownloaderCallbacksBackground(
            activity = context,
            baseUrl = urlPrefix,
            rootFolder = folderName,
            fileName = fileName,
            extension = fileExtension,
            tag = "reciter",
            callback = callback
        ).downloadData()
    }

    private fun downloadAudioAndPlay(reciter: Reciter, strategy: PlayingStrategy) {
        if (noNetwork(context)) return
        val sura = when (strategy) {
            is PlayFullSura -> strategy.sura
            is PlayWithinRange -> strategy.rangeInfo.sura
            else -> return
        }

        // The shared QuranAudioDownloader shows progress and calls playAudio once the mp3 is
        // saved.
        downloader.download(
            reciter = reciter,
            sura = sura,
            onComplete = { playAudio(reciter, strategy) }
        )
    }

    private fun downloadTranslationAndPlay(strategy: PlayingStrategy) {
        if (noNetwork(context)) return
        if (strategy is PlayWithTranslation) {
            val sura = strategy.sura
            // Playback starts only from the downloader's completion callback, not when the
            // download begins.
            downloader.downloadWithTranslation(sura, onComplete = { playTranslation(strategy) })
        }
    }

    private fun isTimeDbAvailable(reciter: Reciter): Boolean {
        // Only existence is checked, not the file's contents.
        val file = File(reciter.timingDatabaseFile)
        return file.exists()
    }

    private fun isAudioExist(reciter: Reciter, sura: Int): Boolean {
        val fileName = com.dorrovia.tos.quran.necessary.Utils.getThreeDigits(sura) + ".mp3"
        val file = File(reciter.audioFolder, fileName)
        // isFile rejects a directory that happens to have the expected name.
        return file.exists() && file.isFile
    }

    private fun isTranslationExists(sura: Int): Boolean {
        // These are the same arguments QuranAudioDownloader.downloadWithTranslation passes to
        // getFile.
        val file = Downloader.getFile(
            com.dorrovia.tos.quran.necessary.Utils.getThreeDigits(sura),
            com.dorrovia.tos.quran.necessary.Utils.getThreeDigits(sura) + ".mp3",
            true
        )
        return file.exists() && file.isFile
    }

    private fun noNetwork(context: Context): Boolean {
        // Returns true after showing a localized toast, so callers can simply return.
        if (!com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(context)) {
            com.dorrovia.tos.quran.necessary.Utils()
                .showToast(context, Constants.localizedString.checkInternet, Toast.LENGTH_LONG)
            return true
        }
        return false
    }
}
