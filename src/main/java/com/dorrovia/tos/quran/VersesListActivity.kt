/*
 * Shows one sura's verses with translations, word-by-word data, bookmarks, sharing, auto-scroll
 * and audio. onCreate opens the databases, builds the Bangla-only commentary drawer and sets up
 * the players. loadData then reads verses on a worker thread and attaches a fresh
 * RecyclerVerseListAdapter on the UI thread, and many actions later rebuild that adapter
 * wholesale. Per-verse audio goes through prepareAudio, playingAudio and DownloadFileAndPlay.
 * Ranged full-sura audio goes through MediaPlayerUtils and a background downloader, and translated
 * audio through playingAllAudio. Fields such as index, indexStart, tempIndex and isPause, plus
 * global Constants flags, connect these paths, and onPause, afterBackPressed and onDestroy reset
 * them.
 */
package com.dorrovia.tos.quran

import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil.addRemoveQuranBookmark
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil.isQuranBookmarked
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
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.settings.verseOpenCounter
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import java.text.BreakIterator
import java.util.Locale
import android.content.Intent
import com.google.android.material.appbar.AppBarLayout
import com.dorrovia.tos.common.quran_params.willShowColorfulImage
import com.dorrovia.tos.quran.necessary.gotoverse.GoToVerse
import com.dorrovia.tos.quran.word_by_word.showPopup
import com.dorrovia.tos.quran.word_by_word.WordByWordLanguageDialog
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.getWordByWordLanguage
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.onSizeChanged
import com.dorrovia.utils.setWordByWordLanguage
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.quranproject.databinding.QuranAppBarBinding
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorsPassListener
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat
import java.util.ArrayList
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.common.BoolListener
import com.dorrovia.tos.common.Constants.KEY_SCROLL_SPEED
import com.dorrovia.tos.common.Constants.RECITER_URL_without_translation
import com.dorrovia.tos.common.Constants.isBanglaFontSupported
import com.dorrovia.tos.common.Constants.isEnableAllplay
import com.dorrovia.tos.common.Constants.menuNameOne
import com.dorrovia.tos.common.UrlCheck
import com.dorrovia.tos.common.quran_params.reportQuranCallback
import com.dorrovia.tos.quran.necessary.VersesViewHolderHelper
import com.dorrovia.utils.Utils.getInt
import com.dorrovia.utils.helpers.setQuranInvisibleLayout
import com.melvolio.core_module.core.util.share.shareImage
import com.melvolio.core_module.core.util.share.shareText
import com.melvolio.core_module.getImageUri
import com.melvolio.core_module.getViewBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.text.SpannableStringBuilder
import com.dorrovia.tos.common.quran_params.webviewCallback
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.tafsirmodule.data.remote.checkBanglaTranslationAvailable
import android.content.pm.PackageManager
import android.os.AsyncTask
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.recitation.Reciter
import com.melvolio.core_module.getTranslatedAudioBaseUrl
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacks
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.localization.Constants.localizedString
import android.os.Build
import androidx.appcompat.widget.AppCompatImageView
import com.dorrovia.tos.common.Constants.END_AUDIO
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.utils.callbacks.OnCompleteListener
import com.dorrovia.utils.callbacks.VersesListAdapterCallback
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import kotlin.math.abs
import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.simplecityapps.recyclerview_fastscroll.interfaces.OnFastScrollStateChangeListener
import kotlin.ReplaceWith
import kotlin.math.roundToInt
import android.os.CountDownTimer

private const val TAG = "VersesListActivity"

@Deprecated(
    message = "deprecated",
    replaceWith = ReplaceWith(
        expression = "ActivitySura",
        imports = arrayOf("com.melvolio.tafsirmodule.ui.view.ActivitySura")
    )
)
/**
 * Many members are public or internal because the adapter callback, the drawer spans, the listener
 * classes and the download callbacks call back into this activity.
 */
class VersesListActivity : SwipeBackAppCompatActivity() {

    companion object {
        /**
         * indexforselection is JVM-static, so every instance shares it. It holds the verse
         * position the list scrolls back to after each rebuild, and DownloadFileAndPlayListener
         * reads it from outside.
         */
        @JvmField
        var indexforselection: Int = 0
        private var isAnimationFinish: Boolean = false
    }

    // The binding is inflated on first use. onCreate passes the same root to setContentView, and
    // the spans, toggles and helpers keep this binding, so they all act on the views on screen.
    internal val binding: QuranVerseslist2Binding by lazy {
        QuranVerseslist2Binding.inflate(layoutInflater)
    }

    // Set in onCreate from getQuranDbAccessor, so it is the cached quranDbAccessor under another
    // name. Reading it before onCreate throws UninitializedPropertyAccessException.
    lateinit var db: QuranDbAccessor
    private var quranDbAccessor: QuranDbAccessor? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null
    @JvmField
    var adapter: RecyclerVerseListAdapter? = null

    // indexStart is the ayah number of the file the sequential player is on. startMediaPlayer
    // plays only while it is at most indexLast, which loadData sets to the verse count. Past that
    // end, it returns to indexRepeat when isRepeat is true; otherwise the play-all flag is
    // cleared.
    private var indexStart: Int = 0
    private var indexLast: Int = 0
    private var indexRepeat: Int = 0
    private var isRepeat: Boolean = false

    // Reciter Data
    private var bismillahMediaPlayer: MediaPlayer? = null
    // Holds the latest full-sura download, so the bottom bar's cancel action and onDestroy can
    // cancel it.
    private var audioWithoutTranslationDownloader: FileDownloaderCallbacksBackground? = null
    // Only its size matters. startMediaPlayer adds an entry on each play it starts, and a call
    // with isown false proceeds only while the list is still empty.
    private var fileNameList: ArrayList<String>? = null


    // Both tafsir DAOs are assigned in onCreate before setContentView. They are passed to each
    // adapter and share builder, and come from the cached getters near the end of the class.
    lateinit var tafsirMarifulDb: TafsirMarifulQuranDao
    lateinit var tafsirTawzihulDb: TafsirTawzihulQuranDao
    private lateinit var mTrans: MultipleTranslations
    // Word-by-word rows for this sura, loaded only when words.db exists. Null means not loaded
    // yet; loadWordsList(true) reloads it.
    var allWordsList: List<EntityAllWords>? = null
    // loadWordsList sets this to words.db in QURAN_DATABASES_FOLDER. Whether that file exists
    // decides if word-by-word can be toggled directly or must be downloaded first.
    var wordByWordDbFile: File? = null
    // Null before onCreate, then empty until loadVersesItems replaces it on the worker thread.
    // loadDataWithCondition loads only while it is empty.
    var versesItems: ArrayList<QuranDetails>? = null
    lateinit var activity: AppCompatActivity
    // Read by the layout manager's smooth scroller to pick the auto-scroll pace, and by onScroll
    // to keep re-posting the scroll. Only the auto-scroll runnable sets it true, and
    // stopAutoScroll sets it false.
    internal var isAutoScrollRunning = false
    // The verse player panel, found by initializeVerseByVersePlayer after onCreate's main try.
    // Several paths hide it through !!, so they must run after onCreate.
    var view_play_verses: View? = null

    private var versesDialogMore: VersesDialogMore? = null
    private var fullSuraDialogMore: FullSuraDialogMore? = null
    internal lateinit var context: Activity
    private var fontArabic: Typeface? = null
    var reciterSelectionDialog: ReciterSelectionDialog? = null
    // loadVersesItems replaces this with the translators chosen for the list. It must be non-null
    // when an adapter is built, a verse is shared or details are opened.
    var choosedTranslators: ArrayList<Translator>? = null
    var downloader: Downloader? = null
    var utils: Utils? = null

    // Plain color copies taken from colorModel by loadColor; the fast scroller and the options
    // menu read them.
    private var toolbarColor: Int = 0
    private var navbarColor: Int = 0
    private var iconColor: Int = 0
    private var toolbarTitleColor: Int = 0
    private var textColor: Int = 0
    private var textColorLight: Int = 0

    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null

    // The app bar's original scroll flags and the bottom sheet's original behavior, captured once
    // so setBehaviour can switch collapsing off and later restore it. bottomBarY is the largest y
    // the bottom sheet has reached.
    private var appbarScrollFlags: Int = 0
    private var bottomBarY: Float = 0f
    private var bottomBehavior: CoordinatorLayout.Behavior<View>? = null
    private var bundle: Bundle? = null
    // The running share-photo job; a new share cancels the previous one before starting.
    private var bitmapSSJob: Job? = null
    // A single field reused by the go-to-verse, translator and font-size dialogs, so opening one
    // replaces the reference to the last.
    private var dialog: Dialog? = null
    // Each DownloadFileAndPlay.onPreExecute creates a new dialog here; dismissProgress closes
    // whichever dialog is current.
    private var progress: ProgressDialog? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    // Polls once per second for a finished sequential track; it is started in onCreate and
    // cancelled in onDestroy.
    private var countDownTimer: MalibuCountDownTimer? = null
    // The most recent DownloadFileAndPlay task. The stop methods cancel it, and playingAudio
    // replaces it.
    private var dp: DownloadFileAndPlay? = null
    // Copied from SuraHelper.suraId in onCreate, not from the intent extra. It keys the saved
    // scroll preferences, the audio file names and the database queries.
    private var suraId: Int = 0

    // playingAllAudio and DownloadFileAndPlay start the sequential player only while this is null.
    // stopMediaPlayer stops, resets and releases it.
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Audio playback helper for downloaded files.
     */
    private lateinit var mediaPlayerUtils: MediaPlayerUtils
    // Created inside onCreate's try block. afterBackPressed checks isInitialized before using it,
    // while stopMyMediaController and the play paths assume it exists.
    private lateinit var myMediaController: MyMediaController
    // stopPlayingAll releases this player and stopPlaying releases mediaPlayer, each only while
    // its player is actually playing.
    private var mediaPlayerAll: MediaPlayer? = null
    var ivPlayVerseByVerse: ImageView? = null
    var tvPlayVerseByVerse: TextView? = null
    private var ivPlay: ImageView? = null
    private var ivStop: ImageView? = null
    private var ivForward: ImageView? = null
    private var ivBackward: ImageView? = null

    private var mediaPlayer: MediaPlayer? = null

    // Both flags start true and are lowered by isExistsReciterAudio's URL checks when the selected
    // reciter lacks that audio. While a flag is false, its play entry shows a toast instead of
    // playing. Offline, both flags stay true.
    private var willPlayVerseByVerse: Boolean = true
    private var willPlayFullSura: Boolean = true
    // The track index for translated or sequential play, with -1 meaning none.
    // DownloadFileAndPlay.onPostExecute increments it and passes it back to playingAllAudio.
    // Sharing and bookmarking reset it to -1, and onPause sets it to 1.
    private var index = -1;
    private var isProgressShowing: Boolean = true

    // Cache for getSurahName; it is filled on the first request that finds it blank.
    private var sura_name: String? = null


    // Toggled on each stop of the play-all state.
    private var isAllPause: Boolean = true
    // Flipped on each per-verse play request and on each completion. Together with tempIndex it
    // decides which row shows the pause icon in setPlayPauseImage.
    internal var isPause = true
    // The list position of the verse being played per-verse; -1 when none is playing.
    internal var tempIndex = -1


    // Arguments of the last prepareAudio call, kept so a grant for permission request 0 can replay
    // the same play request.
    private var pendingIsTranslation: Boolean = false
    private var pendingPosition: Int = 0
    private var pendingPlayView: ImageView? = null
    // Set by the sequential player when a track completes. The count-down timer's next tick clears
    // it and rebuilds the list at the new verse.
    private var isaudiocomplete: Boolean = false
    private var pendingIsProgressShowing: Boolean = false

    // Dismiss failures are printed and otherwise ignored, so the stop methods can call this at any
    // time.
    private fun dismissProgress() {
        try {
            if (progress != null && progress!!.isShowing) {
                if (progress != null)
                    progress!!.dismiss()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Stops and releases the per-verse player only while it is playing; a paused or merely
    // prepared player is left alone. The latest download task is cancelled in either case.
    fun stopPlaying() {
        try {
            dismissProgress()
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    try {
                        mediaPlayer!!.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    releaseMediaPlayer(mediaPlayer)
                    mediaPlayer = null
                }
            }

            if (dp != null)
                dp!!.cancel(true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Same as stopPlaying, but for the play-all player.
    fun stopPlayingAll() {
        try {
            dismissProgress()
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


    // Stops every player path and cancels the download task; onPause calls it first, before its
    // own cleanup.
    public fun something() {
        dismissProgress()
        stopPlaying()
        stopPlayingAll()
        if (dp != null)
            dp!!.cancel(true)
        System.out.println("quran_pause in verseslist")
    }

    // Builds the span placed on each word of a drawer commentary list. scrollTo names the section
    // that span is tagged with.
    private fun getClickableSpan(word: String, scrollTo: String): ClickableSpan {
        return WordClickableSpan(
            word,
            binding,
            this,
            scrollTo
        )
    }


    // The same value as RecyclerView.NO_POSITION, which the layout manager's find methods return
    // when no row qualifies.
    private val rvNoPosition = -1
    // Auto-scroll paces in milliseconds per inch, ordered fastest first. speedTextList labels each
    // pace by the same index, so 1100 shows as 10x and 24000 as 1x. The two lists must stay the
    // same length.
    private val speedList = arrayListOf(1100, 1300, 1500, 1600, 1800, 2000, 4000, 8000, 16000, 24000)
    private val speedTextList = arrayListOf("10x", "9x", "8x", "7x", "6x", "5x", "4x", "3x", "2x", "1x")
    // Starts at speedList[7], which is 8000 and labelled 3x; setListViewPosition then replaces it
    // with the saved value. It must be one of speedList's values, because updateTxt looks up its
    // label by index.
    internal var scrollSpeed = speedList[7]

    @SuppressLint("MissingInflatedId", "CutPasteId", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@VersesListActivity
        context = this@VersesListActivity
        verseOpenCounter(activity)
        mTrans = MultipleTranslations(
            activity,
            getDrawableUtils()!!,
            getColorModel()!!
        )
        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, true)
        utils = Utils()
        downloader = Downloader()
        versesDialogMore = VersesDialogMore()
        isAnimationFinish = false
        reciterSelectionDialog = ReciterSelectionDialog(context)
        fontArabic = Utils.getArabicFont(activity)
        // The sura id string from the launching intent. Missing extras or a read failure give an
        // empty string, which the drawer queries then use unchanged.
        val sura = try {
            val extras = intent.extras
            bundle = extras
            if (extras != null && extras.containsKey("key_sura_id")) bundle!!.getString(
                "key_sura_id"
            ) else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        db = getQuranDbAccessor()!!
        tafsirMarifulDb = getMarifulQuranDbAccessor()
        tafsirTawzihulDb = getTawzihulQuranDbAccessor()
        setContentView(binding.root)
        setStatusBarHeightWithTransparency(activity, null)
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(activity, getColorModel()!!, getColorUtils()!!)
        val appBar = binding.appBar
        val leftDrawer = binding.quranLeftDrawer
        try {
            loadColor()
            setRecyclerViewManager()
            binding.rvSura.initRecyclerViewFastScroller()
            myMediaController = MyMediaController()
            // The verse player's title: the sura's name (SuraHelper.suraId; the reader's own suraId
            // is set from it further down).
            SuraHelper.suraNameBng = getHafiziQuranDbAccessor()?.getSuraNameById(SuraHelper.suraId)?.trim() ?: ""
            // Must precede mediaPlayerUtils and every play path, since both the adapter and the
            // per-verse player use this controller.
            myMediaController!!.onCreate(activity, findViewById(R.id.popup), binding.quranBottomBar.bottomLayout)
            mediaPlayerUtils = MediaPlayerUtils(context, this, Utils.getThreeDigits(SuraHelper.suraId), findViewById(R.id.player_layout_without_translation), binding.quranBottomBar.bottomLayout)
            mediaPlayerUtils?.create()
            choosedTranslators = ArrayList()
            versesItems = ArrayList()
            appBar.initActionBar()
            Log.d("DDDDDD Sura no", sura!!)
            binding.leftDrawer.setBackgroundColor(colorModel!!.backgroundColorInt)
            // The commentary drawer exists only for Bangla; for every other language it is locked
            // closed at the end of this block.
            if (Constants.LANGUAGE_CODE == "bn") {
                // The drawer is only usable when the sura has some commentary to show
                if (!db.isNamkoronExists(sura) && !db.isSuraShaneNujulExists(sura) && !db.isAllAyatExists(
                        sura,
                        "S"
                    ) && !db.isAllAyatExists(sura, "B") && !db.isAllAyatExists(
                        sura,
                        "T"
                    ) && !db.isAllAyatExists(sura, "J") && !db.isAllAyatExists(sura, "M")
                ) {
                    // Locked closed when none of the seven checks finds content for this sura, so
                    // the drawer cannot be swiped open onto empty sections.
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                } else {
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
                // Without the Bangla font, each drawer text view gets extra line spacing of half
                // its text size; for example, 40 px text gets 20 px extra.
                if(!com.dorrovia.tos.common.Constants.isBanglaFontSupported){
                    leftDrawer.tvNamkoron.setLineSpacing(leftDrawer.tvNamkoron.paint.textSize * 0.5f,1f)
                    leftDrawer.tvSuraShaneNujul.setLineSpacing(leftDrawer.tvSuraShaneNujul.paint.textSize * 0.5f,1f)
                    leftDrawer.tvAyatShaneNujulName.setLineSpacing(leftDrawer.tvAyatShaneNujulName.paint.textSize * 0.5f,1f)
                    leftDrawer.tvBaykkhaName.setLineSpacing(leftDrawer.tvBaykkhaName.paint.textSize * 0.5f,1f)
                    leftDrawer.tvTikaName.setLineSpacing(leftDrawer.tvTikaName.paint.textSize * 0.5f,1f)
                    leftDrawer.tvJogoshutroName.setLineSpacing(leftDrawer.tvJogoshutroName.paint.textSize * 0.5f,1f)
                    leftDrawer.tvMulnitiName.setLineSpacing(leftDrawer.tvMulnitiName.paint.textSize * 0.5f,1f)

                }

                // getQuranDbAccessor returns the cached accessor, so db ends up the same object as
                // before.
                db = getQuranDbAccessor()!!
                // Repeats the seven checks. The hamburger toggle is added only when some
                // commentary exists; it is synced after layout through post and tinted with the
                // toolbar title color.
                if (!db.isNamkoronExists(sura) && !db.isSuraShaneNujulExists(sura) && !db.isAllAyatExists(
                        sura,
                        "S"
                    ) && !db.isAllAyatExists(sura, "B") && !db.isAllAyatExists(
                        sura,
                        "T"
                    ) && !db.isAllAyatExists(sura, "J") && !db.isAllAyatExists(sura, "M")
                ) {
                    Log.d("KIUKIU", "KOK")
                } else {
                    Log.d("KIUKIU", "LOL")
                    supportActionBar!!.setDisplayShowHomeEnabled(true)
                    val mDrawerToggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
                        activity,
                        binding.drawerLayout, appBar.appBar, R.string.drawer_open,
                        R.string.drawer_close
                    ) {

                    }
                    binding.drawerLayout.post { mDrawerToggle.syncState() }
                    binding.drawerLayout.addDrawerListener(mDrawerToggle)
                    val arrowDrawable = mDrawerToggle.drawerArrowDrawable
                    arrowDrawable.color = colorModel!!.toolbarTitleColorInt
                }
                // Each section shows its heading and text only when the database has content for
                // it. The heading is an HTML bold span in the theme's bold title color, and a
                // section without content is hidden.
                if (db.isNamkoronExists(sura)) {
                    leftDrawer.tvNamkoron.setVisibility(View.VISIBLE)
                    leftDrawer.tvNamkoron.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvNamkoron.setText(Utils.fromHtml(
                            """
   <b><font color='${colorModel!!.backgroundTitleColorBold}'>সূরার নামকরনঃ </font></b>
   ${db.getNamkoron(sura)!!.anything}
   """.trimIndent()
                        ), TextView.BufferType.NORMAL
                        )
                    } else {
                        leftDrawer.tvNamkoron.setText(Utils.fromHtml(
                            """
   <b><font color='${colorModel!!.backgroundTitleColorBold}'>সূরার নামকরনঃ </font></b>
   ${db.getNamkoron(sura)!!.anything}
   """.trimIndent()
                        ), TextView.BufferType.NORMAL
                        )
                    }
                } else {
                    leftDrawer.tvNamkoron.visibility = View.GONE
                }
                if (db.isSuraShaneNujulExists(sura)) {
                    leftDrawer.tvSuraShaneNujul.setVisibility(View.VISIBLE)
                    leftDrawer.tvSuraShaneNujul.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvSuraShaneNujul.setText(Utils.fromHtml(
                            """
   <b><font color='${colorModel!!.backgroundTitleColorBold}'>সূরার শানে নুজুলঃ </font></b>
   ${db.getSurahShaneNujul(sura)!!.anything}
   """.trimIndent()
                        ), TextView.BufferType.NORMAL
                        )
                    } else {
                        leftDrawer.tvSuraShaneNujul.setText(Utils.fromHtml(
                            """
   <b><font color='${colorModel!!.backgroundTitleColorBold}'>সূরার শানে নুজুলঃ </font></b>
   ${db.getSurahShaneNujul(sura)!!.anything}
   """.trimIndent()
                        ), TextView.BufferType.NORMAL
                        )
                    }
                } else {
                    leftDrawer.tvSuraShaneNujul.visibility = View.GONE
                }
                // The five per-ayah sections below follow one pattern. The ayah pieces for a type
                // code (S, B, T, J or M) are joined with ", " plus a trailing separator, and the
                // text is set on its view. Then every word segment is given a span from
                // getClickableSpan with that section's scroll target, plus a color span. An absent
                // section leaves the builder empty, so no spans are added.
                var ayatDataAll= StringBuilder()
                if (db.isAllAyatExists(sura, "S")) {
                    leftDrawer.tvAyatShaneNujulName.setVisibility(View.VISIBLE)
                    leftDrawer.tvAyatShaneNujulName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvAyatShaneNujulName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983 ");
                    } else {
                        leftDrawer.tvAyatShaneNujulName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983 ");
                    }
                    leftDrawer.tvAyatShaneNujul.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "S")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvAyatShaneNujulName.setVisibility(View.GONE)
                    leftDrawer.tvAyatShaneNujul.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                // The movement method is set before setText on purpose. A TextView with a movement
                // method stores its text as a Spannable, which the cast two lines below relies on;
                // the movement method also routes taps to the clickable spans.
                leftDrawer.tvAyatShaneNujul.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvAyatShaneNujul.setText(ayatDataAll, TextView.BufferType.NORMAL)
                val spans1 = leftDrawer.tvAyatShaneNujul.text as Spannable
                // A US-locale word BreakIterator splits the text. Separators such as ", " come out
                // as their own segments and fail the letter-or-digit test, so only words get
                // spans. Empty text yields DONE at once, and the loop does not run.
                val iterator1 = BreakIterator.getWordInstance(Locale.US)
                iterator1.setText(ayatDataAll.toString())
                var start1 = iterator1.first()
                var end1 = iterator1.next()
                while (end1 != BreakIterator.DONE) {
                    val word1 = ayatDataAll.substring(start1, end1)

                    // Segments between two boundaries are never empty, so word1[0] always exists.
                    if (Character.isLetterOrDigit(word1[0])) {
                        val clickableSpan1 = getClickableSpan(word1, "SCROLL_TO_SHANE_NUJUL")
                        spans1.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans1.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start1,
                            end1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start1 = end1
                    end1 = iterator1.next()
                }
                // Same pattern for code B, tagged SCROLL_TO_BAKKHA.
                var ayatDataAll2= StringBuilder()
                if (db.isAllAyatExists(sura, "B")) {
                    leftDrawer.tvBaykkhaName.setVisibility(View.VISIBLE)
                    leftDrawer.tvBaykkhaName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvBaykkhaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be\u0983");
                    } else {
                        leftDrawer.tvBaykkhaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be\u0983");
                    }


                    leftDrawer.tvBaykkha.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "B")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll2.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvBaykkhaName.setVisibility(View.GONE)
                    leftDrawer.tvBaykkha.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                leftDrawer.tvBaykkha.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvBaykkha.setText(ayatDataAll2, TextView.BufferType.NORMAL)
                val spans2 = leftDrawer.tvBaykkha.text as Spannable
                val iterator2 = BreakIterator.getWordInstance(Locale.US)
                iterator2.setText(ayatDataAll2.toString())
                var start2 = iterator2.first()
                var end2 = iterator2.next()
                while (end2 != BreakIterator.DONE) {
                    val word2 = ayatDataAll2.substring(start2, end2)

                    if (Character.isLetterOrDigit(word2[0])) {
                        val clickableSpan2 = getClickableSpan(word2, "SCROLL_TO_BAKKHA")
                        spans2.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans2.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start2,
                            end2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start2 = end2
                    end2 = iterator2.next()
                }

                // Same pattern for code T, tagged SCROLL_TO_TIKA.
                var ayatDataAll3= StringBuilder()
                if (db.isAllAyatExists(sura, "T")) {
                    leftDrawer.tvTikaName.setVisibility(View.VISIBLE)
                    leftDrawer.tvTikaName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvTikaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983 ");
                    } else {
                        leftDrawer.tvTikaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983 ");
                    }

                    leftDrawer.tvTika.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "T")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll3.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvTikaName.setVisibility(View.GONE)
                    leftDrawer.tvTika.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                leftDrawer.tvTika.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvTika.setText(ayatDataAll3, TextView.BufferType.NORMAL)
                val spans3 = leftDrawer.tvTika.text as Spannable
                val iterator3 = BreakIterator.getWordInstance(Locale.US)
                iterator3.setText(ayatDataAll3.toString())
                var start3 = iterator3.first()
                var end3 = iterator3.next()
                while (end3 != BreakIterator.DONE) {
                    val word3 = ayatDataAll3.substring(start3, end3)

                    if (Character.isLetterOrDigit(word3[0])) {
                        val clickableSpan3 = getClickableSpan(word3, "SCROLL_TO_TIKA")
                        spans3.setSpan(clickableSpan3, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans3.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start3,
                            end3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start3 = end3
                    end3 = iterator3.next()
                }

                // Same pattern for code J, tagged SCROLL_TO_JOGOSHUTRO.
                var ayatDataAll4= StringBuilder()
                if (db.isAllAyatExists(sura, "J")) {
                    leftDrawer.tvJogoshutroName.setVisibility(View.VISIBLE)
                    leftDrawer.tvJogoshutroName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvJogoshutroName.setText("যোগসূত্রঃ ");
                    } else {
                        leftDrawer.tvJogoshutroName.setText("যোগসূত্রঃ ");
                    }
                    leftDrawer.tvJogoshutro.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "J")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll4.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvJogoshutroName.setVisibility(View.GONE)
                    leftDrawer.tvJogoshutro.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                leftDrawer.tvJogoshutro.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvJogoshutro.setText(ayatDataAll4, TextView.BufferType.NORMAL)
                val spans4 = leftDrawer.tvJogoshutro.text as Spannable
                val iterator4 = BreakIterator.getWordInstance(Locale.US)
                iterator4.setText(ayatDataAll4.toString())
                var start4 = iterator4.first()
                var end4 = iterator4.next()
                while (end4 != BreakIterator.DONE) {
                    val word4 = ayatDataAll4.substring(start4, end4)

                    if (Character.isLetterOrDigit(word4[0])) {
                        val clickableSpan4 = getClickableSpan(word4, "SCROLL_TO_JOGOSHUTRO")
                        spans4.setSpan(clickableSpan4, start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans4.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start4,
                            end4,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start4 = end4
                    end4 = iterator4.next()
                }

                // Same pattern for code M, tagged SCROLL_TO_MULNITI.
                var ayatDataAll5= StringBuilder()
                if (db.isAllAyatExists(sura, "M")) {
                    leftDrawer.tvMulnitiName.setVisibility(View.VISIBLE)
                    leftDrawer.tvMulnitiName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvMulnitiName.setText("মূলনীতিঃ ");
                    } else {
                        leftDrawer.tvMulnitiName.setText("মূলনীতিঃ ");
                    }
                    leftDrawer.tvMulniti.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "M")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll5.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvMulnitiName.setVisibility(View.GONE)
                    leftDrawer.tvMulniti.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                leftDrawer.tvMulniti.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvMulniti.setText(ayatDataAll5, TextView.BufferType.NORMAL)
                val spans5 = leftDrawer.tvMulniti.text as Spannable
                val iterator5 = BreakIterator.getWordInstance(Locale.US)
                iterator5.setText(ayatDataAll5.toString())
                var start5 = iterator5.first()
                var end5 = iterator5.next()
                while (end5 != BreakIterator.DONE) {
                    val word5 = ayatDataAll5.substring(start5, end5)

                    if (Character.isLetterOrDigit(word5[0])) {
                        val clickableSpan5 = getClickableSpan(word5, "SCROLL_TO_MULNITI")
                        spans5.setSpan(clickableSpan5, start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans5.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start5,
                            end5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start5 = end5
                    end5 = iterator5.next()
                }

            } else {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            // Resets the global playback state that other screens may have left behind: the
            // started flag, the verse-by-verse menu label and the play-all flag.
            com.dorrovia.tos.common.Constants.mediaPlayerstarted = false
            com.dorrovia.tos.common.Constants.menuNameOne = if(com.dorrovia.tos.common.Constants.isBanglaFontSupported) Constants.localizedString.playVerseByVerse
                    else "Play verse by verse"
            isaudiocomplete = false
            indexStart = 0;
            mMediaPlayer = null
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
            fileNameList = arrayListOf<String>()
            // Taken from SuraHelper rather than from the intent's key_sura_id, so the drawer and
            // the verse list can disagree if the two differ.
            suraId = SuraHelper.suraId

            setPrefValue(
                this@VersesListActivity,
                "Last_Index_Sura",
                suraId
            )
            // initRecitationTimes needs mediaPlayerUtils from above. isExistsReciterAudio also
            // publishes the reciter's base URL and name that the play paths read.
            initRecitationTimes()
            isExistsReciterAudio()
            showTitle(appBar)
        } catch (e: Exception) {
            Log.v("today8", "1st exception: " + e.message)
            e.printStackTrace()
        }
        // Runs for 35,998,000 ms, just under ten hours, with one-second ticks that pick up
        // finished sequential tracks.
        countDownTimer = MalibuCountDownTimer(35998000, 1000)
        countDownTimer?.start()
        // Runs outside the try, so the player views are found even if setup failed.
        initializeVerseByVersePlayer()

        com.dorrovia.utils.Utils.initArabicBanglaFontSize(activity)
        // If the try failed before versesItems was created, it is still null and nothing loads.
        loadDataWithCondition(binding)
        showEdge(true)
        // The downloader reports label and icon changes through these hooks. The icon update is
        // skipped until ivPlayVerseByVerse exists, but the panel hook assumes view_play_verses was
        // found.
        downloader?.setPlayIconChangeInterface { text ->
            tvPlayVerseByVerse?.text = text
            if (ivPlayVerseByVerse != null) {
                ivPlayVerseByVerse!!.setBackgroundResource(R.drawable.quran_ic_play)
            }
        }
        downloader?.setPlayViewInterface {
            view_play_verses!!.visibility = View.GONE
        }

        binding.loadThemeColor()
        wordWordQuranAutoPrompt()
        binding.initAndLoadBottomNav()
        binding.run {
            setCoordinatorLayoutBehavior()
        }
        // isMuslimBanglaApp is run only when the Bangla language is active.
        if (isBanglaLanguage())
            this@VersesListActivity.isMuslimBanglaApp()


        // will show dialog for selecting start up translation (if first time running the app)
        if (getBooleanPrefValue(
                this@VersesListActivity,
                "key_will_show_translation_dialog_at_launch",
                true)
        ) {
            // The flag is cleared before the dialog opens, so it appears on the first launch only,
            // even if the user dismisses it.
            setPrefValue(
                this@VersesListActivity,
                "key_will_show_translation_dialog_at_launch",
                false)
            translatorChangeDialog(true)
        }

        // The system back gesture only closes the drawer or finishes. The toolbar's up arrow
        // instead goes through afterBackPressed, which also stops audio first.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }else{
                finish()
            }
        }

    }

    // Captures the app bar's scroll flags and the bottom sheet's behavior before setBehaviour can
    // clear them, then applies the saved expand/collapse preference. It must run before any
    // setBehaviour(false); otherwise the captured values would already be 0 and null.
    private fun setCoordinatorLayoutBehavior() {
        val binding = binding

        val appBarParams = binding.appBar.appBar.layoutParams as AppBarLayout.LayoutParams
        appbarScrollFlags = appBarParams.scrollFlags

        val bottomParams = binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams
        bottomBehavior = bottomParams.behavior

        // Remember the lowest position the bottom bar has reached
        binding.bottomSheetLayout.onSizeChanged {
            if (bottomBarY < binding.bottomSheetLayout.y) bottomBarY =
                binding.bottomSheetLayout.y

            Log.d("VERSES", "bottomBarY: $bottomBarY")
        }

        setBehaviour(canExpandCollapse())
    }

    // true restores the captured scroll flags and bottom behavior; false sets the flags to 0 and
    // the behavior to null, which pins both bars in place. In both cases the sheet is moved to
    // bottomBarY and a layout is requested.
    fun setBehaviour(expand: Boolean) {
        val binding = binding

        with(binding.appBar.appBar.layoutParams as AppBarLayout.LayoutParams) {
            scrollFlags = if (expand) appbarScrollFlags else 0
        }
        binding.appBar.appBar.requestLayout()

        with(binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams) {
            behavior = if (expand) bottomBehavior else null
        }
        binding.bottomSheetLayout.y = bottomBarY
        binding.bottomSheetLayout.requestLayout()
    }

    // Reads the stored choice, false by default. setExpandCollapse only stores it, so a caller
    // must also call setBehaviour for it to take effect.
    fun canExpandCollapse() = Utils.getBoolean(activity, "can_expand_collapse", false)

    fun setExpandCollapse(canExpandCollapse: Boolean) {
        com.dorrovia.utils.Utils.putBoolean(activity, "can_expand_collapse", canExpandCollapse)
    }

    /**
     * Loads the bottom navigation bar
     */
    private fun QuranVerseslist2Binding.initAndLoadBottomNav() {
        // The first BottomClickedParams holds the regular actions; the Tafsir action opens details
        // for the most visible verse, scrolled to the top. The second set supplies only a
        // word-by-word action, which opens the language selector when words.db exists and
        // otherwise does nothing.
        loadBottom(
            BottomHelperParams(
                context,
                colorUtils!!,
                colorModel!!,
                drawableUtils!!
            ),
            BottomClickedParams(
                onAudioClicked = {
                    playAudioWithoutTranslation()
                }, onTafsirClicked = {
                    ayahDetails(mostVisiblePosition, "SCROLL_TO_TOP")
                }, onWordWordQuranClicked = {
                    showWordByWordPopup()
                }, onSearchClicked = {
                    onSearchClicked()
                }, onAutoScrollClicked = {
                    addAutoScroll()
                }, onMoreClicked = {
                    openMoreDialog()
                }),
            BottomClickedParams(
                onWordWordQuranClicked = {
                    if (wordByWordDbFile?.exists() == true) openLanguageSelector() else null
                })
        )
    }

    // When word-by-word display is on, a popup offers two choices: position 0 changes the language
    // and position 1 turns the display off. When it is off, the toggle runs directly, downloading
    // the database first if it is missing.
    private fun showWordByWordPopup() {
        if (Utils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)) {
            val titles = listOf(
                Constants.localizedString.changeLanguage,
                Constants.localizedString.withoutWordByWordQuran
            )
            showPopup(
                context,
                binding.root,
                binding.quranBottomBar.ivWordByWord,
                colorUtils,
                colorModel,
                drawableUtils,
                titles
            ) { position ->
                when (position) {
                    0 -> openLanguageSelector()
                    1 -> onWordByWordQuranClicked()
                }
            }
        } else {
            onWordByWordQuranClicked()
        }
    }

    // Languages come from quranDbAccessor, or an empty list if it is not yet created. A choice is
    // saved and the word list is reloaded into the current adapter.
    private fun openLanguageSelector() {
        WordByWordLanguageDialog(
            colorUtils!!,
            colorModel!!,
            drawableUtils!!,
            getWordByWordLanguage(),
            quranDbAccessor?.getLanguages() ?: emptyList()
        ) { lang ->
            setWordByWordLanguage(lang)
            loadWordListAdapter()
        }.show(supportFragmentManager, null)
    }

    // Toggles WILL_SHOW_WORD_BY_WORD_QURAN. The label shows what the next tap will do, so turning
    // the display off shows the "with" text and the plain icon. A missing words.db sends the tap
    // to the download instead.
    private fun onWordByWordQuranClicked() {
        when {
            wordByWordDbFile?.exists() == true -> {
                val willShowWordByWordQuran =
                    Utils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)

                if (willShowWordByWordQuran) {
                    Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)
                    binding.quranBottomBar.tvWordByWord.text =
                        Constants.localizedString.withWordByWordQuran

                    if (willShowColorfulImage)
                        binding.quranBottomBar.ivWordByWord.setImageFromAsset(
                            context,
                            "images/quran_colorful/ic_q_colorful_word_word.png"
                        )
                    else
                        binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                } else {
                    Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", true)
                    binding.quranBottomBar.tvWordByWord.text =
                        Constants.localizedString.withoutWordByWordQuran

                    if (willShowColorfulImage)
                        binding.quranBottomBar.ivWordByWord.setImageFromAsset(
                            context,
                            "images/quran_colorful/ic_q_colorful_word_word_off.png"
                        )
                    else
                        binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
                }
                loadWordListAdapter()
            }
            else -> {
                downloadWordWordQuranDataBase()
            }
        }

    }

    // Needs network; offline, only a toast appears. After the download, the click listener updates
    // the label and icon, then afterUnzip turns word-by-word on and sets the "without" label and
    // the off icon.
    private fun downloadWordWordQuranDataBase() {
        if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            WordWordQuranDownload(activity, MyClickListener {
                binding.quranBottomBar.tvWordByWord.text =
                    Constants.localizedString.withWordByWordQuran
                if (willShowColorfulImage)
                    binding.quranBottomBar.ivWordByWord.setImageFromAsset(
                        context,
                        "images/quran_colorful/ic_q_colorful_word_word.png"
                    )
                else
                    binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                afterUnzip()
            }).downloadWordWordQuranWithDialog()
        } else com.dorrovia.utils.Utils.showToast(
            activity, Constants.localizedString.checkInternet, Toast.LENGTH_LONG
        )
    }

    /**
     * show search activity
     */
    fun onSearchClicked() {
        startActivity(Intent(activity, SearchDetailsActivity::class.java))
    }

    /**
     * Opens the more dialog
     */
    private fun openMoreDialog() {
        // The dialog object is created once and reused for later opens.
        Log.d("VersesListActivity", "openMoreDialog: called")

        getFullSuraDialogMore()!!.initSettingsDialog(activity, colorUtils!!, colorModel!!, drawableUtils!!, suraId)
    }


    // The built-in title is hidden because toolbarTitle shows the sura name. A tap on the toolbar
    // opens go-to-verse, starting from the first visible verse, but only once verses have loaded.
    // The up arrow runs afterBackPressed.
    private fun QuranAppBarBinding.initActionBar() {
        setSupportActionBar(appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            drawableUtils!!.getToolbarLeftArrow(activity as Activity, colorModel!!)?.let {
                setHomeAsUpIndicator(it)
            }
        }

        appBar.setOnClickListener {
            if (versesItems!!.isNotEmpty())
                dialog = GoToVerse(
                    activity,
                    dialog,
                    colorModel!!,
                    drawableUtils!!,
                    versesItems!!.size,
                    lastReadPosition,
                    IntegerScrollListener(this@VersesListActivity)
                ).goTo()
        }
        appBar.setNavigationOnClickListener {
            afterBackPressed()
        }
    }

    private fun QuranVerseslist2Binding.loadThemeColor() {
        val appBar = this.appBar
        val quranScrollLayout = this.quranScrollLayout

        // With no color model, nothing is recolored.
        colorModel?.run {

            val toolbarBgColor = toolbarColorInt
            val toolbarTitle = toolbarTitleColorInt
            val bottomNavColor = backgroundColorfulTitleColorInt

            layoutParent.setBackgroundColor(backgroundColorInt)
            rvSura.setBackgroundColor(backgroundColorInt)

            appBar.appBar.setBackgroundColor(toolbarBgColor)
            appBar.toolbarTitle.setTextColor(toolbarTitle)

            bottomSheetLayout.setBackgroundColor(backgroundColorInt)
            bottomCardView.setCardBackgroundColor(backgroundColorInt)

            quranScrollLayout.scrollLayout.setBackgroundColor(backgroundColorInt)

            with(quranScrollLayout) {
                scrollPlay.setImageTintColor(bottomNavColor)
                scrollAdd.setImageTintColor(bottomNavColor)
                scrollMinus.setImageTintColor(bottomNavColor)
                scrollClose.setImageTintColor(bottomNavColor)
                scrollSpeedText.setTextColor(bottomNavColor)
            }
        }
    }

    // The swipe-back edge is one fifth of the width, or none at all. Per-verse playback turns it
    // off, and completion turns it back on.
    fun showEdge(edge: Boolean) {
        if (edge) setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH) else setEdgeLevel(
            SwipeBackLayoutAppCompat.EdgeLevel.NO_EDGE
        )
    }

    private fun initializeVerseByVersePlayer() {
        view_play_verses = findViewById(R.id.play_verses)
        ivBackward = findViewById(R.id.backward)
        ivForward = findViewById(R.id.forward)
        ivPlay = findViewById(R.id.play)
        ivStop = findViewById(R.id.stop)
    }

    // Paired with the false call in onPause, so screenDisplayOnOff is switched on only while the
    // screen is in front.
    override fun onResume() {
        super.onResume()
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, true)
    }

    // Stops verse playback first. After a new reciter is picked, the availability flags and
    // reciter globals are refreshed.
    fun changeQariClicked() {
        stopVerseByVersePlaying()
        reciterSelectionDialog?.setOnDataChangedListener {
            isExistsReciterAudio()
        }
        reciterSelectionDialog?.checkBoxListDialog()
    }

    // Switches on the recitation-mode preference, opens SuraDetailsActivity for the same sura and
    // closes this screen.
    fun readingMode() {
        val intent = Intent(this, SuraDetailsActivity::class.java)
        com.dorrovia.utils.Utils.putBoolean(
            context,
            com.dorrovia.tos.common.Constants.TELWAT_MODE_IS_ON, true
        )
        Log.v("today5", "suraID: $suraId")
        intent.putExtra("suraID", suraId)
        startActivity(intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        com.dorrovia.utils.Utils.menuIconColor(menu.findItem(R.id.search), toolbarTitleColor)

        return true
    }

    // Every item, search included, also goes to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == R.id.search) {
            onSearchClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    // The list passed back is not used here. loadData reloads every verse, and loadVersesItems
    // reads the chosen translators afresh.
    fun translatorChangeDialog(willShowStyle: Boolean = false) {
        val chooseTranslator = ChooseTranslator(
            activity,
            dialog,
            colorModel!!,
            drawableUtils!!,
            willShowStyle,
            object : TranslatorsPassListener {
                override fun getTranslators(translators: ArrayList<Translator>) {
                    loadData(binding)
                }
            })

        dialog = chooseTranslator.showTranslatorDialog(getQuranDbAccessor()!!)

    }

    // A bottom-aligned dialog with two seek bars. FLAG_DIM_BEHIND is set with dimAmount 0, so the
    // content behind is not darkened.
    fun setFontSize() {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.quran_dialog_font_size)
        dialog!!.setCancelable(true)

        val backgroundColorInt = colorModel!!.backgroundColorInt
        val accentColor = colorModel!!.backgroundColorfulTitleColorBoldInt
        val textColor = colorModel!!.backgroundTitleColorBoldInt

        val linearLayout: LinearLayout = dialog!!.findViewById(R.id.dialogFontSize)
        linearLayout.background = drawableUtils!!.getDrawable(
            backgroundColorInt, 0f, accentColor, 1
        )

        val textSize: TextView = dialog!!.findViewById(R.id.tv_arabic_font_size)
        textSize.text = Constants.localizedString.arabicFont
        textSize.setTextColor(textColor)

        val bangla: TextView = dialog!!.findViewById(R.id.tv_bangla_font)
        bangla.text = Constants.localizedString.nativeFont
        bangla.setTextColor(textColor)

        val window: Window = dialog!!.window!!
        val wlp = window.attributes
        wlp.y = 0
        wlp.dimAmount = 0f
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = wlp

        val arabicSeekBar: SeekBar = dialog!!.findViewById(R.id.seekBar_ar)
        val banglaSeekBar: SeekBar = dialog!!.findViewById(R.id.seekBar_bn)
        // Initial progress is set before the listeners are attached, so opening the dialog writes
        // nothing to preferences.
        setTextSize(arabicSeekBar, banglaSeekBar)

        dialog!!.show()

    }

    // Progress maps to size as progress + 10. A missing preference reads as -1 and gives the
    // defaults: progress 20 for Arabic (size 30) and progress 7 for Bangla (size 17).
    private fun setTextSize(seekBarAr: SeekBar, seekBarBn: SeekBar) {

        // if there is no data
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) seekBarAr.progress =
            20 else seekBarAr.progress =
            Utils.getMyInt(activity, "arabic_font_progress")

        // The preference key is spelled bangla_fndoont_progress here and in the listener, and both
        // spellings must match.
        if (Utils.getMyInt(activity, "bangla_fndoont_progress") == -1) seekBarBn.progress =
            7 else seekBarBn.progress =
            Utils.getMyInt(activity, "bangla_fndoont_progress")

        // Each change removes both keys, writes the raw progress and the derived size again, and
        // refreshes the adapter so the rows redraw at once.
        seekBarAr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0
            override fun onProgressChanged(
                seekBar: SeekBar,
                progresValue: Int,
                fromUser: Boolean
            ) {
                // For example, progress 20 gives size 30.
                progress = progresValue + 10

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                val editor = sharedPreferences.edit()

                editor.remove("arabic_font_progress").remove("arabic_font_size")
                editor.apply()
                com.dorrovia.utils.Utils.putInt(activity, "arabic_font_progress",
                    seekBar.progress)
                com.dorrovia.utils.Utils.putInt(activity, "arabic_font_size", progress)

                adapter?.notifyDataSetChanged()

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        seekBarBn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0
            override fun onProgressChanged(
                seekBar: SeekBar,
                progresValue: Int,
                fromUser: Boolean
            ) {
                progress = progresValue + 10

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                val editor = sharedPreferences.edit()

                editor.remove("bangla_fndoont_progress").remove("bangla_font_size")
                editor.apply()

                com.dorrovia.utils.Utils.putInt(activity, "bangla_fndoont_progress",
                    seekBar.progress)
                com.dorrovia.utils.Utils.putInt(activity, "bangla_font_size", progress)

                adapter?.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun playAudioWithTranslation() {
        Log.d("VersesListActivity", "playAudioWithTranslation: called")
        // Clears the reciter timings, since translated audio is a single sura file without
        // per-verse timings.
        clearReciterTimeStamps()
        // Network is checked before anything else, so this path does nothing offline even when the
        // file is cached.
        if (Utils.isNetworkAvailable(activity)) {
            Log.d("VersesListActivity", "playAudioWithTranslation: called")
            stopMyMediaController()
            dialog?.dismiss()

            stopVerseByVersePlaying()
            Log.d("VersesListActivity", "playAudioWithTranslation: " + RecitationManager.reciterName)

            // If no reciter is chosen yet, the selection dialog opens, and playback starts from
            // its change listener once one is picked.
            if (RecitationManager.reciterName.isNotEmpty()) {
                myMediaController.setIsVersebyVersePlay(false)
                playingAllAudio(index, isProgressShowing, true)
            } else {
                reciterSelectionDialog?.setOnDataChangedListener {
                    isExistsReciterAudio()
                    myMediaController.setIsVersebyVersePlay(false)
                    playingAllAudio(index, isProgressShowing, true)
                }
                reciterSelectionDialog?.checkBoxListDialog()
            }

        } else {
            utils?.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_LONG)
        }
    }

    private fun playAudioWithoutTranslation() {
        // Returns early, after a toast, when isExistsReciterAudio found no full-sura audio for
        // this reciter.
        if (!whenFullSuraAudioNotFound()) {
            dialog?.dismiss()
            stopMyMediaController()
            if (RecitationManager.reciterName.isNotEmpty()) {
                myMediaController.setIsVersebyVersePlay(false)
                playingAllAudioWithoutTranslation()
            } else {
                reciterSelectionDialog?.setOnDataChangedListener {
                    isExistsReciterAudio()
                    myMediaController.setIsVersebyVersePlay(false)
                    playingAllAudioWithoutTranslation()
                }
                reciterSelectionDialog?.checkBoxListDialog()
            }
        }
    }

    // Built once from the hidden layout with the sura title. It stays GONE except while a share
    // photo is being captured.
    internal val quranShareableToolbar: ViewGroup by lazy {
        binding.invisibleQuranLayout.setQuranInvisibleLayout(
            activity,
            colorModel!!,
            getToolbarTitleText() ?: ""
        )
    }

    // Returns true after showing a toast when the reciter has no verse-by-verse audio for this
    // sura, so the caller stops there.
    private fun whenVerseByVerseAudioNotFound(): Boolean {
        if (!willPlayVerseByVerse) {
            val text = String.format(
                Constants.localizedString.getAyatAyatAudioNotFound(),
                RecitationManager.reciterName,
                getSurahName()
            )
            utils!!.showToast(activity, text, Toast.LENGTH_LONG)
            return true
        }
        return false
    }

    // The full-sura counterpart: it returns true after a toast when that audio is missing.
    private fun whenFullSuraAudioNotFound(): Boolean {
        if (!willPlayFullSura) {

            val text = String.format(
                Constants.localizedString.getFullSuraAudioNotFound(),
                RecitationManager.reciterName,
                getSurahName()
            )
            utils!!.showToast(activity, text, Toast.LENGTH_LONG)
            return true
        }
        return false
    }

    // Publishes the selected reciter's base URL and localized name into globals, then resets both
    // availability flags to true. Online, UrlCheck can lower them; the flags reflect the checks
    // only once its listeners have reported back.
    private fun isExistsReciterAudio() {
        val selectedReciter = RecitationManager().getSelectedReciter(this)
        RECITER_URL_without_translation = selectedReciter.apiAudioBaseUrl
        RecitationManager.reciterName =
            if (Constants.LANGUAGE_CODE == "bn") selectedReciter.nameBn else selectedReciter.name

        willPlayVerseByVerse = true
        willPlayFullSura = true
        if (Utils.isNetworkAvailable(activity)) {
            val isExistsUrl = UrlCheck()
            isExistsUrl.checkVerseByVerseUrl(suraId, object : BoolListener {
                override fun isExists(isExists: Boolean) {
                    willPlayVerseByVerse = isExists
                }
            })

            isExistsUrl.checkFullSuraUrl(suraId, object : BoolListener {
                override fun isExists(isExists: Boolean) {
                    willPlayFullSura = isExists
                }
            })
        }
    }

    private fun stopVerseByVersePlaying() {
        // With play-all on, this branch only hides the player panel and resets the menu label.
        // Otherwise it stops every player and clears the play-all flag.
        if (isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            menuNameOne =
                if (isBanglaFontSupported) Constants.localizedString
                    .getPlayVerseByVerse() else Constants.localizedString.getPlayVerseByVerse()
        } else {
            menuNameOne = "Play verse by verse"
            dismissProgress()
            isAllPause = isAllPause.not()
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            isEnableAllplay = false
        }
    }

    override fun onDestroy() {
        val binding = binding
        // The full-sura download is cancelled before super.onDestroy; the timer is cancelled after
        // it, so neither keeps working against a destroyed screen.
        cancelAudioWithoutTranslationDownloader()
        super.onDestroy()

        countDownTimer!!.cancel()
        if (binding.drawerLayout.isDrawerOpen(binding. leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        }
        // The stop calls below check for null, so running them more than once is harmless.
        if (isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            menuNameOne =
                if (isBanglaFontSupported) Constants.localizedString
                    .getPlayVerseByVerse() else "Play verse by verse"
            dismissProgress()
            isAllPause = isAllPause.not()
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            isEnableAllplay = false
        }

        Log.i("DREG", "Back Pressed")
        stopPlaying()
        stopPlayingAll()
        if (dp != null) {
            dp!!.cancel(true)
        }
        this.finish()
        menuNameOne =
            if (isBanglaFontSupported) Constants.localizedString
                .getPlayVerseByVerse() else "Play verse by verse"
        dismissProgress()
        isAllPause = isAllPause.not()
        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        isEnableAllplay = false

    }


    private fun showTitle(appBarBinding: QuranAppBarBinding) {
        appBarBinding.toolbarTitle.text = getToolbarTitleText()
    }

    private fun getToolbarTitleText(): String? {
      // Returns the trimmed sura name, or null when the database has no name for suraId.
      return  getHafiziQuranDbAccessor()!!.getSuraNameById(suraId).let {
          if (isBanglaFontSupported) it?.trim() else it?.trim()?.trim()
        }
    }

    private fun loadDataWithCondition(binding: QuranVerseslist2Binding) {
        if (versesItems != null) {
            // Loads only while the list is empty; a list that is already filled is kept.
            if (versesItems?.size == 0) {
                loadData(binding)
            }
        }
    }

    private fun loadData(binding: QuranVerseslist2Binding) {
        // The spinner is tinted with the colorful title color and shown until the adapter is
        // attached.
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            colorModel!!.backgroundColorfulTitleColorInt,
            PorterDuff.Mode.MULTIPLY
        )
        // Verses are read on a plain thread, and the adapter is built on the UI thread, because
        // views can only be touched there.
        Thread(Runnable {
            loadVersesItems()
            runOnUiThread(Runnable {
                // indexLast becomes the verse count; the sequential player uses it as its last
                // ayah.
                indexLast = versesItems!!.size
                if (isBanglaFontSupported) {
                    menuNameOne = Constants.localizedString.getPlayVerseByVerse()
                } else {
                    menuNameOne = "Play verse by verse"
                }

                // An exception while building or attaching the adapter is swallowed, and the
                // spinner stays visible.
                try {
                    setAdapter()
                    Log.v("today9", "ekhan thekei kaaj hoy")
                    binding.rvSura.setAdapter(adapter)
                    setListViewPosition(context)
                    binding.progressBar.visibility = View.GONE
                } catch (e: Exception) {

                }

            })
        }).start()
    }

    private fun setListViewPosition(context: Context) {
        // Restores the saved auto-scroll speed; the current value is the fallback when none is
        // saved.
        scrollSpeed = getInt(context, KEY_SCROLL_SPEED, scrollSpeed)
        // key_verses_id is 1-based; -1 means no id was passed.
        val versesId = if (bundle != null) {
            if (bundle!!.containsKey("key_verses_id")) {
                bundle!!.getInt("key_verses_id")
            } else {
                -1
            }
        } else {
            -1
        }

        if (bundle != null && bundle!!.containsKey("key_verses_id")) {
            if (versesId != -1) {
                // For example, verse id 5 scrolls to position 4.
                rvSuraLayoutManager.scrollToPosition(versesId - 1)
            } else {
                rvSuraLayoutManager.scrollToPositionWithOffset(
                    getInt(
                        context,
                        suraId.toString() + "POSLISTVIEW"
                    ), getInt(context, suraId.toString() + "POSLISTVIEWTOP")
                )
            }
        } else {
            // Without an id, the first visible position and top offset saved by onPause for this
            // sura are restored.
            val position = getInt(context, suraId.toString() + "POSLISTVIEW")
            val top = getInt(context, suraId.toString() + "POSLISTVIEWTOP")
            rvSuraLayoutManager.scrollToPositionWithOffset(position, top)
        }

        // A share request uses the verse id; with no id, actionShare ignores it.
        if (bundle != null && bundle!!.containsKey("key_share_dua_or_verse")) {
            actionShare(versesId, "action_share")
        }

        if (bundle != null && bundle!!.containsKey("key_action")) {
            val action = bundle!!.getString("key_action")
            if (!TextUtils.isEmpty(action)) {
                if (action == "action_bookmark") {
                    actionShare(versesId, action)
                } else if (action == "action_share") {
                    actionShare(versesId, action)
                }
            }
        }

    }

    private fun actionShare(versesId: Int, action: String?) {
        // Converts the 1-based id to a position. No id gives -1, which does nothing, and only the
        // share action acts.
        val position = versesId - 1
        when {
            position < 0 -> {
            }
            action == "action_bookmark" -> {}
            action == "action_share" -> {
                shareVerse(position)
            }
            else -> {
            }
        }
    }

    fun copyVerse(position: Int) {
      // The text is the verse, its translation and details, and the source line, copied as plain
      // text.
      val textToCopy = getSharableVerse(position)
          (context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
              .setPrimaryClip(ClipData.newPlainText("article", textToCopy))
          utils!!.showToast(context, "Verse copied to clipboard.", Toast.LENGTH_LONG)
    }
    // Joins the chosen translations with the verse's commentary details from
    // VersesViewHolderHelper, then wraps them with the Arabic text and the source line.
    private fun getSharableVerse(position: Int): String {
        val verse = versesItems!![position]
        val verseId = verse.verse_id
        val  spannableVerseDetails = VersesViewHolderHelper(
            activity,
            quranDbAccessor,
            tafsirTawzihulDb,
            suraId.toString(),
            verseId,
            colorModel!!,
            colorUtils!!,
            drawableUtils!!
        ).details
        val translation =
            mTrans.getTranslationText(
                versesItems!![position].translationList,
                choosedTranslators!!,
                colorModel!!.backgroundTitleColorLightInt
            )
        translation.append(spannableVerseDetails)
        // This call stops any playback and refreshes the list before the text is built.
        return getSharableVerse(position, translation)
    }

    fun shareVerse(position: Int) {
        val decoratedText = getSharableVerse(position)
        activity.shareText(decoratedText)
          }


    fun shareVersePhoto(itemView: View): Unit {
        // A new share cancels the previous job; a cancelled job does not reach its step that hides
        // the toolbar.
        bitmapSSJob?.cancel()
       quranShareableToolbar.visibility = View.VISIBLE
        // Gone until now, the toolbar has no size before the next layout pass: it is laid out
        // here, at the row's width, so that the capture below draws it.
        quranShareableToolbar.measure(
            View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Lays the toolbar out at its measured size, so getViewBitmap below has pixels to draw.
        quranShareableToolbar.layout(0, 0, quranShareableToolbar.measuredWidth,
            quranShareableToolbar.measuredHeight)
        // The row gets the theme background so the captured bitmap is opaque where the row draws
        // nothing.
        itemView.setBackgroundColor (colorModel!!.backgroundColorInt)
        // Both captures happen on the main thread before the coroutine starts; only combining,
        // saving and sharing run later.
        val bitmap1 = quranShareableToolbar.getViewBitmap()
        val bitmap2 = itemView.getViewBitmap()
        bitmapSSJob = lifecycleScope.launch(Dispatchers.IO) {
            // Both views are laid out (the row is shown, the toolbar laid out above), so each has
            // a bitmap.
            val combinedBitmap = combineImages(bitmap1!!, bitmap2!!)
            // The combined image is saved on the IO dispatcher; the share sheet opens back on
            // Main.
            val uri = combinedBitmap.getImageUri(activity)
            withContext(Dispatchers.Main) {
                shareImage(activity, uri)
                 // The toolbar is hidden again only after the share sheet has been asked to open.
                 quranShareableToolbar.visibility = View.GONE
            }
        }
    }

     internal fun combineImages(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        // The width is the wider of the two bitmaps, and the height is their sum. For example,
        // 1080×150 and 1000×600 give 1080×750.
        val width = if (firstBitmap.width >
            secondBitmap.width
        ) firstBitmap.width else secondBitmap.width
        val height = firstBitmap.height+ secondBitmap.height
        val combinedBitmap =Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combinedBitmap)
        // The toolbar is drawn at the top and the row directly below it. Areas neither bitmap
        // covers stay transparent, because a new ARGB_8888 bitmap starts transparent.
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)
        canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
        return combinedBitmap
    }



    fun report(position: Int) {
        // Does nothing when no report callback is registered.
        reportQuranCallback()?.let { callback->
        val verse = versesItems!![position]
            callback.reportQuran(verse,getSurahName())
        }
    }

    /**
     * Builds the share text: the Arabic verse, the given text, and the sura name with the verse number.
     */
    private fun getSharableVerse(position: Int, text: SpannableStringBuilder): String {
        // Kill any running playback before sharing
        stopPlaying()
        stopPlayingAll()

        // With index back at -1, the refresh redraws every row without a playing state.
        index = -1
        adapter!!.notifyDataSetChanged()

        val verse = "${versesItems!![position].arabic_content}\n"
        // The source line is the sura name, then the verse id in localized digits.
        val fromWhere = "—${getSurahName()} - ${com.dorrovia.utils.Utils.getLocalizedNumber(versesItems!![position].verse_id)}"

        // trimIndent runs on the interpolated result, so the common indent it removes is measured
        // over the verse and translation lines too.
        return """
          $verse
          $text
          $fromWhere
          """.trimIndent()
    }


    fun getSurahName(): String {
        // A blank cached name is looked up again on each call until the database returns a
        // non-blank one.
        if (sura_name.isNullOrBlank()) {
            sura_name = getHafiziQuranDbAccessor()?.getSuraNameById(suraId)
        }
        return sura_name?.trim() ?: ""
    }



    private fun openRangeSelectorDialog(onConfirm: (Int, Int, Int, Boolean, Boolean) -> Unit) {
        // The range dialog starts at the most visible verse, shown 1-based; for example, position
        // 4 starts at ayah 5.
        val start = mostVisiblePosition

        // Nothing opens while the list is empty or the position is out of range.
        if (versesItems.isNullOrEmpty() || start < 0 || start >= versesItems!!.size) return

        DialogAyahRangeSelector(
            starting = start + 1,
            totalAyah = versesItems!!.size,
            onConfirm
        ).show(supportFragmentManager, null)
    }



    private fun playingAllAudioWithoutTranslation() {

        // onConfirm receives the start ayah, end ayah, repeat count, a download flag and a Bangla
        // flag. The download flag is not used here.
        openRangeSelectorDialog { startAyah, endAyah, repeat, needDownloadFile, needBanglaTranslation ->
            Log.d("VersesListActivity", "playingAllAudioWithoutTranslation: ${startAyah} ${endAyah} $repeat, withBangla: $needBanglaTranslation")

            val suraName = getSurahName()

            // Carries the range and repeat count to setRecitationTimes once the audio is ready.
            val rangeInfo = RangeInfo(suraId, suraName, startAyah, endAyah, repeat)

            // Check if Bangla translation is needed
            if (needBanglaTranslation) {
                Log.d("VersesListActivity", "User selected: Play WITH Bangla Translation")


                // The web path is taken only when the Bangla translation is both requested and
                // available; otherwise the flow falls back to plain recitation.
                checkBanglaTranslationAvailable(suraId) { hasBanglaTranslation ->


                    Log.d("BanglaQuranAudioCheck", "hasBanglaTranslation:- $hasBanglaTranslation")

                    if (hasBanglaTranslation) {
                        // Passes a web address built from suraId to the webview callback, if one
                        // is registered, instead of playing locally.
                        webviewCallback()?.goToWebview("https://quran-web.example/quran/sura/$suraId?ayat=1&bangla_audio=true&arabic_audio=true")

                    } else {
                        Log.d("VersesListActivity", "User selected: Play WITHOUT Bangla Translation")

                        // The reciter timing database is downloaded or refreshed, and the timings
                        // are reloaded on the UI thread when it is ready.
                        getReciterHelper()?.downloadReciterTimeDb { runOnUiThread { initRecitationTimes() } }
                        reciterSelectionDialog?.initReciterData()
                        val selectedReciter = RecitationManager().getSelectedReciter(this)
                        val verse_Id = Utils.getThreeDigits(suraId)
                        val audioFileName = Utils.getThreeDigits(suraId) + ".mp3"
                        val url = selectedReciter.apiAudioBaseUrl + audioFileName

                        // These globals describe the current full-sura file for other components
                        // that read Constants.
                        com.dorrovia.tos.common.Constants.folderName = selectedReciter.audioFolder
                        com.dorrovia.tos.common.Constants.AudiofileName = audioFileName
                        com.dorrovia.tos.common.Constants.fileName = audioFileName
                        com.dorrovia.tos.common.Constants.fileUrl = url

                        val folderName = selectedReciter.audioFolder
                        val fileToSave = File(folderName, audioFileName)

                        // An existing file plays at once: the range timings are loaded first, then
                        // the verse player is stopped so that only MediaPlayerUtils plays.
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

                            // The bottom bar's cancel action cancels this download through the
                            // stored downloader.
                            with(audioDownloadHelper) { downloadContainer.initDownloadHelper {
                                cancelAudioWithoutTranslationDownloader() } } // On cancel listener

                            // Create callback
                            val callback = object : Callback {
                                override fun onProgressUpdate(progress: Int) {
                                    with(audioDownloadHelper) { downloadContainer.updatingProgress(progress) }
                                }

                                override fun onProcessComplete() {
                                    with(audioDownloadHelper) { downloadContainer.afterCompleteDownload() }
                                    setRecitationTimes(rangeInfo)
                                    stopMyMediaController()
                                    mediaPlayerUtils.play(verse_Id!!, fileToSave.toString(), audioFileName, false)
                                }

                                override fun onProcessCancelled() {
                                    with(audioDownloadHelper) { downloadContainer.onDownloadError() }
                                }

                                // An already present file is treated like a finished download, so
                                // it plays the same way.
                                override fun onExists() = onProcessComplete()
                            }

                            // Start download
                            val downloader = FileDownloaderCallbacksBackground(activity, apiAudioBaseUrl, path, verse_Id!!, ".mp3", "QuranAudioWithoutTranslation", callback)
                            // Stored so that cancel and onDestroy can reach it.
                            audioWithoutTranslationDownloader = downloader
                            downloader.downloadData()


                        } else {
                            // Offline with no file, the panel is hidden and a no-internet toast is
                            // shown.
                            view_play_verses!!.visibility = View.GONE
                            utils!!.showToast(
                                    Constants.localizedString.checkInternet,
                                    context
                                )
                        }
                    }
                }
            } else {
                // The path without Bangla translation. It repeats the same steps: load from disk
                // if present, download if online, otherwise show a toast.
                Log.d("VersesListActivity", "User selected: Play WITHOUT Bangla Translation")

                getReciterHelper()?.downloadReciterTimeDb { runOnUiThread { initRecitationTimes() } }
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

                // The file is the sura's mp3 inside the reciter's audio folder.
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

                    with(audioDownloadHelper) { downloadContainer.initDownloadHelper {
                        cancelAudioWithoutTranslationDownloader() } } // On cancel listener

                    // Create callback
                    val callback = object : Callback {
                        override fun onProgressUpdate(progress: Int) {
                            with(audioDownloadHelper) { downloadContainer.updatingProgress(progress) }
                        }

                        // Download progress moves to the completed state before the range is
                        // applied and playback starts.
                        override fun onProcessComplete() {
                            with(audioDownloadHelper) { downloadContainer.afterCompleteDownload() }
                            setRecitationTimes(rangeInfo)
                            stopMyMediaController()
                            mediaPlayerUtils.play(verse_Id!!, fileToSave.toString(), audioFileName, false)
                        }

                        override fun onProcessCancelled() {
                            with(audioDownloadHelper) { downloadContainer.onDownloadError() }
                        }

                                // As above, an existing file counts as a completed download.
                                override fun onExists() = onProcessComplete()
                    }

                    // Start download
                    val downloader = FileDownloaderCallbacksBackground(activity, apiAudioBaseUrl, path, verse_Id!!, ".mp3", "QuranAudioWithoutTranslation", callback)
                    audioWithoutTranslationDownloader = downloader
                    // The download runs through FileDownloaderCallbacksBackground, reporting
                    // through the callback above.
                    downloader.downloadData()


                } else {
                    // Offline with no cached file, the panel is hidden and a toast is shown.
                    view_play_verses!!.visibility = View.GONE
                    utils!!.showToast(
                        Constants.localizedString.checkInternet,
                        context
                    )
                }
            }
        }
    }


// Null-safe; called by the bottom bar's cancel action and by onDestroy.
private fun cancelAudioWithoutTranslationDownloader(){
    audioWithoutTranslationDownloader?.cancelDownload()
}


    private fun initRecitationTimes() {
        // Loads this sura's reciter timings into MediaPlayerUtils; a null result from
        // getRecitationTimes is passed on unchanged.
        val reciterTimes = getReciterHelper()?.getRecitationTimes(suraId)
        mediaPlayerUtils.setReciterTimes(reciterTimes) // load rtmps to play
    }



    // Scrolls to the first ayah of the range and loads the timings with that as the last position,
    // then sets the repeat range. For example, start 5 scrolls to position 4.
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

    // With translation, it plays one sura file from the language folder and downloads it first if
    // needed. Without translation, it handles one per-ayah step of a chain:
    // DownloadFileAndPlay.onPostExecute increments index and calls back here, until index passes
    // indexLast.
    private fun playingAllAudio(position: Int, isProgressShowing: Boolean, isTranslation: Boolean) {
        val suraid: String
        val fileNameStr: String
        var url: String
        val suraId = this.suraId
        if (isTranslation) {
            suraid = Utils.getThreeDigits(suraId)
            fileNameStr = Utils.getThreeDigits(this.suraId) + ".mp3"
            url = getTranslatedAudioBaseUrl() + fileNameStr
            // The translated file lives under the language code folder, then the sura id.
            com.dorrovia.tos.common.Constants.folderName = LANGUAGE_CODE + "/" + suraid
            com.dorrovia.tos.common.Constants.AudiofileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileUrl = url
        } else {
            suraid = Utils.getThreeDigits(suraId)
            // Positions 0 and 1 both map to the first ayah's file; above that, position n names
            // file n.
            fileNameStr = if (position == 0) {
                Utils.getThreeDigits(position + 1) + ".mp3"
            } else {
                Utils.getThreeDigits(position) + ".mp3"
            }
            // The untranslated URL is the reciter base, then the sura id, then the file name.
            url = com.dorrovia.tos.common.Constants.RECITER_URL + suraid + fileNameStr
        }
        Log.d("AYAT_PLAY", "suraID: $suraid")
        Log.d("AYAT_PLAY", "fileNameStr: $fileNameStr")
        Log.d("AYAT_PLAY", "url: $url")
        Log.d("AYAT_PLAY", "folder_name: ${com.dorrovia.tos.common.Constants.folderName}")
        Log.d("AYAT_PLAY", "isTranslation: $isTranslation")
        val file = Downloader.getFile(suraid, fileNameStr, isTranslation)
        Log.d("AYAT_PLAY", "file: " + file.exists())
        val isFileExist = file.exists() && file.isFile
        // The file is played only if it exists and is a regular file; anything else goes to the
        // download branches.
        if (isFileExist) {
            if (isTranslation) {
                /* stop the verse player before handing off to MediaPlayerUtils */
                stopMyMediaController()
                // The last argument true marks the audio as translated.
                mediaPlayerUtils.play(suraid, file.toString(), com.dorrovia.tos.common.Constants.fileName, true)
            } else {
                Log.d("AYAT_PLAY", "playingAllAudio")
                Log.d("AYAT_PLAY", "suraID: $suraid")
                Log.d("AYAT_PLAY", "fileNameStr: $fileNameStr")
                Log.d("AYAT_PLAY", "url: $url")
                Log.d("AYAT_PLAY", "index: $index")
                Log.d("AYAT_PLAY", "indexLast: $indexLast")
                dismissProgress()
                // The sequential player is started only while index is below the last verse and no
                // mMediaPlayer exists.
                if (index < indexLast) {
                    dismissProgress()
                    if (mMediaPlayer == null) {
                        startMediaPlayer(false)
                    }
                }
                // Each step up to and including indexLast schedules another task, which keeps the
                // chain going. isfileexists true stops onPostExecute from starting the player a
                // second time.
                if (index <= indexLast) {
                    dp = DownloadFileAndPlay(suraid, fileNameStr, url, false, isAll = true, isTranslation = isTranslation, isfileexists = true)
                    dp!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        } else {
            if (isTranslation) {
                if (Utils.isNetworkAvailable(context)) {
                    // Removes the file name from both the URL and the destination, leaving the
                    // base URL and the folder; the downloader receives suraid and ".mp3"
                    // separately.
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
                                // The last argument true marks the downloaded audio as translated.
                                afterDownloadComplete(fileNameStr, suraid, file, true)
                            }

                            override fun onProcessCancelled() {}
                            override fun onProgressUpdate(progress: Int) {}
                            override fun onExists() {}
                        }
                    ).downloadData()
                } else {
                    view_play_verses!!.visibility = View.GONE
                    utils!!.showToast(resources.getString(R.string.no_internet_bn), context)
                }
            } else {
                // Offline in untranslated mode, nothing happens and no toast is shown.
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
                            isAll = true,
                            isTranslation = isTranslation,
                            isfileexists = false
                        )
                        println("json check six ")
                        // Set just before the task runs; DownloadFileAndPlay also sets it in its
                        // translation branch.
                        com.dorrovia.tos.common.Constants.isFrodDownload = true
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
        // The file name is stored in AudiofileName, but the name MediaPlayerUtils shows comes from
        // Constants.fileName, which the caller's path set earlier.
        com.dorrovia.tos.common.Constants.AudiofileName = fileNameStr
        stopMyMediaController()
        mediaPlayerUtils.play(suraid, file.toString(), com.dorrovia.tos.common.Constants.fileName, isTranslation)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            0 -> {
                // Request 0 needs both of its first two permissions granted before the stored play
                // request is replayed.
                if (grantResults.size > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {

                    Log.v("today", "allow kora hoise")
                    // isPause is flipped again here, as prepareAudio does before it plays.
                    isPause = !isPause
                    playingAudio(
                        pendingPosition, pendingIsProgressShowing, pendingPlayView,
                        pendingIsTranslation
                    )

                } else {
                    Log.v("today", "deny kora hoise")
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun prepareAudio(
        position: Int,
        isProgressShowing: Boolean,
        playView: ImageView,
        isTransltion: Boolean
    ) {
        // The arguments are stored first, so a later permission grant can replay this exact
        // request.
        pendingPosition = position
        pendingIsProgressShowing = isProgressShowing
        pendingPlayView = playView
        pendingIsTranslation = isTransltion
        // Each request flips isPause, so a second tap on the same verse reads as a pause.
        isPause = !isPause
        playingAudio(position, isProgressShowing, playView, isTransltion)
    }

    private fun does_ayat_exists(position: Int, isTransltion: Boolean): Boolean {
        Log.d("DREGDREG vs", "position: $position, isTransltion: $isTransltion, suraId: $suraId")
        // Checks the untranslated or translated local file for 0-based position, i.e. ayah
        // position + 1. Position 0 checks the first ayah's file.
        val suraId = Utils.getThreeDigits(suraId)
        val fileName = Utils.getThreeDigits(position + 1) + ".mp3"
        val url = com.dorrovia.tos.common.Constants.RECITER_URL
        val file = Downloader.getFile(suraId, fileName, isTransltion)
        return file.exists() && file.isFile
    }

    // Plays one verse. If the file exists, myMediaController plays it and resets the list on
    // completion; otherwise the previous task is cancelled and DownloadFileAndPlay downloads the
    // verse, then plays it.
    private fun playingAudio(
        position: Int, isProgressShowing: Boolean,
        playView: ImageView?,
        isTransltion: Boolean
    ) {
        var suraId = Utils.getThreeDigits(suraId)
        var fileName = Utils.getThreeDigits(position + 1) + ".mp3"

        var selectedReciter: Reciter = RecitationManager().getSelectedReciter(this)
        // Per-ayah paths are derived from the reciter's sura paths by replacing every "sura"
        // substring with "ayat", in both the URL and the folder.
        com.dorrovia.tos.common.Constants.RECITER_URL = selectedReciter.apiAudioBaseUrl.replace("sura", "ayat")
        com.dorrovia.tos.common.Constants.RECITER_FOLDER = selectedReciter.audioFolder.replace("sura", "ayat")
        // For example, position 4 requests the file of ayah 5 inside this sura's folder.
        val url = com.dorrovia.tos.common.Constants.RECITER_URL + suraId + fileName
        val file = Downloader.getFile(suraId, fileName, isTransltion)
        Log.d("tarikul  Downloader", "suraID=  $suraId  fileName= $fileName")
        /**
         * If the ayat file already exists, play it via myMediaController directly.
         * Otherwise, fall through to DownloadFileAndPlay so it can be fetched first.
         */
        if (file != null && file.exists() && file.isFile) {
            Log.v("today", "ret file exist kore")
            // Swipe-back is turned off while playing, and completion turns it back on.
            showEdge(false)
            /* stop the verse player before handing off to MediaPlayerUtils */
            stopMyMediaController()
            // Any sura playback in MediaPlayerUtils is stopped, so only the verse player sounds.
            mediaPlayerUtils.stop(suraId)
            // On completion, the adapter is rebuilt at indexforselection, the pause flag is
            // flipped back, the playing index is cleared and swipe-back is turned on again.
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
            // The previous task is cancelled so that two verse downloads do not overlap.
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
                // execute() runs this task on AsyncTask's serial executor, while play-all steps
                // use the thread pool.
                dp!!.execute()
            } else {
                view_play_verses!!.visibility = View.GONE
                utils!!.showToast(resources.getString(R.string.no_internet_bn), context)
            }
        }
    }

    // Each tap handles only the first matching case: stopping a playing verse player, closing the
    // drawer, or leaving play-all. Only when none applies does it stop everything and finish.
    private fun afterBackPressed() {
        val binding = binding
        if (::myMediaController.isInitialized) {
            if (myMediaController.mediaPlayer != null) {
                if (myMediaController.mediaPlayer.isPlaying) {
                    // Stopping a playing verse keeps the screen open; a second press continues to
                    // the next checks.
                    myMediaController.resetMediaPlayer()
                    return
                }
            }
        }
        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
            return
        }

        // Leaving play-all restores the swipe edge and stays on this screen.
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
        // The cleanup after finish() still runs, since finish only schedules the close.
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
        // Releases the player only while it is playing; a paused player is kept.
        if (myMediaController.mediaPlayer != null) {
            if (myMediaController.mediaPlayer.isPlaying) {
                myMediaController.mediaPlayer.stop()
                myMediaController.mediaPlayer.release()
                myMediaController.mediaPlayer = null
            }
        }
    }



    // Stops every audio path, then saves the first visible position, its top offset and the scroll
    // speed under this sura's keys, so setListViewPosition can restore them.
    override fun onPause() {
        super.onPause()
        println("verseslist activity called")
        something()
        stopMediaPlayer()
        stopBismillahMediaPlayer()
        releaseMediaPlayer(bismillahMediaPlayer)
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
            // The untranslated chain restarts from 1 after a pause.
            index = 1
            isProgressShowing = true
            isEnableAllplay = false
        }
        // Setting the flag true makes stopVerseByVersePlaying take its first branch, which only
        // hides the panel and resets the label; the flag is left true.
        isEnableAllplay = true
        stopVerseByVersePlaying()
        stopBismillahMediaPlayer()
        val pos = lastReadPosition
        val topOffset = topOffset
        // For example, sura 2 saves under "2POSLISTVIEW" and "2POSLISTVIEWTOP".
        setPrefValue(this, "${suraId}POSLISTVIEW", pos)
        setPrefValue(this, "${suraId}POSLISTVIEWTOP", topOffset)
        setPrefValue(this, KEY_SCROLL_SPEED, scrollSpeed)
        // Re-applies the exact offset so the list shows the same pixels when it is next laid out.
        rvSuraLayoutManager.scrollToPositionWithOffset(pos, topOffset)
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, false)
    }

    // The first visible row's position, or -1 when nothing is shown.
    private val lastReadPosition: Int
        get() = rvSuraLayoutManager.findFirstVisibleItemPosition()

    // Prefers the first fully visible row. If there is none, it takes whichever of the first and
    // last visible rows has its top closer to the list's top. If that also fails, it falls back to
    // the first visible row.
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

    // The first child's top minus the list's top padding; it is usually zero or negative. An empty
    // list gives 0.
    private val topOffset: Int
        get() {
            val rvSura: FastScrollRecyclerView = binding.rvSura
            var top = 0
            val firstView = rvSura.getChildAt(0)
            if (firstView != null) {
                top = firstView.top - rvSura.paddingTop
            }
            Log.d("VERSES_RV", "top_offset: $top")
            return top
        }


    // Compares the absolute tops of the first and last visible rows and picks the one nearer the
    // top edge. For example, tops of -300 and 200 choose the last row. When the two indices are
    // equal, including -1 for an empty list, that index is returned.
    private fun detectMostVisibleItemPos(): Int {
        val layoutManager = rvSuraLayoutManager
        val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()

        if (firstVisibleItemIndex == lastVisibleItemIndex) return firstVisibleItemIndex

        val firstView = layoutManager.findViewByPosition(firstVisibleItemIndex)
        val secondView = layoutManager.findViewByPosition(lastVisibleItemIndex)
        Log.d(
            "VERSES_RV",
            "firstView pos: $firstVisibleItemIndex, top: ${firstView!!.top}, bottom: ${firstView.bottom}"
        )
        Log.d(
            "VERSES_RV",
            "secondView pos: $lastVisibleItemIndex, top: ${secondView!!.top}, bottom: ${secondView.bottom}"
        )

        return if (abs(firstView.top) > abs(secondView.top)) {
            lastVisibleItemIndex
        } else {
            firstVisibleItemIndex
        }
    }

    // Plays the file for indexStart, then on completion advances, wraps or ends, flags
    // isaudiocomplete for the timer, and calls itself with isown true. An outside call (isown
    // false) goes ahead only while fileNameList is empty, so a chain that is already running is
    // not started twice.
    private fun startMediaPlayer(isown: Boolean) {
        Log.d("AYAT_PLAY_M", "index: $index")
        Log.d("AYAT_PLAY_M", "indexStart: " + indexStart)
        val file = Downloader.getFile(Utils.getThreeDigits(suraId), Utils.getThreeDigits(indexStart) + ".mp3", false)

        System.out.println("json index in media " + indexStart)
        // Past the last verse, the verse player is reset and the chain stops.
        if (indexStart <= indexLast) {
            System.out.println("json one")
            if (file.exists() && file.isFile) {
                if (fileNameList!!.size == 0 || isown) {
                    fileNameList!!.add("A")
                    // Moving beyond END_AUDIO sets the play-all flag.
                    if (indexStart > END_AUDIO) {
                        isEnableAllplay = true
                    }
                    // Nothing plays once the activity is no longer active, which ends the chain.
                    if (Utils.isActivityActive(this)) {
                        // No real SDK level reaches this threshold, so playback normally goes through myMediaController
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUR_DEVELOPMENT) {
                            mediaPlayerUtils.play(
                                indexStart.toString(),
                                file.absolutePath,
                                file.nameWithoutExtension,
                                object : OnCompleteListener {
                                    override fun onComplete() {
                                        isaudiocomplete = true
                                        indexStart += 1
                                        Log.d("AYAT_PLAY_MC", "indexStart: $indexStart")
                                        if (indexStart > indexLast) {
                                            if (isRepeat) {
                                                indexStart = indexRepeat
                                            } else {
                                                isEnableAllplay = false
                                            }
                                        }
                                        System.out.println("json called from own ")
                                        startMediaPlayer(true)
                                    }
                                }
                            )
                        } else {

                            // The path taken in practice: myMediaController plays the file, and
                            // its completion block advances the chain.
                            myMediaController.prepareAndPlayMediaPlayer(file.absolutePath) {
                                isaudiocomplete = true
                                // For example, after ayah 3 finishes, indexStart becomes 4 and the
                                // next call plays ayah 4.
                                indexStart += 1
                                if (indexStart > indexLast) {
                                    if (isRepeat) {
                                        indexStart = indexRepeat
                                    } else {
                                        isEnableAllplay = false
                                    }
                                }
                                System.out.println("json called from own ")
                                startMediaPlayer(true)
                            }
                        }
                    }
                }
            } else {
                // A missing file stops the chain with a toast and a player reset.
                Toast.makeText(this, "File Not Found…!", Toast.LENGTH_LONG).show()
                myMediaController.resetMediaPlayer()
            }
        } else {
            myMediaController.resetMediaPlayer()
        }
    }

    private fun showPlayerLayout() {
        view_play_verses!!.visibility = View.VISIBLE
    }

    private fun hidePlayerLayout() {
        view_play_verses!!.visibility = View.GONE
    }

    // Stop, reset and release run in that order, each ignoring its own errors; the field is
    // cleared so a new sequential start is allowed.
    private fun stopMediaPlayer() {
        Log.v("MusicTest", "Stopping MediaPlayer")
        if (mMediaPlayer != null) {
            stopMediaPlayer(mMediaPlayer)
            resetMediaPlayer(mMediaPlayer)
            releaseMediaPlayer(mMediaPlayer)
            mMediaPlayer = null
        }
    }

    // Releases the bismillah player only while it is playing.
    private fun stopBismillahMediaPlayer() {
        try {
            if (bismillahMediaPlayer != null) {
                if (bismillahMediaPlayer!!.isPlaying) {
                    bismillahMediaPlayer!!.stop()
                    bismillahMediaPlayer!!.reset()
                    releaseMediaPlayer(bismillahMediaPlayer)
                    bismillahMediaPlayer = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // The localized verse number for a 0-based position.
    fun getAyatNo(position: Int): String {
        return com.dorrovia.utils.Utils.getLocalizedNumber(versesItems!![position].verse_id)
    }


    fun ayahDetails(position: Int, scrollTo: String) {
        // Out-of-range or pre-load positions do nothing, so drawer and toolbar taps cannot open a
        // missing verse.
        if (versesItems.isNullOrEmpty() || position < 0 || position >= versesItems!!.size) return
        val intent = Intent(context, DetailsActivity::class.java)
        val paraItem: QuranDetails? = versesItems?.get(position)
        if (paraItem != null) {
            val b = Bundle()
            b.putParcelable("verseItem", paraItem)
            // The details screen receives the verse, the chosen translators and the section to
            // scroll to.
            b.putSerializable("translator_list", choosedTranslators!!)
            b.putString("SCROLL_TO", scrollTo)
            intent.putExtras(b)
            startActivity(intent)
        }
    }

    // These three helpers are null-safe and swallow the exceptions MediaPlayer throws in the wrong
    // state.
    private fun releaseMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.release()
            } catch (ignore: Exception) {
            }

        }
    }

    private fun stopMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.stop()
            } catch (ignore: Exception) {
            }

        }
    }


    private fun resetMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.reset()
            } catch (ignore: Exception) {
            }

        }
    }


    // Runs on loadData's worker thread. The pair's first element holds the chosen translators and
    // the second the verses, and word rows are loaded after them.
    private fun loadVersesItems() {
        mTrans.loadListViewComponents(getQuranDbAccessor()!!, suraId).also {
            choosedTranslators = it.first
            versesItems = it.second
        }
        loadWordsList()
    }

    // The file path is fixed. Rows load once, unless forceLoadDb is true. A missing file leaves
    // the current list as it is: null on first load, or the earlier rows on a forced reload.
    private fun loadWordsList(forceLoadDb: Boolean = false) {
        wordByWordDbFile = File(QURAN_DATABASES_FOLDER, "words.db")
        try {
            Log.d("WORDS", "Initialized")
            Log.d("WORDS", "wordsListSize: " + allWordsList?.size)

            if (allWordsList == null || forceLoadDb) {
                if (wordByWordDbFile != null && wordByWordDbFile!!.exists()) {
                    allWordsList = getQuranDbAccessor()!!.getWordList(suraId)
                }
            }

            Log.d("WORDS", "wordsListSize: " + allWordsList?.size)
            Log.d("WORDS", "wordsList: $allWordsList")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    // Position -1 clears the adapter's highlight.
    fun clearRecyclerViewPosition() {
        setRecyclerViewPosition(rvNoPosition)
    }

    // The adapter colors the row at this position, and the list scrolls it to the top edge.
    fun setRecyclerViewPosition(position: Int) {
        adapter?.apply {
            updateColorPos(position)
            notifyDataSetChanged()
        }
        rvSuraLayoutManager.scrollToPositionWithOffset(position, 0)
    }


    // Builds a new adapter from the current data, with the saved position read from this sura's
    // preference. versesItems and choosedTranslators must be loaded. Callers attach the adapter
    // themselves.
    internal fun setAdapter() {
        val pos = com.dorrovia.utils.Utils.getInt(context, "${suraId}POSLISTVIEW")

        // Fonts are loaded from assets for each new adapter.
        adapter = RecyclerVerseListAdapter(
            activity,
            // list data
            versesItems!!,

            // pos inside list
            pos,

            suraId,
            getSurahName(),
            choosedTranslators!!,
            wordByWordDbFile,
            allWordsList,
            db,
            tafsirMarifulDb,
            tafsirTawzihulDb,

            // views
            colorUtils,
            colorModel,
            drawableUtils,
            getArabicFont(),
            getBanglaFont(),
            // controllers
            myMediaController,
            mTrans,
            object : VersesListAdapterCallback {
                override fun ayahDetailsClickableHyperlink(
                    findText: String,
                    translation: SpannableStringBuilder,
                    position: Int,
                    scrollTo: String
                ) {
                    this@VersesListActivity.ayahDetailsClickableHyperlink(
                        findText,
                        translation,
                        position,
                        scrollTo
                    )
                }

                override fun setDetailsVisibility(
                    viewDetails: View?,
                    position: Int,
                    hasTafsir: Boolean
                ) {
                    this@VersesListActivity.setDetailsVisibility(viewDetails, position, hasTafsir)
                }

                override fun ayahDetails(position: Int, scrollTo: String) {
                    this@VersesListActivity.ayahDetails(position, scrollTo)
                }

                override fun setPlayPauseImage(playView: ImageView?, position: Int) {
                    this@VersesListActivity.setPlayPauseImage(playView, position)
                }

                override fun bookmark(
                    colorModel: ColorModel,
                    drawableUtils: DrawableUtils,
                    holder: RecyclerVerseListAdapter.ViewHolder,
                    position: Int
                ) {
                    this@VersesListActivity.bookmark(colorModel, drawableUtils, holder, position)
                }

                override fun setBookmarkedImage(
                    colorModel: ColorModel,
                    drawableUtils: DrawableUtils,
                    bookmarkedImageView: AppCompatImageView?,
                    position: Int
                ) {
                    this@VersesListActivity.setBookmarkedImage(
                        colorModel, drawableUtils,
                        bookmarkedImageView, position
                    )
                }

                override fun initSettingsDialog(
                    activity: Activity,
                    holder: RecyclerVerseListAdapter.ViewHolder,
                    colorUtils: ColorUtils,
                    colorModel: ColorModel,
                    drawableUtils: DrawableUtils,
                    position: Int,
                    itemView: View,
                    myMediaController: MyMediaController
                ) {
                    // Row "more" actions are forwarded to the shared VersesDialogMore together
                    // with this activity.
                    versesDialogMore?.initSettingsDialog(
                        this@VersesListActivity, holder,
                        colorUtils, colorModel, drawableUtils, position, itemView, myMediaController
                    )
                }

            }
        )


    }


    private fun ayahDetailsClickableHyperlink(
        findText: String,
        translation: SpannableStringBuilder,
        position: Int,
        scrollTo: String
    ) {
        // Turns findText inside the translation into a link that opens this verse's details at
        // scrollTo.
        mTrans.ayahDetailsClickableHyperlink(
            findText,
            translation,
            scrollTo,
            clickableSpan(position, scrollTo)
        )
    }

    private fun clickableSpan(position: Int, scrollTo: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                ayahDetails(position, scrollTo)
            }
        }
    }

    // App Context

    // ---------------------------------------------------------------------------------------------
    // Function
    // ---------------------------------------------------------------------------------------------

    fun setPlayPauseImage(playView: ImageView?, position: Int) {
        // Three states are possible: a pause icon for the verse now playing; otherwise a play icon
        // when the ayah file exists locally; otherwise a download-and-play icon. Each call checks
        // the file system.
        if (!isPause && tempIndex == position)
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_pause))
        else if (does_ayat_exists(position, false))
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_play))
        else
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_download_and_play))
    }


    // The order matters. Every player is stopped, then prepareAudio flips isPause and starts this
    // verse. The adapter is rebuilt last, so the rows redraw with the new tempIndex and isPause.
    fun playVerse(holder: RecyclerVerseListAdapter.ViewHolder, position: Int) {

        // Does nothing, apart from the toast, when the reciter lacks verse-by-verse audio for this
        // sura.
        if (whenVerseByVerseAudioNotFound()) return

        myMediaController.setIsVersebyVersePlay(false)

        // save position for LISTVIEW
        com.dorrovia.utils.Utils.putInt(context, suraId.toString() + "POSLISTVIEW", position - 1)
        stopMediaPlayer()
        // The playing row and the row to scroll back to are both set to this position.
        tempIndex = position

        indexforselection = position

        Log.v("today", "change ta dekha jabe")

        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        stopMyMediaController()
        com.dorrovia.tos.common.Constants.isEnableAllplay = false

        Log.v("today", "marshmallow paise")
        prepareAudio(position, true, holder.playView, false)
        // The new adapter reads the preference written above as its position; for example, tapping
        // position 10 stored 9.
        setAdapter()
        binding.rvSura.adapter = adapter
        adapter!!.notifyDataSetChanged()
        rvSuraLayoutManager.scrollToPosition(indexforselection)
        // The verse-by-verse panel is hidden while a single verse plays.
        view_play_verses!!.visibility = View.GONE
    }

    // Shows a tinted bookmark icon only when this verse is bookmarked; otherwise the view is GONE.
    fun setBookmarkedImage(colorModel: ColorModel, drawableUtils: DrawableUtils, ivBookmark: AppCompatImageView?, position: Int) {
        Log.d("VersesListActivity", "setBookmarkedImage: $position")
        val drawable = drawableUtils.getImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_baseline_bookmark_24), colorModel.backgroundTitleColorLightInt)
        ivBookmark?.setImageDrawable(drawable)
        val isBookmarked = isQuranBookmarked(versesItems!![position].sura_id.toInt(), versesItems!![position].verse_id.toInt())
        ivBookmark?.visibility = if (isBookmarked) View.VISIBLE else View.GONE
    }

    // Switches between the bookmarked and the plain icon; unlike setBookmarkedImage, the view
    // always stays visible.
    fun setBookmarkImage(ivBookmark: ImageView?, position: Int) {
        val isBookmarked = isQuranBookmarked(versesItems!![position].sura_id.toInt(), versesItems!![position].verse_id.toInt())
        ivBookmark?.setImageBitmap(Utils.getBitmapFromResource(context, if (isBookmarked) R.drawable.quran_bookmarked else R.drawable.quran_bookmark))
    }

    // Stops playback and marks this row for scrolling. The bookmark is then toggled, and the icon
    // is updated from the result reported back.
    fun bookmark(colorModel: ColorModel, drawableUtils: DrawableUtils, holder: RecyclerVerseListAdapter.ViewHolder, position : Int) {
        stopPlaying()
        stopPlayingAll()
        index = -1
        indexforselection = position

        addRemoveQuranBookmark(colorModel, versesItems!![position].sura_id.toInt(), versesItems!![position].verse_id.toInt()){
            holder.bookmarkedImageView.setImageBitmap(Utils.getBitmapFromResource(context, if (it) R.drawable.quran_bookmarked else R.drawable.quran_bookmark))
            setBookmarkedImage(colorModel, drawableUtils, holder.bookmarkedImageView, position)
        }
    }

    // The details button is hidden only when the verse has no tafsir and none of the five per-ayah
    // commentary types in the database.
    fun setDetailsVisibility(viewDetails: View?, position: Int, hasTafsir: Boolean) {
        val verseId = versesItems!![position].verse_id
        if (!hasTafsir && !db.isAyatShaneNujulExists(suraId.toString() + "", verseId!!)
            && !db.isAyatBaykkhaExists(suraId.toString() + "", verseId)
            && !db.isTikaExists(suraId.toString() + "", verseId)
            && !db.isAyatJogoshutroExists(suraId.toString() + "", verseId)
            && !db.isAyatMulnitiExists(suraId.toString() + "", verseId))
            viewDetails!!.visibility = View.GONE
        else viewDetails!!.visibility = View.VISIBLE
    }

    // Must run before initRecyclerViewFastScroller, which reads these colors.
    private fun loadColor(){
        colorModel = getColorModel()
        navbarColor = colorModel!!.backgroundColorInt
        toolbarColor = colorModel!!.toolbarColorInt
        toolbarTitleColor = colorModel!!.toolbarTitleColorInt
        textColor = colorModel!!.backgroundTitleColorBoldInt
        textColorLight = colorModel!!.backgroundTitleColorLightInt
        iconColor = colorModel!!.backgroundColorfulTitleColorInt
    }

    private fun FastScrollRecyclerView.initRecyclerViewFastScroller() {
        setFastScrollEnabled(true)
        setThumbColor(iconColor)
        setThumbInactiveColor(textColorLight)
        setTrackColor(Color.TRANSPARENT)
        // Popup position 1 and text size 19 sp are passed to the library as they are.
        setPopupPosition(1)
        setPopupBgColor(toolbarColor)
        setPopupTextColor(toolbarTitleColor)
        setPopUpTypeface(KotlinUtils.getLocalizedTypeface(activity))
        setPopupTextSize(com.dorrovia.utils.Utils.spToPx(19f).roundToInt())

        // pause auto scroll while the user drags the fast scroller
        binding.quranScrollLayout.apply {
            // Inside the apply block this call resolves to the FastScrollRecyclerView receiver,
            // since a view binding has no such method. The listener is therefore registered on the
            // verse list.
            setOnFastScrollStateChangeListener(object: OnFastScrollStateChangeListener{
                override fun onFastScrollStart() {
                    if ( isAutoScrollRunning) {
                        stopAutoScroll()
                    }
                }
                override fun onFastScrollStop() {
                    if ( isAutoScrollRunning) {
                        startAutoScroll()

                    }
                }
            })
        }
    }

    // ---------------------------------------------------------------------------------------------
    // UTILS
    // ---------------------------------------------------------------------------------------------

    val rvSuraLayoutManager: LinearLayoutManager
        get() = binding.rvSura.layoutManager as LinearLayoutManager

    // The getters below create their object on first call and return the cached instance
    // afterwards.
    private fun getDrawableUtils() : DrawableUtils?{
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    private fun getColorUtils() : ColorUtils?{
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    // Depends on getColorUtils, so the color utilities exist before the model is built.
    private fun getColorModel() : ColorModel?{
        if (colorModel == null) {
            colorModel = getColorUtils()!!.initColorModel(activity)
        }
        return colorModel
    }

    private fun getFullSuraDialogMore(): FullSuraDialogMore?{
        if (fullSuraDialogMore == null) {
            fullSuraDialogMore = FullSuraDialogMore()
        }
        return fullSuraDialogMore
    }

    private fun getQuranDbAccessor(): QuranDbAccessor?{
        if (quranDbAccessor == null) {
            quranDbAccessor = QuranDbAccessor(context)
        }
        return quranDbAccessor
    }

    private fun getHafiziQuranDbAccessor(): HafiziQuranDbAccessor?{
        if (hafiziQuranDbAccessor == null) {
            hafiziQuranDbAccessor = HafiziQuranDbAccessor(context)
        }
        return hafiziQuranDbAccessor
    }

    // Pins fontScale to 1, so the system font size setting does not scale sp sizes on this screen;
    // the font-size dialog sets text sizes instead.
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val config = newBase?.resources?.configuration
        val overrideConfiguration = Configuration(config)
        overrideConfiguration.fontScale = 1f
        applyOverrideConfiguration(overrideConfiguration)
    }

    // Called after words.db is unpacked. It turns word-by-word display on, reloads the rows and
    // shows the "without" label with the off icon.
    fun afterUnzip() {
        Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", true)
        loadWordListAdapter()
        binding.quranBottomBar.tvWordByWord.text = Constants.localizedString.withoutWordByWordQuran
        if (this.willShowColorfulImage) binding.quranBottomBar.ivWordByWord.setImageFromAsset(context, "images/quran_colorful/ic_q_colorful_word_word_off.png")
        else binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
    }

    // A forced reload runs on a plain thread, and the new rows are pushed into the existing
    // adapter on the UI thread.
    private fun loadWordListAdapter() {
        Thread {
            loadWordsList(true)
            runOnUiThread {
                adapter?.updateAdapter(wordByWordDbFile, allWordsList)
                adapter?.notifyDataSetChanged()
            }
        }.start()
    }

    // The runnable asks for a smooth scroll to the last verse and marks auto-scroll as running.
    // The layout manager then moves at the scrollSpeed pace.
    private fun createAutoScrollHandler() {
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            binding.rvSura.smoothScrollToPosition(versesItems!!.size - 1)
            isAutoScrollRunning = true
        }
    }

    // Swaps the bottom bar for the scroll controls and starts scrolling at once.
    fun addAutoScroll(){
        binding.quranScrollLayout.scrollLayout.visibility = View.VISIBLE
        binding.quranBottomBar.bottomLayout.visibility = View.GONE
        setAutoScrollLayout()
    }

    private fun setRecyclerViewManager() {
        // While auto-scroll runs, its smooth scrolls take scrollSpeed as milliseconds per inch,
        // so a larger entry in speedList scrolls slower; fixed size means adapter changes do not
        // remeasure the RecyclerView itself.
        val layoutManager = object : LinearLayoutManager(this) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView, state: RecyclerView.State, position: Int
            ) {
                val smoothScroller = object : LinearSmoothScroller(this@VersesListActivity) {
                    // For example, 8000 at 400 dpi gives 20 ms per pixel, far slower than the
                    // default smooth scroll.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                        if (isAutoScrollRunning) scrollSpeed.toFloat() / displayMetrics.densityDpi
                        else super.calculateSpeedPerPixel(displayMetrics)
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSura.layoutManager = layoutManager
        // Fixed size means adapter updates do not remeasure the RecyclerView itself.
        binding.rvSura.setHasFixedSize(true)

        binding.rvSura.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.d("VERSES_RV", "onScrolled")
                // Every scroll event is passed to onScroll.
                onScroll(layoutManager)
            }
        })
    }

    // While running, each scroll event posts the smooth scroll again, so a scroll that stopped
    // early resumes. postHandler removes any pending post first, so at most one is queued. When
    // the first visible row is the last item, auto-scroll stops and its controls close.
    private fun onScroll(manager: LinearLayoutManager) {
        if (isAutoScrollRunning) {
            startAutoScroll()
            binding.rvSura.layoutManager?.let {
                val currentItemPos = manager.findFirstVisibleItemPosition()
                val lastItemPos = it.itemCount - 1
                Log.d("VERSES_RV", "currentItemPos: $currentItemPos, lastItemPos: $lastItemPos")
                if (lastItemPos == currentItemPos) {
                    stopAndCloseAutoScroll()
                }
            }
        }
    }

	// Replaces the handler and runnable, starts scrolling, and wires the controls. Plus moves one
	// step toward faster, minus one step toward slower, and both stop at the ends of speedList;
	// for example, from 8000 (3x), plus gives 4000 (4x) and minus gives 16000 (2x).
	private fun setAutoScrollLayout() {
		binding.quranScrollLayout.run {
			createAutoScrollHandler()
			startAutoScroll()
			updateTxt()
			scrollAdd.setOnClickListener {
				val index = speedList.indexOf(scrollSpeed)
				if (index > 0) scrollSpeed = speedList[index - 1]
				// Re-posting restarts the smooth scroll, so the new pace applies at once.
				if (isAutoScrollRunning) handler.postHandler(runnable)
				updateTxt()
			}
			scrollMinus.setOnClickListener {
				val index = speedList.indexOf(scrollSpeed)
				if (index < speedList.size - 1) scrollSpeed = speedList[index + 1]
				if (isAutoScrollRunning) handler.postHandler(runnable)
				updateTxt()
			}
			scrollPlay.setOnClickListener {
				Log.d("VERSES_RV", "isAutoScrollRunning1: $isAutoScrollRunning")
				if (isAutoScrollRunning) stopAutoScroll() else startAutoScroll()
				Log.d("VERSES_RV", "isAutoScrollRunning2: $isAutoScrollRunning")
			}
			scrollClose.setOnClickListener {
				stopAndCloseAutoScroll()
			}
		}
		binding.quranScrollLayout.run { updateTxt() }
	}

	// Looks up the label at the same index as scrollSpeed in speedList.
	private fun updateTxt() {
		val index = speedList.indexOf(scrollSpeed)
		val speed = speedTextList[index]
		binding.quranScrollLayout.scrollSpeedText.text = speed
	}

	private fun stopAndCloseAutoScroll() {
		binding.quranScrollLayout.scrollLayout.visibility = View.GONE
		binding.quranBottomBar.bottomLayout.visibility = View.VISIBLE
		stopAutoScroll()
	}

	// Removes the pending runnable. suppressLayout(true) also stops the RecyclerView's current
	// scroll, and false lifts the suppression straight away, so the list halts without staying
	// frozen.
	private fun stopAutoScroll() {
		handler.removeCallbacks(runnable)
		binding.quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_play)
		binding.rvSura.run {
			suppressLayout(true)
			suppressLayout(false)
		}
		isAutoScrollRunning = false
	}

	// Posts nothing once the first visible row is the last verse. The running flag is set by the
	// runnable, not here.
	private fun startAutoScroll() {
		if (lastReadPosition < versesItems!!.size - 1) {
			handler.postHandler(runnable)
			binding.quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_pause)
		}
	}

	// Removes any pending post, then posts to run at once. A null handler or runnable does
	// nothing.
	private fun Handler?.postHandler(runnable: Runnable?) {
		this.removeCallbacks(runnable)
		if (runnable != null && this != null) postDelayed(runnable, 0)
	}

	// this and runnable are smart-cast after the null checks, so the inner call reaches Handler's
	// own removeCallbacks.
	private fun Handler?.removeCallbacks(runnable: Runnable?) {
		if (runnable != null && this != null) removeCallbacks(runnable)
	}

	// <editor-fold desc="Maruful Quran Database">

	private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
	private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null

	// The DAO is created from the database once and cached.
	private fun getMarifulQuranDbAccessor() =
		marifulQuranDbAccessor ?: run {
			marifulQuranDbAccessor = getMarifulQuranDb()!!.getTafsirMarifulQuranDao();marifulQuranDbAccessor!!
		}

	private fun getMarifulQuranDb() =
		marifulQuranDb ?: run {
			marifulQuranDb = TafsirMarifulQuranDatabase.getReferences(this);marifulQuranDb
		}
	// </editor-fold>

	// <editor-fold desc="Tawzihul Quran Database">
	private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
	private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null

	// Same caching as the Mariful getters.
	private fun getTawzihulQuranDbAccessor() =
		tawzihulQuranDbAccessor ?: getTawzihulQuranDb()!!.getTafsirTawzihulQuranDao().also { tawzihulQuranDbAccessor = it }

	private fun getTawzihulQuranDb() =
		tawzihulQuranDb ?: TafsirTawzihulQuranDatabase.getReferences(this).also { tawzihulQuranDb = it }
	// </editor-fold>

	private fun getBanglaFont(): Typeface? {
		// Only Bangla gets a custom font; for other languages the adapter receives null.
		val isBn = Constants.LANGUAGE_CODE.equals("bn", true)

		return if (isBn)
			Typeface.createFromAsset(activity.assets, "fonts/bangla/Bangla.ttf")
		else
			null
	}

	private fun getArabicFont(): Typeface =
		Typeface.createFromAsset(activity.assets, "fonts/arabic/noorehuda.ttf")

	private fun wordWordQuranAutoPrompt() {
		// The auto prompt appears only when the IndoPak script is supported; a completed download
		// then goes through afterUnzip.
		if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
			WordWordQuranDownload(
				activity,
				MyClickListener {
					afterUnzip()
				}
			).downloadWordWordQuranWithDialog(true)
		}
	}

	private var reciterHelper: ReciterHelper? = null

	private fun getReciterHelper(): ReciterHelper? {
		return if (reciterHelper == null) {
			reciterHelper = ReciterHelper(activity)
			reciterHelper
		} else
			reciterHelper
	}

	// Each one-second tick checks whether a sequential track has finished. If so, the list is
	// rebuilt and scrolled to the verse now playing.
	inner class MalibuCountDownTimer(startTime: Long, interval: Long) :
		CountDownTimer(startTime, interval) {

		override fun onTick(millisUntilFinished: Long) {
			if (isaudiocomplete) {
				isaudiocomplete = false
				setAdapter()
				binding.rvSura.adapter = adapter
				adapter!!.notifyDataSetChanged()
				// indexStart has already advanced past the finished ayah; for example, after ayah
				// 3 it is 4, which is position 3.
				indexforselection = indexStart - 1
				rvSuraLayoutManager.scrollToPosition(indexforselection)
			}
		}

		override fun onFinish() {
		}
	}

	// A deprecated AsyncTask that downloads one audio file on a background thread and plays it in
	// onPostExecute. Being an inner class, it reads and changes the activity's players and indices
	// directly.
	@Suppress("DEPRECATION")
	open inner class DownloadFileAndPlay : AsyncTask<String, String, String> {
		var suraID: String
		var fileNameStr: String
		var url: String
		var isProgressShowing: Boolean
		var isAll: Boolean
		/**
		 * Only the second constructor sets playView; onStart uses it for the stop icon in
		 * single-verse play.
		 */
		var playView: ImageView? = null
		var isTranslation: Boolean
		var onCompleteListener: MyMediaController.onCompleteListener? = null
		/**
		 * True when the caller already found the file. onPostExecute then skips starting the
		 * sequential player.
		 */
		var isfileexists: Boolean

		constructor(suraID: String, fileNameStr: String, url: String, isProgressShowing: Boolean, isAll: Boolean, isTranslation: Boolean, isfileexists: Boolean) {
			this.suraID = suraID
			this.fileNameStr = fileNameStr
			this.url = url
			this.isProgressShowing = isProgressShowing
			this.isAll = isAll
			this.isTranslation = isTranslation
			this.isfileexists = isfileexists

		}

		/**
		 * The same as the first constructor, plus the row's play view.
		 */
		constructor(suraID: String, fileNameStr: String, url: String, isProgressShowing: Boolean, isAll: Boolean, playView: ImageView?, isTranslation: Boolean, isfileexists: Boolean) {
			this.suraID = suraID
			this.fileNameStr = fileNameStr
			this.url = url
			this.isProgressShowing = isProgressShowing
			this.isAll = isAll
			this.playView = playView
			this.isTranslation = isTranslation
			this.isfileexists = isfileexists
		}

		/**
		 * Re-shows the dialog only when a progress display was requested; otherwise the dialog is
		 * dismissed. Exceptions are ignored.
		 */
		private fun showProgress() {
			try {
				if (isProgressShowing) {
					progress!!.dismiss()
					progress!!.show()
				} else
					progress!!.dismiss()
			} catch (ignored: Exception) {
			}
		}

		override fun onPreExecute() {
			// A new dialog replaces the activity's progress field, so the outer dismissProgress
			// also closes it.
			progress = ProgressDialog(context)
			progress!!.setMessage(Constants.localizedString.downloading)
			try {
				progress!!.show()
			} catch (e: Exception) {
				e.printStackTrace()
			}
			showProgress()
		}

		/**
		 * Shadows the activity's dismissProgress inside this task.
		 */
		private fun dismissProgress() {
			try {
				if (progress!!.isShowing)
					progress!!.dismiss()
			} catch (ignored: Exception) {
			}
		}

		override fun doInBackground(vararg params: String): String? {
			try {
				Log.i("DREG", "File Name=$fileNameStr")
				Log.i("DREG", "Url =$url")
				// This global is set before each download.
				com.dorrovia.tos.common.Constants.FROM_VERSES_LIST_ACTIVITY_2 = true
				// Download errors are printed and ignored; onPostExecute then finds no file and
				// plays nothing.
				downloader?.downloadFile(suraID, fileNameStr, url, context, isTranslation)
			} catch (e: Exception) {
				e.printStackTrace()
			}
			return null
		}


		override fun onPostExecute(file_url: String?) {
			if (progress!!.isShowing)
				progress!!.dismiss()
			// The file is looked up with isTranslation false in every branch.
			val file = Downloader.getFile(suraID, fileNameStr, false)
			if (file.exists() && file.isFile) {
				// Translated audio plays through myMediaController, with no completion handler.
				if (isTranslation) {
					com.dorrovia.tos.common.Constants.isFrodDownload = true
					stopMyMediaController()
					mediaPlayerUtils.stop(suraID)
					myMediaController.prepareAndPlayMediaPlayer(file.toString(), null)
				} else if (isAll) {
					if (isAll && index < indexLast)
						dismissProgress()
					if (mMediaPlayer == null && !isfileexists) {
						println("json called from onpost")
						startMediaPlayer(false)
					}
					index++
					println("json index in on post $index")
					playingAllAudio(index, false, false)
				} else {
					dismissProgress()
					showEdge(false)
					stopMyMediaController()
					mediaPlayerUtils.stop(suraID)
					mediaPlayerUtils.play(suraID, file.toString(), file.nameWithoutExtension, object : OnCompleteListener {
						override fun onComplete() {
							// Reset the verse list and playback state once the audio is done
							runOnUiThread {
								setAdapter()
								binding.rvSura.adapter = adapter
								adapter!!.notifyDataSetChanged()
								rvSuraLayoutManager.scrollToPosition(indexforselection)
								isPause = !isPause
								tempIndex = -1
								stopPlaying()
								showEdge(true)
							}
						}

						override fun onStart() {
							try {
								dismissProgress()
								// For single-verse play the row's play view must be set, or the !!
								// throws and is caught below.
								if (isAll || isTranslation) {
									showEdge(false)
								} else {
									playView!!.setImageResource(R.mipmap.stop)
								}
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}
					})
				}
			}
		}
	}
}
