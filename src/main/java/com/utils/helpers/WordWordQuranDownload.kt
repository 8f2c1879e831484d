/*
 * Offers a word-by-word Quran database download behind a confirmation dialog, unless words.db
 * already exists in the translation folder. A confirmed dialog runs downloadWordWordQuran. That
 * method hands ZipDownloaderCallbacks the folder, the "words" name, the URL and the "QuranWord"
 * label. The caller's MyClickListener is notified once the data is complete or already present.
 */
package com.utils.helpers

import android.app.Activity
import com.dorrovia.tos.common.Constants
import com.melvolio.core_module.localization.Constants.localizedString
import com.dorrovia.utils.Constants.QURAN_TRANSLATION_URL
import com.utils.alertdialog.OkCancelDontShowAgainDialogClass
import com.utils.downloader_callbacks.Callback
import com.utils.downloader_callbacks.ZipDownloaderCallbacks
import com.utils.listeners.MyClickListener
import com.utils.settings.willShowWordWordQuranDialog
import java.io.File

class WordWordQuranDownload(private val activity: Activity, private val clickListener: MyClickListener) {

    fun downloadWordWordQuranWithDialog(isFromAutoPrompt: Boolean = false) {
        val fileImage = File(Constants.TRANSLATION_DB_FOLDER, "words.db")
        // Returns early with no dialog when the database file is already on disk.
        if (fileImage.exists()) return
        val file = File(Constants.TRANSLATION_DB_FOLDER)
        // Creates the target folder first so the downloader has somewhere to write.
        if (!file.exists()) file.mkdirs()
        val dialog = OkCancelDontShowAgainDialogClass(
            activity,
            localizedString.downloadWordByWordQuranTitle,
            localizedString.download_message,
            localizedString.cancel,
            localizedString.download
        )
        // Only automatic prompts get the "don't show again" control, keyed
        // "will_show_auto_word_dialog" and seeded with the stored preference. Manual requests
        // always show the plain dialog.
        if (isFromAutoPrompt) {
            dialog.willVisibleDontShowView("will_show_auto_word_dialog", willShowWordWordQuranDialog(activity))
        }
        dialog.loadDialog { downloadWordWordQuran() }
    }

    private fun downloadWordWordQuran() {
        // Completion and already-exists both call clickListener.click(), so the caller reacts the
        // same way either way. Cancellation and progress are ignored.
        val callback = object : Callback {
            override fun onProcessComplete() {
                clickListener.click()
            }

            override fun onProcessCancelled() {}
            override fun onProgressUpdate(progress: Int) {}

            override fun onExists() {
                clickListener.click()
            }
        }
        ZipDownloaderCallbacks(
            activity,
            Constants.TRANSLATION_DB_FOLDER,
            "words",
            QURAN_TRANSLATION_URL,
            "QuranWord",
            callback
        ).downloadData()
    }

}
