/*
 * Offers to download the word-by-word Quran database when words.db is not yet in the Quran
 * databases folder. The public method checks for the file, makes sure the folder exists and shows
 * an OK/Cancel dialog. Confirming runs a zip download into that folder, and clickListener.click()
 * fires when the data already exists or finishes downloading.
 */
package com.dorrovia.utils.helpers

import android.app.Activity

import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.settings.willShowWordWordQuranDialog
import com.melvolio.core_module.getQuranTranslationUrl
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.ZipDownloaderCallbacks
import com.melvolio.core_module.dialog.OkCancelDontShowAgainDialogClass

import java.io.File

class WordWordQuranDownload(
    private val activity: Activity, private val clickListener: MyClickListener
) {

    /**
     * isFromAutoPrompt marks calls made without a user request; only these show the "don't show
     * again" option.
     */
    fun downloadWordWordQuranWithDialog(isFromAutoPrompt: Boolean = false) {

        // An existing words.db ends the call at once, so no dialog is shown and clickListener is
        // not called.
        if (File(
                Constants.QURAN_DATABASES_FOLDER,
                "words.db"
            ).exists()
        ) {
            return
        }

        val folder = File(Constants.QURAN_DATABASES_FOLDER)
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val localizedString = com.melvolio.core_module.localization.Constants.localizedString
        val dialog = OkCancelDontShowAgainDialogClass(
            activity,
            localizedString.downloadWordByWordQuranTitle,
            localizedString.download_message,
            localizedString.cancel,
            localizedString.download
        )

        // The option is bound to the "will_show_auto_word_dialog" key and starts from the saved
        // willShowWordWordQuranDialog value.
        if (isFromAutoPrompt) {
            dialog.willVisibleDontShowView(
                "will_show_auto_word_dialog",
                willShowWordWordQuranDialog(activity),
            )
        }

        dialog.loadDialog {
            downloadWordWordQuran()
        }
    }

    private fun downloadWordWordQuran() {
        // Progress and cancellation are ignored; the listener is notified only when the data
        // exists or the download completes, so a cancelled download leaves the caller unnotified.
        val databaseDownloadCallback = object : Callback {

            override fun onExists() {
                clickListener.click()
            }

            override fun onProgressUpdate(progress: Int) {}
            override fun onProcessComplete() {
                clickListener.click()
            }

            override fun onProcessCancelled() {}
        }

        // The zip is fetched from getQuranTranslationUrl() and unpacked into the Quran databases
        // folder under the name "words", which fits the words.db checked at the start.
        ZipDownloaderCallbacks(
            activity,
            Constants.QURAN_DATABASES_FOLDER,
            "words",
            getQuranTranslationUrl(),
            "QuranWord",
            databaseDownloadCallback
        ).downloadData()
    }
}
