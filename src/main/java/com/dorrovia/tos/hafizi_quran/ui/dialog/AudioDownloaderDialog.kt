/*
 * Downloads one sura's recitation audio while showing a progress bar, and calls onSuccess when it
 * finishes. download first checks for a network connection. It then builds the progress bar, the
 * UI callback and the audio downloader. Next it starts a separate download of the reciter's timing
 * zip, whose events are only logged. Finally it shows the bar and starts the audio download. Every
 * UI callback posts its work to the main-looper handler, so the bar and toasts are touched on the
 * main thread whatever thread the downloader reports from.
 */
package com.dorrovia.tos.hafizi_quran.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.Utils.showToast
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksBackground
import com.melvolio.core_module.localization.Constants
import java.util.Locale

class AudioDownloaderDialog(
        private val suraID: Int,
        private val reciter: Reciter,
        private val onSuccess: () -> Unit
) {
    companion object {
        private const val TAG = "AudioDownloaderDialog"
    }

    /**
     * lateinit because the progress bar's close listener is created before this is assigned.
     */
    private lateinit var downloader: FileDownloaderCallbacksBackground
    private lateinit var callback: Callback
    private val handler = Handler(Looper.getMainLooper())

    fun download(context: Context) {
        if (!Utils.isNetworkAvailable(context)) {
            showToast(context, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
            return
        }

        // The close listener can fire before downloader and callback are assigned, so it checks
        // isInitialized. After cancelling, it also calls onProcessCancelled so that the bar is
        // dismissed on the main thread.
        val progressBar = DownloadProgressBar.Builder(context)
                .setCloseListener {
                    if (::downloader.isInitialized && ::callback.isInitialized) {
                        downloader.cancelDownload()
                        showToast(context, "Download Canceled", Toast.LENGTH_SHORT)
                        callback.onProcessCancelled()
                    }
                }.build()

        callback = object : Callback {
            // onSuccess runs before the bar is dismissed, and both run on the main thread.
            override fun onProcessComplete() {
                handler.post {
                    onSuccess()
                    progressBar.dismiss()
                }
            }

            override fun onProcessCancelled() {
                handler.post {
                    progressBar.dismiss()
                    showToast(context, "Download Canceled", Toast.LENGTH_SHORT)
                }
            }

            // A progress of 42 shows a localized "42/100". Each update also swaps the connecting
            // layout for the downloading layout.
            override fun onProgressUpdate(progress: Int) {
                handler.post {
                    progressBar.updateProgress(progress)
                    progressBar.setLayoutConnectingVisibility(View.GONE)
                    progressBar.setLayoutDownloadingVisibility(View.VISIBLE)
                    progressBar.setOutOfMbText(Utils.getLocalizedNumber("$progress/100", Constants.localizedString))
                }
            }

            // Nothing happens when the downloader reports that the audio file already exists.
            override fun onExists() {}
        }

        // The file name is the sura id zero-padded to three digits with Locale.US, so 7 becomes
        // "007" and 114 stays "114", followed by ".mp3".
        downloader = FileDownloaderCallbacksBackground(
                context,
                reciter.apiAudioBaseUrl,
                reciter.audioFolder,
                String.format(Locale.US, "%03d", suraID),
                ".mp3",
                "QuranAudioWithoutTranslation",
                callback)

        // The regex removes a trailing "/letters.zip" segment, so ".../timing/abc.zip" becomes
        // ".../timing/". The database path is trimmed the same way. The reciter's codeName is the
        // file name. The bar's close listener does not cancel this download.
        FileDownloaderCallbacksBackground(
                context,
                reciter.apiTimestampUrl.replace("/[a-zA-Z]+.zip".toRegex(), "/"),
                reciter.timingDatabaseFile.replace("/[a-zA-Z]+.db".toRegex(), "/"),
                reciter.codeName,
                ".zip",
                "reciterTimeDb",
                object : Callback {
                    override fun onProcessComplete() {
                        Log.d(TAG, "onProcessComplete: done")
                    }

                    override fun onProcessCancelled() {
                        Log.d(TAG, "onProcessCancelled: canceld")
                    }

                    override fun onProgressUpdate(progress: Int) {
                        Log.d(TAG, "onProgressUpdate: $progress")
                    }

                    override fun onExists() {
                        Log.d(TAG, "onExists: called")
                    }
                }).downloadData()

        // The bar is shown just before the audio download starts, so progress updates land on a
        // visible bar.
        progressBar.show()
        downloader.downloadData()
    }


}
