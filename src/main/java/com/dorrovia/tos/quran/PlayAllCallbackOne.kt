/*
 * Reports a full-sura recitation download for a chosen ayah range on the bottom bar. It uses
 * AudioDownloadHelper's extensions on the bar's binding for progress, cancel and completion. On
 * completion it loads the reciter timings and repeat range for rangeInfo, then has the activity
 * play the downloaded file without translation, then notifies CounterAction. An already existing
 * file triggers nothing. binding and suraID must be non-null or the callbacks throw.
 */
package com.dorrovia.tos.quran

import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.utils.counter.CounterAction
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.quranproject.databinding.QuranLayoutBottomBarBinding

import java.io.File

class PlayAllCallbackOne(val helper: AudioDownloadHelper,
                         val binding: QuranLayoutBottomBarBinding?,
                         val activity: VersesListActivity,
                         val rangeInfo: RangeInfo,
                         val fileNameStr: String,
                         val suraID: String?,
                         val file: File) :Callback{
    override fun onProcessCancelled() {
        with(helper) { binding!!.onDownloadError() }
    }

    override fun onProgressUpdate(progress: Int) {
        with(helper) { binding!!.updatingProgress(progress) }
    }

    override fun onProcessComplete() {
        with(helper) { binding!!.afterCompleteDownload() }
        activity.setRecitationTimes(rangeInfo)
        // afterDownloadComplete plays under the name held in Constants.fileName, so that global
        // must already name this file.
        activity.afterDownloadComplete(fileNameStr, suraID!!, file, false)
        CounterAction(activity.context).reciter(true)

    }

    override fun onExists() {

    }
}
