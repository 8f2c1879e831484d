package com.dorrovia.tos.quran

import android.app.Activity
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.common.quran_params.webviewCallback
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.helpers.ReciterHelper
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksBackground
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.tafsirmodule.data.remote.checkBanglaTranslationAvailable
import java.io.File

@Deprecated("deprecated", ReplaceWith("ActivitySura", "com.melvolio.tafsirmodule.ui.view.ActivitySura"))
class VersesListActivity : SwipeBackAppCompatActivity() {

    private lateinit var mediaPlayerUtils: MediaPlayerUtils
    private var reciterHelper : ReciterHelper? = null
    private var reciterSelectionDialog : ReciterSelectionDialog? = null

    private var view_play_verses: View? = null
    lateinit var context: Activity
    lateinit var activity: AppCompatActivity

    private var utils: Utils? = null

    ///////////////////////////////// audio download variables ////////////////////////////////
    private var audioWithoutTranslationDownloader: FileDownloaderCallbacksBackground? = null
    private var hafiziQuranDbAccessor : HafiziQuranDbAccessor?  =null
    private var colorModel: ColorModel?=null
    var adapter: RecyclerVerseListAdapter? = null
    private var versesItems: ArrayList<QuranDetails>? = null
    private var sura_name: String? = null
    private var suraId = 0
    private var index = -1

    /**
     * Builds the share text: the Arabic verse, the given text, and the sura name with the verse number.
     */
    private fun getSharableVerse(position: Int, text: SpannableStringBuilder): String {
        // Kill any running playback before sharing
        stopPlaying()
        // Playback is stopped before sharing, and index is reset to -1 with a full refresh, so no
        // verse stays marked as playing.
        stopPlayingAll()

        index = -1
        adapter!!.notifyDataSetChanged()

        // position must be a valid index into versesItems; there is no bounds check here.
        val verse = "${versesItems!![position].arabic_content}\n"
        val fromWhere = "—${getSurahName()} - ${com.dorrovia.utils.Utils.getLocalizedNumber(versesItems!![position].verse_id)}"

        return """
          $verse
          $text
          $fromWhere
          """.trimIndent()
    }


    /**
     * The sura name is looked up by suraId only while the cached value is null or blank, and the
     * result is kept for later calls. If the lookup also gives null, an empty string is returned,
     * and the next call tries the lookup again.
     */
    fun getSurahName(): String {
        if (sura_name.isNullOrBlank()) {
            sura_name = getHafiziQuranDbAccessor()?.getSuraNameById(suraId)
        }
        return sura_name?.trim() ?: ""
    }



    /**
     * Offers a verse range starting at the verse most visible on screen. It returns without
     * showing the dialog when the list is empty or that position falls outside the list. Positions
     * are 0-based and the dialog uses 1-based verse numbers, so position 4 opens the dialog at
     * verse 5, capped at the sura's verse count.
     */
    private fun openRangeSelectorDialog(onConfirm: (Int, Int, Int, Boolean, Boolean) -> Unit) {
        val start = getMostVisiblePosition()

        if (versesItems.isNullOrEmpty() || start < 0 || start >= versesItems!!.size) return

        DialogAyahRangeSelector(
            startAyah = start + 1,
            maxAyah = versesItems!!.size,
            onConfirm
        ).show(supportFragmentManager, null)
    }



    /**
     * Asks for a verse range, a repeat count and whether Bangla translation is wanted, then plays
     * the whole sura's audio limited to that range.
     */
    private fun playingAllAudioWithoutTranslation() {

        openRangeSelectorDialog { startAyah, endAyah, repeat, needDownloadFile, needBanglaTranslation ->
            Log.d("VersesListActivity", "playingAllAudioWithoutTranslation: ${startAyah} ${endAyah} $repeat, withBangla: $needBanglaTranslation")

            val suraName = getSurahName()

            // RangeInfo holds the 1-based start and end verses and the repeat count the player
            // uses for range playback.
            val rangeInfo = RangeInfo(suraId, suraName, startAyah, endAyah, repeat)

            // Check if Bangla translation is needed
            if (needBanglaTranslation) {
                Log.d("VersesListActivity", "User selected: Play WITH Bangla Translation")


                // The result arrives in a callback. Only when Bangla audio exists does playback
                // move to the web view; otherwise this branch falls back to the same offline-file
                // and download steps as playback without translation.
                checkBanglaTranslationAvailable(suraId) { hasBanglaTranslation ->


                    Log.d("BanglaQuranAudioCheck", "hasBanglaTranslation:- $hasBanglaTranslation")

                    if (hasBanglaTranslation) {
                        webviewCallback()?.goToWebview("https://quran-web.example/quran/sura/$suraId?ayat=1&bangla_audio=true&arabic_audio=true")

                    } else {
                        Log.d("VersesListActivity", "User selected: Play WITHOUT Bangla Translation")

                        getReciterHelper()?.downloadReciterTimeDb()
                        reciterSelectionDialog?.initReciterData()
                        val selectedReciter = RecitationManager().getSelectedReciter(this)
                        val verse_Id = Utils.getThreeDigits(suraId)
                        val audioFileName = Utils.getThreeDigits(suraId) + ".mp3"
                        val url = selectedReciter.apiAudioBaseUrl + audioFileName

                        // These shared values are set before the local-file check, so they
                        // describe the current sura's file even when playback starts straight from
                        // disk. The play call below reads fileName from here.
                        com.dorrovia.tos.common.Constants.folderName = selectedReciter.audioFolder
                        com.dorrovia.tos.common.Constants.AudiofileName = audioFileName
                        com.dorrovia.tos.common.Constants.fileName = audioFileName
                        com.dorrovia.tos.common.Constants.fileUrl = url

                        val folderName = selectedReciter.audioFolder
                        // Audio is kept as one file per sura in the reciter's folder, named by the
                        // three-digit sura id. For sura 2 that is "002.mp3", and the same
                        // three-digit string is passed as the verse id to the player.
                        val fileToSave = File(folderName, audioFileName)

                        // A file already on disk plays at once with no network check. Recitation
                        // times and the repeat range are loaded before playback starts, so the
                        // player starts at the chosen verse.
                        if (fileToSave.exists() && fileToSave.isFile) {
                            setRecitationTimes(rangeInfo)

                            // Any running playback is stopped before the new file begins, so two
                            // streams never overlap.
                            stopMyMediaController()
                            mediaPlayerUtils.play(verse_Id!!, fileToSave.toString(),
                                com.dorrovia.tos.common.Constants.fileName, false)

                        } else if (Utils.isNetworkAvailable(context)) {
                            // File does not exist; attempt to download it

                            // download file without translation
                            val apiAudioBaseUrl = selectedReciter.apiAudioBaseUrl
                            val path = selectedReciter.audioFolder

                            val downloadContainer = binding.quranBottomBar //AudioDownloadHelper Binding

                            // Create and initialize the audio download helper
                            val audioDownloadHelper = AudioDownloadHelper(getColorModel()!!)

                            // Cancelling from the download view stops the downloader stored in
                            // audioWithoutTranslationDownloader, which is assigned just before
                            // downloadData is called.
                            audioDownloadHelper.initDownloadHelper(downloadContainer!!) {
                                cancelAudioWithoutTranslationDownloader() } // On cancel listener

                            // Create callback
                            val callback = object : Callback {
                                override fun onProgress(progress: Int) {
                                    audioDownloadHelper.updateProgress(progress)
                                }

                                // Playback starts only after the download finishes. On error the
                                // download view is hidden and nothing plays.
                                override fun onComplete() {
                                    audioDownloadHelper.hideDownloadView(downloadContainer)
                                    setRecitationTimes(rangeInfo)
                                    stopMyMediaController()
                                    mediaPlayerUtils.play(verse_Id!!, fileToSave.toString(), audioFileName, false)
                                }

                                override fun onError() {
                                    audioDownloadHelper.hideDownloadView(downloadContainer)
                                }
                            }

                            // Start download
                            val downloader = FileDownloaderCallbacksBackground(activity, apiAudioBaseUrl, path, verse_Id!!, ".mp3", "QuranAudioWithoutTranslation", callback)
                            // The downloader is kept so the cancel listener can stop it. A later
                            // download replaces this reference.
                            audioWithoutTranslationDownloader = downloader
                            downloader.downloadData()


                        } else {
                            // With no local file and no network, the play bar is hidden and the
                            // user is asked to check the connection.
                            view_play_verses!!.visibility = View.GONE
                            utils!!.showToast(
                                    Constants.localizedString.checkInternet,
                                    context
                                )
                        }
                    }
                }
            } else {
                // Same steps as the no-translation fallback inside the availability check above.
                // Keep both copies in step when changing either one.
                Log.d("VersesListActivity", "User selected: Play WITHOUT Bangla Translation")

                getReciterHelper()?.downloadReciterTimeDb()
                reciterSelectionDialog?.initReciterData()
                val selectedReciter = RecitationManager().getSelectedReciter(this)
                val verse_Id = Utils.getThreeDigits(suraId)
                val audioFileName = Utils.getThreeDigits(suraId) + ".mp3"
                val url = selectedReciter.apiAudioBaseUrl + audioFileName

                com.dorrovia.tos.common.Constants.folderName = selectedReciter.audioFolder
                com.dorrovia.tos.common.Constants.AudiofileName = audioFileName
                com.dorrovia.tos.common.Constants.fileName = audioFileName
                com.dorrovia.tos.common.Constants.fileUrl = url

                val folderName = selectedReciter.audioFolder
                val fileToSave = File(folderName, audioFileName)

                if (fileToSave.exists() && fileToSave.isFile) {
                    setRecitationTimes(rangeInfo)

                    stopMyMediaController()
                    mediaPlayerUtils.play(verse_Id!!, fileToSave.toString(),
                        com.dorrovia.tos.common.Constants.fileName, false)

                } else if (Utils.isNetworkAvailable(context)) {
                    // File does not exist; attempt to download it

                    // download file without translation
                    val apiAudioBaseUrl = selectedReciter.apiAudioBaseUrl
                    val path = selectedReciter.audioFolder

                    val downloadContainer = binding.quranBottomBar //AudioDownloadHelper Binding

                    // Create and initialize the audio download helper
                    val audioDownloadHelper = AudioDownloadHelper(getColorModel()!!)

                    audioDownloadHelper.initDownloadHelper(downloadContainer!!) {
                        cancelAudioWithoutTranslationDownloader() } // On cancel listener

                    // Create callback
                    val callback = object : Callback {
                        override fun onProgress(progress: Int) {
                            audioDownloadHelper.updateProgress(progress)
                        }

                        override fun onComplete() {
                            audioDownloadHelper.hideDownloadView(downloadContainer)
                            setRecitationTimes(rangeInfo)
                            stopMyMediaController()
                            mediaPlayerUtils.play(verse_Id!!, fileToSave.toString(), audioFileName, false)
                        }

                        override fun onError() {
                            audioDownloadHelper.hideDownloadView(downloadContainer)
                        }
                    }

                    // Start download
                    val downloader = FileDownloaderCallbacksBackground(activity, apiAudioBaseUrl, path, verse_Id!!, ".mp3", "QuranAudioWithoutTranslation", callback)
                    audioWithoutTranslationDownloader = downloader
                    downloader.downloadData()


                } else {
                    view_play_verses!!.visibility = View.GONE
                    utils!!.showToast(
                        Constants.localizedString.checkInternet,
                        context
                    )
                }
            }
        }
    }


private fun cancelAudioWithoutTranslationDownloader(){
    audioWithoutTranslationDownloader?.cancelDownload()
}


    /**
     * Loads the recitation times for the whole current sura, with no start position or range.
     */
    private fun initRecitationTimes() {
        val reciterTimes = getReciterHelper()?.getRecitationTimes(suraId)
        mediaPlayerUtils.setReciterTimes(reciterTimes) // load rtmps to play
    }



    /**
     * Loads the times for the range's sura, scrolls the list to the first verse in the range, and
     * sets the repeat range. ayahStarting is 1-based, so verse 5 becomes list and timing position
     * 4.
     */
    fun setRecitationTimes(rangeInfo: RangeInfo) {
        val reciterTimes = getReciterHelper()?.getRecitationTimes(rangeInfo.sura)

        val lastPosition = rangeInfo.ayahStarting - 1
        rvSuraLayoutManager.scrollToPosition(lastPosition)
        mediaPlayerUtils
            .setReciterTimes(reciterTimes, lastPosition) // load rtmps to play
        mediaPlayerUtils.setRepeatInformation(rangeInfo.ayahStarting, rangeInfo.ayahEnding, rangeInfo.repeat)
    }


    private fun clearReciterTimeStamps() {
        mediaPlayerUtils.clearReciterTimes()
    }

}
