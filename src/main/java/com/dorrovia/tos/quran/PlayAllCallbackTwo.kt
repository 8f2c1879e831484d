/*
 * A second callback with the same behaviour for a ranged recitation download. Progress and cancel
 * go to the bottom bar through AudioDownloadHelper. Completion loads the range's timings, hands
 * the file to the activity for playback without translation, and then calls CounterAction's
 * reciter with true. onExists does nothing, and a null binding or suraID makes the callbacks
 * throw.
 */
package com.dorrovia.tos.quran

import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.utils.counter.CounterAction
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.quranproject.databinding.QuranLayoutBottomBarBinding

import java.io.File

class PlayAllCallbackTwo(val helper: AudioDownloadHelper,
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
        // The last argument false marks the audio as untranslated when it reaches
        // MediaPlayerUtils.
        activity.afterDownloadComplete(fileNameStr, suraID!!, file, false)
        CounterAction(activity.context).reciter(true)

    }

    override fun onExists() {

    }
}
