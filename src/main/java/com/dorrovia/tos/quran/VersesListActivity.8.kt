package com.dorrovia.tos.quran

import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.Constants.KEY_SCROLL_SPEED
import com.dorrovia.tos.common.Constants.isBanglaFontSupported
import com.dorrovia.tos.common.Constants.isEnableAllplay
import com.dorrovia.tos.common.Constants.menuNameOne
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.getTranslatedAudioBaseUrl
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacks
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.quranproject.R
import java.io.File

@Deprecated("deprecated", ReplaceWith("ActivitySura", "com.melvolio.tafsirmodule.ui.view.ActivitySura"))
class VersesListActivity : SwipeBackAppCompatActivity() {

    @JvmField
    var adapter: RecyclerVerseListAdapter? = null
    private var utils: Utils? = null
    private lateinit var myMediaController: MyMediaController
    /**
     * Audio playback helper for downloaded files.
     */
    private lateinit var mediaPlayerUtils: MediaPlayerUtils
    private var dp: DownloadFileAndPlay? = null
    private var index = -1
    private var indexLast = 0
    private var mMediaPlayer: MediaPlayer? = null
    private var bismillahMediaPlayer: MediaPlayer? = null
    private var isProgressShowing = true
    private var isAllPause = true
    internal var isPause = true
    internal var tempIndex = -1
    internal lateinit var context: Activity
    private var positionN = 0
    private var isProgressShowingN = false
    private var isTransltionN = false
    private var suraId: Int = 0
    internal lateinit var activity: AppCompatActivity
    private var view_play_verses: View? = null
    private val rvNoPosition = RecyclerView.NO_POSITION
    internal var scrollSpeed = 0

    private fun playingAllAudio(position: Int, isProgressShowing: Boolean, isTranslation: Boolean) {
        val suraid: String
        val fileNameStr: String
        var url: String
        val suraId = this.suraId
        if (isTranslation) {
            // Whole-sura translation audio is one file named after the sura, not after the verse.
            // For example, sura 2 gives "002.mp3", stored under LANGUAGE_CODE/"002".
            suraid = Utils.getThreeDigits(suraId)
            fileNameStr = Utils.getThreeDigits(this.suraId) + ".mp3"
            url = getTranslatedAudioBaseUrl() + fileNameStr
            // These globals are written before the file lookup so that later download and playback
            // code reads the same folder, file name and URL.
            Constants.folderName = LANGUAGE_CODE + "/" + suraid
            Constants.AudiofileName = fileNameStr
            Constants.fileName = fileNameStr
            Constants.fileUrl = url
        } else {
            suraid = Utils.getThreeDigits(suraId)
            // Verse files are named by position, except that position 0 also maps to "001.mp3", so
            // the first two positions request the same file. For example, positions 0 and 1 both
            // give "001.mp3", and position 5 gives "005.mp3".
            fileNameStr = if (position == 0) {
                Utils.getThreeDigits(position + 1) + ".mp3"
            } else {
                Utils.getThreeDigits(position) + ".mp3"
            }
            url = Constants.RECITER_URL + suraid + fileNameStr
        }
        Log.d("AYAT_PLAY", "suraID: $suraid")
        Log.d("AYAT_PLAY", "fileNameStr: $fileNameStr")
        Log.d("AYAT_PLAY", "url: $url")
        Log.d("AYAT_PLAY", "folder_name: ${Constants.folderName}")
        Log.d("AYAT_PLAY", "isTranslation: $isTranslation")
        val file = Downloader.getFile(suraid, fileNameStr, isTranslation)
        Log.d("AYAT_PLAY", "file: " + file.exists())
        val isFileExist = file.exists() && file.isFile
        if (isFileExist) {
            if (isTranslation) {
                /* stop the verse player before handing off to MediaPlayerUtils */
                stopMyMediaController()
                mediaPlayerUtils.play(suraid, file.toString(), Constants.fileName, true)
            } else {
                Log.d("AYAT_PLAY", "playingAllAudio")
                Log.d("AYAT_PLAY", "suraID: $suraid")
                Log.d("AYAT_PLAY", "fileNameStr: $fileNameStr")
                Log.d("AYAT_PLAY", "url: $url")
                Log.d("AYAT_PLAY", "index: $index")
                Log.d("AYAT_PLAY", "indexLast: $indexLast")
                dismissProgress()
                // When index is below indexLast, the shared player is started only if none exists
                // yet. A second start would open a parallel player.
                if (index < indexLast) {
                    dismissProgress()
                    if (mMediaPlayer == null) {
                        startMediaPlayer(false)
                    }
                }
                // Playback chains only while index has not passed indexLast. Once it has, nothing
                // is scheduled and play-all stops.
                if (index <= indexLast) {
                    // The file is already on disk, so the task runs with no progress dialog and
                    // only plays it.
                    dp = DownloadFileAndPlay(suraid, fileNameStr, url, false, isPlayingFile = true, isTranslation = isTranslation, isSelectedSingle = true)
                    dp!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        } else {
            if (isTranslation) {
                if (Utils.isNetworkAvailable(context)) {
                    // FileDownloaderCallbacks takes a base URL and a destination folder, so the
                    // file name is cut from both. It is given suraid and ".mp3" separately to
                    // rebuild the name.
                    url = url.replace(fileNameStr, "")
                    val outFileDest = file.toString().replace(fileNameStr, "")
                    FileDownloaderCallbacks(
                        activity,
                        url,
                        outFileDest,
                        suraid,
                        ".mp3",
                        "QuranAudioWithoutTranslation",
                        object : Callback {
                            override fun onProcessComplete() {
                                // afterDownloadComplete passes Constants.fileName, which the
                                // translation branch above set to fileNameStr.
                                afterDownloadComplete(fileNameStr, suraid, file, true)
                            }

                            override fun onProcessCancelled() {}
                            override fun onProgressUpdate(progress: Int) {}
                            override fun onExists() {}
                        }
                    ).downloadData()
                } else {
                    // Without a network the play-verses bar is hidden, so it does not look like
                    // playback is starting.
                    view_play_verses!!.visibility = View.GONE
                    utils!!.showToast(resources.getString(R.string.no_internet_bn), context)
                }
            } else {
                if (Utils.isNetworkAvailable(context)) {
                    if (index <= indexLast) {
                        println("json check five ")
                        println("json is progress showing $isProgressShowing")
                        println("json is filename  $fileNameStr")
                        dp = DownloadFileAndPlay(
                            suraid,
                            fileNameStr,
                            url,
                            isProgressShowing,
                            isPlayingFile = true,
                            isTranslation = isTranslation,
                            isSelectedSingle = false
                        )
                        println("json check six ")
                        // This flag is set just before the executor runs, so the task sees a
                        // foreground download already in progress.
                        Constants.isFrodDownload = true
                        dp!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            }
        }
    }

    internal fun afterDownloadComplete(
        fileNameStr: String,
        suraid: String,
        file: File,
        isTranslation: Boolean
    ) {
        Constants.AudiofileName = fileNameStr
        stopMyMediaController()
        mediaPlayerUtils.play(suraid, file.toString(), Constants.fileName, isTranslation)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            0 -> {
                // The check reads grantResults[1], so two permissions must be requested together
                // under code 0. A one-element result would throw.
                if (grantResults.size > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {

                    Log.v("today", "allow kora hoise")
                    // isPause is toggled again because prepareAudio already toggled it before
                    // permission was asked. This brings the two toggles back into step.
                    isPause = !isPause
                    // Playback resumes with the arguments saved in prepareAudio. This works only
                    // because those fields were set before the permission dialog appeared.
                    playingAudio(positionN, isProgressShowingN, playViewN, isTransltionN)

                } else {
                    Log.v("today", "deny kora hoise")
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private var playViewN: ImageView? = null

    private fun prepareAudio(
        position: Int,
        isProgressShowing: Boolean,
        playView: ImageView,
        isTransltion: Boolean
    ) {
        // These arguments are kept so that onRequestPermissionsResult can retry the same playback
        // after a grant.
        positionN = position
        isProgressShowingN = isProgressShowing
        playViewN = playView
        isTransltionN = isTransltion
        isPause = !isPause
        playingAudio(position, isProgressShowing, playView, isTransltion)
    }

    private fun does_ayat_exists(position: Int, isTransltion: Boolean): Boolean {
        Log.d("DREGDREG vs", "position: $position, isTransltion: $isTransltion, suraId: $suraId")
        val suraId = Utils.getThreeDigits(suraId)
        // The position is 0-based and file names are 1-based. For example, position 0 gives
        // "001.mp3".
        val fileName = Utils.getThreeDigits(position + 1) + ".mp3"
        val url = Constants.RECITER_URL
        val file = Downloader.getFile(suraId, fileName, isTransltion)
        val exit = file.exists() && file.isFile
        return exit
    }

    private fun playingAudio(
        position: Int, isProgressShowing: Boolean,
        playView: ImageView?,
        isTransltion: Boolean
    ) {
        var suraId = Utils.getThreeDigits(suraId)
        var fileName = Utils.getThreeDigits(position + 1) + ".mp3"

        // The reciter is read on every call, so a change of reciter takes effect on the next tap.
        var selectedReciter: Reciter = RecitationManager().getSelectedReciter(this)
        // Per-verse audio uses the "ayat" form of the reciter's sura URL and folder, so the verse
        // files live apart from whole-sura files.
        Constants.RECITER_URL = selectedReciter.getApiAudioBaseUrl().replace("sura", "ayat")
        Constants.RECITER_FOLDER = selectedReciter.getAudioFolder().replace("sura", "ayat")
        val url = Constants.RECITER_URL + suraId + fileName
        val file = Downloader.getFile(suraId, fileName, isTransltion)
        Log.d("tarikul  Downloader", "suraID=  $suraId  fileName= $fileName")
        /**
         * If the ayat file already exists, play it via myMediaController directly.
         * Otherwise, fall through to DownloadFileAndPlay so it can be fetched first.
         */
        if (file != null && file.exists() && file.isFile) {
            Log.v("today", "ret file exist kore")
            showEdge(false)
            /* stop the verse player before handing off to MediaPlayerUtils */
            stopMyMediaController()
            // The sura player for this sura is also stopped, so two tracks never overlap.
            mediaPlayerUtils.stop(suraId)
            // The lambda runs when playback ends. It rebuilds the adapter, scrolls back to
            // indexforselection and resets the play state.
            myMediaController.prepareAndPlayMediaPlayer(file.toString()){ ->
                setAdapter()
                binding.rvSura.adapter = adapter
                adapter!!.notifyDataSetChanged()
                rvSuraLayoutManager.scrollToPosition(indexforselection)
                isPause = !isPause
                tempIndex = -1
                stopPlaying()
                showEdge(true)
            }

        } else {
            Log.v("today", "ret file exist kore na")
            // Any earlier download task is cancelled first, so only one verse fetch runs at a
            // time.
            if (dp != null) {
                dp!!.cancel(true)
                dp = null
                stopPlaying()
            }
            if (Utils.isNetworkAvailable(context)) {
                dp = DownloadFileAndPlay(
                    suraId,
                    fileName,
                    url,
                    isProgressShowing,
                    false,
                    playView,
                    isTransltion,
                    false
                )
                Log.e("Download", "suraID=$suraId  fileName= $fileName url=$url")
                // This call uses execute() on the serial executor, unlike the play-all path, which
                // uses THREAD_POOL_EXECUTOR.
                dp!!.execute()
            } else {
                view_play_verses!!.visibility = View.GONE
                utils!!.showToast(resources.getString(R.string.no_internet_bn), context)
            }
        }
    }

    private fun afterBackPressed() {
        val binding = binding
        // Back is handled in priority order: first stop a playing verse, then close the drawer,
        // then leave play-all mode, and only then finish. Each step returns so one press does one
        // thing.
        if (::myMediaController.isInitialized) {
            if (myMediaController.mediaPlayer != null) {
                if (myMediaController.mediaPlayer.isPlaying) {
                    myMediaController.resetMediaPlayer()
                    return
                }
            }
        }
        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
            return
        }

        if (isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE

            menuNameOne =
                if (isBanglaFontSupported) localizedString.getPlayVerseByVerse() else "Play verse by verse"
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            isEnableAllplay = false
            showEdge(true)
            return
        }
        Log.i("DREG", "Back Pressed")
        stopPlaying()
        stopPlayingAll()
        if (dp != null) {
            dp!!.cancel(true)
        }
        // The cleanup after finish() still runs in this call, so the shared globals such as
        // menuNameOne and isEnableAllplay are reset for the next screen.
        finish()
        if (isBanglaFontSupported) {
            menuNameOne = localizedString.getPlayVerseByVerse()
        } else {
            menuNameOne = "Play verse by verse"
        }
        dismissProgress()
        isAllPause = !isAllPause
        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        isEnableAllplay = false
    }

    /**
     * Stops and releases the [myMediaController] player if it is currently playing.
     */
    private fun stopMyMediaController() {
        // The player is released only when it is playing. A paused player keeps its reference.
        if (myMediaController.mediaPlayer != null) {
            if (myMediaController.mediaPlayer.isPlaying) {
                myMediaController.mediaPlayer.stop()
                myMediaController.mediaPlayer.release()
                // The reference is set to null after release, so later null checks do not touch a
                // released player.
                myMediaController.mediaPlayer = null
            }
        }
    }



    override fun onPause() {
        super.onPause()
        println("verseslist activity called")
        something()
        stopMediaPlayer()
        stopBismillahMediaPlayer()
        releaseMediaPlayer(bismillahMediaPlayer)
        // Both branches reset play-all state. isEnableAllplay is then forced to true, so the final
        // value does not depend on the branch taken.
        if (isEnableAllplay) {
            menuNameOne = if (isBanglaFontSupported)
                localizedString.getPlayVerseByVerse() else "Play verse by verse"
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            isEnableAllplay = false
        } else {
            menuNameOne = localizedString.getPause()
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            // index is reset to 1 here rather than -1 or 0.
            index = 1
            isProgressShowing = true
            isEnableAllplay = false
        }
        isEnableAllplay = true
        stopVerseByVersePlaying()
        stopBismillahMediaPlayer()
        val pos = lastReadPosition
        val topOffset = topOffset
        // The scroll position is saved per sura, with the key prefixed by suraId, so each sura
        // restores its own place.
        setPrefValue(this, "${suraId}POSLISTVIEW", pos)
        setPrefValue(this, "${suraId}POSLISTVIEWTOP", topOffset)
        setPrefValue(this, KEY_SCROLL_SPEED, scrollSpeed)
        // The list is pinned to the saved position and offset, so the view matches what was just
        // stored.
        rvSuraLayoutManager.scrollToPositionWithOffset(pos, topOffset)
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, false)
    }

    private val lastReadPosition: Int
        get() = rvSuraLayoutManager.findFirstVisibleItemPosition()

    /**
     * This picks the most visible item in order: the first fully visible item, then
     * detectMostVisibleItemPos, then the first partly visible item. The result is NO_POSITION only
     * if all three fail.
     */
    private val mostVisiblePosition: Int
        get() {
            var pos1 = completeVisiblePosition
            Log.d("VERSES_RV", "detectMostVisibleItemPos1: $pos1")
            if (pos1 == rvNoPosition) {
                pos1 = detectMostVisibleItemPos()
                Log.d("VERSES_RV", "detectMostVisibleItemPos2: $pos1")
            }
            if (pos1 == rvNoPosition) {
                val pos2 = lastReadPosition
                Log.d("VERSES_RV", "detectMostVisibleItemPos3: $pos2")
                return pos2
            }
            return pos1
        }

    private val completeVisiblePosition: Int
        get() = rvSuraLayoutManager.findFirstCompletelyVisibleItemPosition()

    companion object {
        // This is static, so it is shared by all instances and read by the playback-end callback
        // to restore the scroll position.
        @JvmField
        var indexforselection = 0
    }

}
