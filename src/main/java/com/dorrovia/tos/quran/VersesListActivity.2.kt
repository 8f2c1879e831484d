package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.helpers.ReciterHelper
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksBackground
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding

import java.io.File

import kotlinx.coroutines.Job

@Deprecated("deprecated", replaceWith = ReplaceWith("ActivitySura", imports = ["com.melvolio.tafsirmodule.ui.view.ActivitySura"]))
class VersesListActivity : SwipeBackAppCompatActivity() {

    /**
     * These fields are shared by every instance of the activity, so a value set by one screen is
     * seen by the next one.
     */
    companion object {
        @JvmField
        var indexforselection: Int = 0
        private var isAnimationFinish: Boolean = false
    }

    /**
     * Inflated on first access; layoutInflater must be ready, so the binding is read only once the
     * activity exists.
     */
    internal val binding: QuranVerseslist2Binding by lazy {
        QuranVerseslist2Binding.inflate(layoutInflater)
    }

    lateinit var db: QuranDbAccessor
    private var quranDbAccessor: QuranDbAccessor? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null
    lateinit var adapter: RecyclerVerseListAdapter

    private var indexStart: Int = 0
    private var indexLast: Int = 0
    private var indexRepeat: Int = 0
    private var bolRepeat: Boolean = false

    // Reciter Data
    private var reciterHelper: ReciterHelper? = null
    private var bismillahMediaPlayer: MediaPlayer? = null
    private var audioWithoutTranslationDownloader: FileDownloaderCallbacksBackground? = null
    private var fileNameList: ArrayList<String>? = null


    lateinit var tafsirMarifulDb: TafsirMarifulQuranDao
    lateinit var tafsirTawzihulDb: TafsirTawzihulQuranDao
    private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
    private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null
    private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
    private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null
    private var mTrans: MultipleTranslations? = null
    var allWordsList: List<EntityAllWords>? = null
    var wordByWordDbFile: File? = null
    var versesItems: ArrayList<QuranDetails>? = null
    lateinit var activity: AppCompatActivity
    internal var isAutoScrollRunning = false
    var view_play_verses: View? = null

    private var versesDialogMore: VersesDialogMore? = null
    private var fullSuraDialogMore: FullSuraDialogMore? = null
    internal lateinit var context: Activity
    private var fontArabic: Typeface? = null
    var reciterSelectionDialog: ReciterSelectionDialog? = null
    var choosedTranslators: ArrayList<Translator>? = null
    var downloader: Downloader? = null
    var utils: Utils? = null

    private var toolbarColor: Int = 0
    private var navbarColor: Int = 0
    private var iconColor: Int = 0
    private var toolbarTitleColor: Int = 0
    private var textColor: Int = 0
    private var textColorLight: Int = 0

    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null

    private var appbarScrollFlags: Int = 0
    private var bottomBarY: Float = 0f
    private var bottomBehavior: CoordinatorLayout.Behavior<View>? = null
    private var bundle: Bundle? = null
    private var bitmapSSJob: Job? = null
    private var dialog: Dialog? = null
    private var progress: ProgressDialog? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var countDownTimer: MalibuCountDownTimer? = null
    private var dp: DownloadFileAndPlay? = null
    private var suraId: Int = 0

    private var mMediaPlayer: MediaPlayer? = null
    private var mediaPlayerUtils: MediaPlayerUtils? = null
    private var myMediaController: MyMediaController? = null
    private var mediaPlayerAll: MediaPlayer? = null
    var ivPlayVerseByVerse: ImageView? = null
    var tvPlayVerseByVerse: TextView? = null
    private var ivPlay: ImageView? = null
    private var ivStop: ImageView? = null
    private var ivForward: ImageView? = null
    private var ivBackward: ImageView? = null

    private var mediaPlayer: MediaPlayer? = null

    private var willPlayVerseByVerse: Boolean = true
    private var willPlayFullSura: Boolean = true
    /**
     * -1 means no verse is selected yet.
     */
    private var index = -1;
    private var isProgressShowing: Boolean = true

    private var sura_name: String? = null


    private var isAllPause: Boolean = true
    internal var isPause = true
    /**
     * -1 means no temporary position has been recorded.
     */
    internal var tempIndex = -1


    private var isTransltionN: Boolean = false
    private var positionN: Int = 0
    private var playViewN: ImageView? = null
    private var isaudiocomplete: Boolean = false
    private var isProgressShowingN: Boolean = false

    /**
     * Checks isShowing first, and any exception from dismiss is caught and printed, so calling
     * this after the window is gone does not crash.
     */
    private fun dismissProgress() {
        try {
            // The second null check inside is redundant given this condition, but it costs
            // nothing.
            if (progress != null && progress!!.isShowing) {
                if (progress != null)
                    progress!!.dismiss()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun stopPlaying() {
        try {
            dismissProgress()
            // Only a player that is still playing is stopped and released; a paused or finished
            // player stays assigned and is not released here.
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    try {
                        mediaPlayer!!.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The field is cleared after release so a later call skips the stop and never
                    // touches a released player.
                    releaseMediaPlayer(mediaPlayer)
                    mediaPlayer = null
                }
            }

            // The pending download-and-play task is cancelled even when no player exists, so audio
            // that is still loading cannot start after a stop.
            if (dp != null)
                dp!!.cancel(true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopPlayingAll() {
        try {
            dismissProgress()
            // Same rule as stopPlaying: mediaPlayerAll is released and nulled only while it is
            // playing.
            if (mediaPlayerAll != null) {
                if (mediaPlayerAll!!.isPlaying) {
                    try {
                        mediaPlayerAll!!.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    releaseMediaPlayer(mediaPlayerAll)
                    mediaPlayerAll = null
                }
            }

            if (dp != null)
                dp!!.cancel(true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Stops every playback path at once; dp is cancelled again here after both stop calls already
     * did so, and a repeated cancel is harmless.
     */
    public fun something() {
        dismissProgress()
        stopPlaying()
        stopPlayingAll()
        if (dp != null)
            dp!!.cancel(true)
        System.out.println("quran_pause in verseslist")
    }

    /**
     * Built on first use, so the toolbar is only created when sharing actually needs it.
     */
    private val quranShareableToolbar: ViewGroup by lazy {
        createQuranShareableToolbar(this)
    }

    /**
     * Each word gets its own span that carries the binding and this activity, so a tap can scroll
     * to the scrollTo target.
     */
    private fun getClickableSpan(word: String, scrollTo: String): ClickableSpan {
        return WordClickableSpan(
            word,
            binding,
            this,
            scrollTo
        )
    }


    /**
     * Marks that no recycler position is selected.
     */
    private val rvNoPosition = -1
    /**
     * Smaller values are paired with higher labels: 1100 is shown as "10x" and 24000 as "1x".
     */
    private val speedList = arrayListOf(1100, 1300, 1500, 1600, 1800, 2000, 4000, 8000, 16000, 24000)
    /**
     * Labels run in reverse of the values, index for index with speedList; reordering one list
     * without the other mislabels every speed.
     */
    private val speedTextList = arrayListOf("10x", "9x", "8x", "7x", "6x", "5x", "4x", "3x", "2x", "1x")
    /**
     * Starts at speedList[7], 8000, whose paired label in speedTextList is "3x"; the two lists are
     * matched by index, so they must keep the same length and order.
     */
    internal var scrollSpeed = speedList[7]
}
