/*
 * Fetches one sura's mp3, either a reciter's recitation or the translated audio, and shows a
 * tappable progress bar and percentage label while it runs. Each public call builds a
 * FileDownloaderCallbacksBackground and stores it in downloader. That instance's callback sends
 * progress to updatingProgress, and sends completion or cancellation to onProgressEnd. Taps on the
 * bar or the label reach only the most recently stored instance. onProgressEnd hides the whole
 * container and fires the optional DownloaderCallback.onComplete. That hook therefore runs on
 * success and on cancel alike.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.utils.Utils
import com.dorrovia.utils.counter.CounterAction
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksBackground
import com.melvolio.core_module.getTranslatedAudioBaseUrl
import com.melvolio.core_module.theme.ColorUtils

/**
 * Central class to handle all the downloading for the player.
 * Uses [FileDownloaderCallbacksBackground] for progress tracking and cancellation.
 */
class QuranAudioDownloader(
    private val context: Context,
    private val uiRoot: ViewGroup,    // layout that shows progress UI
    private val progressBar: ProgressBar,
    private val progressText: TextView,
    private val downloaderCallback: DownloaderCallback? = null,
) {

    /**
     * Optional caller hooks. onStart runs right after a download is started. onComplete runs from
     * onProgressEnd, so it also fires after a user tap cancels.
     */
    data class DownloaderCallback(
        val onStart: () -> Unit,
        val onComplete: () -> Unit
    )

    /**
     * Only the latest download is kept. Each call to download or downloadWithTranslation
     * overwrites it, so cancelDownload can stop only that one.
     */
    private var downloader: FileDownloaderCallbacksBackground? = null

    init {
        // The !! throws if initColorModel returns null. The single title color it yields tints
        // both the label text and the bar.
        val colorModel = ColorUtils().initColorModel(context)!!

        // Both views start hidden and only become visible when a download begins.
        progressBar.visibility = View.GONE
        progressText.visibility = View.GONE
        // A localized zero, so the label reads correctly before the first progress update arrives.
        progressText.text = Utils.getLocalizedNumber(0)

        progressText.setTextColor(colorModel.backgroundColorfulTitleColorInt)

        // MULTIPLY blends the title color into the indeterminate drawable rather than replacing
        // its pixels.
        progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY
        )

        // Tapping either view cancels the current download and hides the UI at once.
        progressBar.setOnClickListener { cancelDownload() }
        progressText.setOnClickListener { cancelDownload() }

    }

    /** Download Qari audio file*/
    fun download(reciter: Reciter, sura: Int, onComplete: () -> Unit) {
        // Files are stored as getThreeDigits(sura) plus ".mp3" under reciter.audioFolder. This is
        // the same path that QuranAudioPlayer.isAudioExist checks, so a finished download is found
        // on the next play.
        downloader = FileDownloaderCallbacksBackground(
            activity = context,
            baseUrl = reciter.apiAudioBaseUrl,
            rootFolder = reciter.audioFolder,
            fileName = com.dorrovia.tos.quran.necessary.Utils.getThreeDigits(sura),
            extension = ".mp3",
            tag = "QuranAudioWithoutTranslation",
            callback = object : Callback {
                override fun onProgressUpdate(progress: Int) = updatingProgress(progress)
                // The order is: hide the UI and fire the hook, then record the counter action, and
                // last run the caller's onComplete, which in QuranAudioPlayer starts playback.
                override fun onProcessComplete() {
                    onProgressEnd()
                    CounterAction(context).reciter(true)
                    onComplete()
                }
                override fun onExists() {}
                override fun onProcessCancelled() = onProgressEnd()
            }
        )

        // The container and both views are shown before downloadData, so early progress updates
        // land on visible views.
        uiRoot.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        progressText.visibility = View.VISIBLE
        downloader?.downloadData()
        downloaderCallback?.onStart?.invoke()
    }

    /** Download translation audio*/
    fun downloadWithTranslation(sura: Int, onComplete: () -> Unit) {
        // Both the folder and the file name derive from the same three-digit sura string. The file
        // name only adds ".mp3".
        val folderName = com.dorrovia.tos.quran.necessary.Utils.getThreeDigits(sura)
        val fileName = "${folderName}.mp3"
        val fileUrl = getTranslatedAudioBaseUrl() + fileName

        // Shared download state kept in the library's global constants
        com.dorrovia.tos.common.Constants.folderName =
            "${com.melvolio.core_module.localization.Constants.LANGUAGE_CODE}/${folderName}"
        com.dorrovia.tos.common.Constants.AudiofileName = fileName
        com.dorrovia.tos.common.Constants.fileName = fileName
        // fileUrl appends the file name directly to the base URL, with no separator added.
        com.dorrovia.tos.common.Constants.fileUrl = fileUrl

        // QuranAudioPlayer.isTranslationExists calls getFile with the same arguments, so the
        // existence check and the download target resolve the same file.
        val file = Downloader.getFile(folderName, fileName, true)
        val urlPrefix = getTranslatedAudioBaseUrl()
        // Removing the file name from the full path leaves its directory, which is passed as
        // rootFolder.
        val folder = file.toString().replace(fileName, "")

        // fileName gets the bare three-digit name, because the extension is supplied separately.
        downloader = FileDownloaderCallbacksBackground(
            activity = context,
            baseUrl = urlPrefix,
            rootFolder = folder,
            fileName = folderName,
            extension = ".mp3",
            tag = "QuranAudioWithoutTranslation",
            callback = object : Callback {
                override fun onProgressUpdate(progress: Int) = updatingProgress(progress)
                override fun onProcessComplete() {
                    onProgressEnd()
                    CounterAction(context).reciter(true)
                    onComplete()
                }
                override fun onExists() {}
                override fun onProcessCancelled() = onProgressEnd()
            }
        )

        uiRoot.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        progressText.visibility = View.VISIBLE
        downloader?.downloadData()
        downloaderCallback?.onStart?.invoke()
    }

    /**
     * The same value drives the bar and a localized-digit label.
     */
    private fun updatingProgress(progress: Int) {
        progressBar.progress = progress
        progressText.text = Utils.getLocalizedNumber(progress)
    }

    /**
     * The bar is reset to 0 so the next download starts empty. Only uiRoot is hidden, so the bar
     * and label stay VISIBLE inside it.
     */
    private fun onProgressEnd() {
        progressBar.progress = 0
        uiRoot.visibility = View.GONE
        downloaderCallback?.onComplete?.invoke()
    }

    /**
     * Calls onProgressEnd itself instead of waiting for a cancel callback, so the UI hides
     * immediately. With no download ever started, only the UI reset happens.
     */
    private fun cancelDownload() {
        downloader?.cancelDownload()
        onProgressEnd()
    }

}
