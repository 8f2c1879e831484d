/*
 * Shows the page images of the Quran in a vertical scrolling list with the system bars hidden, and
 * uses the database for the para list, the sura names and per-page audio entries. storeUrl builds
 * the page path list once, and the adapter reads it to decode each image from the assets or from
 * the page folder passed in the intent, inverting it when dark mode is on. The last visible page
 * is saved on pause and restored on resume. Each scroll to a new position shows a toast of the
 * para, the page within it and the suras and verses on that page. Tapping a page toggles the
 * system bars, which hide again after five seconds.
 */
package com.dorrovia.tos.hafizi_quran.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.hafizi_quran.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.data.model.Url
import com.dorrovia.tos.hafizi_quran.media.AudioInfo
import com.dorrovia.tos.hafizi_quran.media.QuranExtraMethod
import com.melvolio.core_module.ImageUtils
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziDatabaseHelper
import com.dorrovia.utils.Keys
import com.dorrovia.utils.recyclerview.RecyclerNecessary
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lifecycle order matters: onCreate loads the database lists and the folder name before the
 * adapter exists, and onResume fills the URL list before scrolling to the saved page.
 */
class QuranActivityLandscape : AppCompatActivityLib() {
    private val colorUtils by lazy { ColorUtils() }
    /**
     * The result of initColorModel is asserted non-null, so a null model throws on the first bind
     * that reads a background colour.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private val hafiziQuranDbAccessor: HafiziDatabaseHelper by lazy { HafiziDatabaseHelper(this) }
    private val imageUtils: ImageUtils by lazy { ImageUtils() }
    private val prefManager: PrefManager by lazy { PrefManager(this) }
    /**
     * Page paths indexed by adapter position, so position 0 is page 1. Null or empty means
     * storeUrl still has to build it.
     */
    var arraylistUrl: ArrayList<Url>? = null
    /**
     * Pending coroutine that hides the bars after a delay. It is cancelled on each toggle, pause
     * and destroy.
     */
    private var autoHideJob: Job? = null
    private lateinit var insetsController: WindowInsetsControllerCompat
    private var isFromAsset = false
    private var isSystemBarsVisible = false
    private lateinit var layout: LinearLayoutManager
    private lateinit var quranExtraMethod: QuranExtraMethod
    private var quranPagesFolderName: String? = null
    /**
     * Last position handled by changePage, so repeated scroll events for the same position show no
     * new toast.
     */
    private var targetPos = 0
    private lateinit var utils: Utils
    private val localizedString: LocalizedString = Constants.localizedString
    /**
     * Para rows with their start indexes, read by getParaPage to find which para holds a page.
     */
    private var onlineParaList: ArrayList<ParaNew> = ArrayList()
    private var suraItemsArabic: List<Array<String?>> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.utils = Utils()
        this.onlineParaList = this.hafiziQuranDbAccessor.getParaList()
        this.suraItemsArabic = this.hafiziQuranDbAccessor.getSuras()
        this.quranExtraMethod = QuranExtraMethod(this)
        getBundle()
        setContentView(R.layout.q_activity_landscape)
        window.navigationBarColor = 0
        WindowCompat.setDecorFitsSystemWindows(window, false)
        this.insetsController = WindowCompat.getInsetsController(window, window.decorView)
        this.insetsController.systemBarsBehavior = 2
        this.insetsController.hide(WindowInsetsCompat.Type.systemBars())
        this.isSystemBarsVisible = false
        this.prefManager.getInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, QuranPageActivity.quranType)
        val recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        val adapter = MyRecyclerViewAdapter()
        this.layout = LinearLayoutManager(this, 1, false)
        recyclerView.setLayoutManager(this.layout)
        recyclerView.setItemAnimator(DefaultItemAnimator())
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(adapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val recyclerViewPosition = RecyclerNecessary.getRecyclerViewPosition(recyclerView)
                Log.d("SCROLL", "myTargetPos: $recyclerViewPosition")
                this@QuranActivityLandscape.changePage(recyclerViewPosition)
            }
        })
    }

    /**
     * The pending hide is cancelled first so that an older timer cannot hide bars the user has
     * just brought back. A new timer starts only when the bars are shown.
     */
    private fun toggleSystemBars() {
        autoHideJob?.cancel()
        if (this.isSystemBarsVisible) {
            hideSystemBars()
        } else {
            showSystemBars()
            autoHideSystemBars()
        }
    }

    private fun autoHideSystemBars() {
        // Runs in lifecycleScope, so the delay is also dropped when the activity is destroyed.
        this.autoHideJob = lifecycleScope.launch {
            delay(5000)
            hideSystemBars()
        }
    }

    private fun showSystemBars() {
        this.insetsController.show(WindowInsetsCompat.Type.systemBars())
        this.isSystemBarsVisible = true
    }

    private fun hideSystemBars() {
        this.insetsController.hide(WindowInsetsCompat.Type.systemBars())
        this.isSystemBarsVisible = false
    }

    /**
     * Must run before storeUrl, which puts this folder name in front of each downloaded page file
     * name.
     */
    private fun getBundle() {
        val extras = intent.extras
        if (extras != null && extras.containsKey(Keys.KEY_QURAN_PAGES_FOLDER_NAME)) {
            this.quranPagesFolderName = extras.getString(Keys.KEY_QURAN_PAGES_FOLDER_NAME)
        }
    }

    /**
     * Builds the list only once. Later calls from getItemCount and onBindViewHolder return at once
     * while it holds items.
     */
    fun storeUrl() {
        if (this.arraylistUrl != null && this.arraylistUrl!!.isNotEmpty()) {
            return
        }
        this.arraylistUrl = ArrayList<Url>()
        val totalPages = QuranSettings.getTotalPages()
        if (1 <= totalPages) {
            var i = 1
            while (true) {
                val url = if (this.isFromAsset) {
                    "images/quran_pages/" + QuranSettings.getQuranType() + "/" + String.format(
                        Locale.US,
                        "qm%d",
                        i
                    )
                } else {
                    // The folder name is joined directly to the file name, so it must end with a
                    // path separator.
                    this.quranPagesFolderName + String.format(Locale.US, "qm%d", i)
                }
                val galleryImage = Url()
                galleryImage.urlName = url
                // Each path is inserted at the front, and the reverse afterwards restores
                // ascending order. With 3 pages the list goes to [qm3, qm2, qm1] and then to [qm1,
                // qm2, qm3].
                this.arraylistUrl!!.add(0, galleryImage)
                if (i == totalPages) {
                    break
                }
                i++
            }
        }
        this.arraylistUrl!!.reverse()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        Log.e("tarikul", "->  " + this.layout.findFirstVisibleItemPosition())
        super.onBackPressed()
    }

    override fun onPause() {
        autoHideJob?.cancel()
        // Stores a 1-based page number, so a first visible position of 9 is saved as page 10.
        // onResume subtracts the 1 again.
        this.prefManager.writeInt(
            PrefManager.KEY.INT_QURAN_LAST_READ_PAGE,
            QuranPageActivity.quranType,
            this.layout.findFirstVisibleItemPosition() + 1
        )
        super.onPause()
    }

    override fun onDestroy() {
        autoHideJob?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        // Starts the hide timer, so bars that appear while the activity resumes go away after five
        // seconds.
        autoHideSystemBars()
        super.onResume()
        // Fills the URL list before scrolling so the adapter has items to scroll to.
        storeUrl()
        this.layout.scrollToPositionWithOffset(
            this.prefManager.getInt(
                PrefManager.KEY.INT_QURAN_LAST_READ_PAGE,
                QuranPageActivity.quranType
            ) - 1, 0
        )
    }

    /**
     * Called on every scroll event. It does work only when the position differs from the last one
     * handled, and it shows a toast only from position 2 on.
     */
    private fun changePage(pos: Int){
        if (pos != this.targetPos){
            this.targetPos = pos
        } else {
            return
        }
        if (pos >= 2) {
            try {
                val s =
                    getParaPage(pos) + "   " + getSuraVerse(pos)
                if (!TextUtils.isEmpty(s)) {
                    val localizedNumber = com.dorrovia.utils.Utils.getLocalizedNumber(s)
                    utils.showToast(this, localizedNumber)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns the chapter label with the page number inside its para. Positions below 2 are
     * treated as page 2 of para 1.
     */
    private fun getParaPage(pos: Int): String {
        var position = pos
        var i: Int
        if (position >= 2) {
            i = 30
            try {
                // The para is the first one whose start index lies beyond the page
                val size = this.onlineParaList.size
                var index = 0
                var fallback = 1
                while (true) {
                    if (index >= size) {
                        // If no start lies past the page, the last para (30) is used. An empty
                        // list leaves 1.
                        i = fallback
                        break
                    }
                    // Because the index is 0-based, the first para whose start lies past the page
                    // gives the 1-based number of the para that holds it. With starts 2, 22, 42
                    // and page 25, index 2 is the first where 25 < start, so para 2 is used.
                    if (position < this.onlineParaList[index].startIndex) {
                        i = index
                        break
                    }
                    index++
                    fallback = 30
                }
            } catch (e: Exception) {
            }
        } else {
            i = 1
            position = 2
        }
        // Also written to a shared constant, so other code that reads SELECTED_PARA_ID sees the
        // para of the last scrolled page.
        com.dorrovia.tos.common.Constants.SELECTED_PARA_ID = i
        val startIndex: Int =
            this.onlineParaList[com.dorrovia.tos.common.Constants.SELECTED_PARA_ID - 1].startIndex
        Log.d(
            "QURAN_PAGES_LAND",
            "para = $i, current page: $position, my_current page: ${position - startIndex}"
        )
        // With page 25 in a para starting at 22, the result is "<chapter> 2:4".
        return "${localizedString.getChapter()} $i:${position - startIndex + 1}"
    }

    /**
     * Describes the verses on a page as the range from the entry after the previous position's
     * audio entry to this position's entry. The whole audio list is read from the database on
     * every call, and position must be at least 1.
     */
    fun getSuraVerse(position: Int): String {
        val allAudioInformation: ArrayList<AudioInfo> =
            this.hafiziQuranDbAccessor.getAllAudioInformation(QuranPageActivity.quranType)
        val audioInfo = allAudioInformation[position]
        val suraNo = audioInfo!!.suraNoStart.toInt()
        val verseNo = audioInfo.verseNoStart.toInt()
        val previousAudioInfo = allAudioInformation[position - 1]
        val previousSuraNo = previousAudioInfo!!.suraNoStart.toInt()
        var previousVerseNo = previousAudioInfo.verseNoStart.toInt()
        // Same sura on both entries: verses from previousVerseNo + 1 through verseNo of that sura.
        if (suraNo == previousSuraNo) {
            Log.e("tarikul", "current and previous same")
            return this.quranExtraMethod.suraVerseSingle(
                this.suraItemsArabic,
                previousVerseNo + 1,
                verseNo,
                suraNo
            )
        }
        Log.e(
            "tarikul",
            "preSura ID  $previousSuraNo  verse pre   $previousVerseNo  new Su  $suraNo  new ve $verseNo"
        )
        val totalVerse: Int
        if (previousSuraNo > 0) {
            totalVerse = this.hafiziQuranDbAccessor.getTotalVerse(previousSuraNo).toInt()
        } else {
            totalVerse = 0
            previousVerseNo = 0
        }
        // The previous page ended exactly at the last verse of its sura, so this page begins at
        // verse 1 of the next sura.
        if (totalVerse == previousVerseNo) {
            Log.e("tarikul", "sura last page ai finish")
            val nextSuraNo = previousSuraNo + 1
            var isSingleSura = false
            if (nextSuraNo <= suraNo) {
                var sura = nextSuraNo
                while (true) {
                    // When the loop ends, isSingleSura is true only if nextSuraNo equals suraNo.
                    // For example, if the previous entry is sura 5 verse 20, sura 5 has 20 verses
                    // and this entry is sura 6 verse 8, then verses 1 to 8 of sura 6 are
                    // requested.
                    isSingleSura = nextSuraNo == suraNo
                    if (sura == suraNo) {
                        break
                    }
                    sura++
                }
            }
            if (isSingleSura) {
                return this.quranExtraMethod.suraVerseSingle(
                    this.suraItemsArabic,
                    1,
                    verseNo,
                    suraNo
                )
            }
            // The page spans several suras from the start of nextSuraNo. A start verse of 0 is
            // passed because the first sura begins fresh.
            return this.quranExtraMethod.suraVerseMultiple(
                this.suraItemsArabic,
                nextSuraNo,
                suraNo,
                0,
                verseNo
            )
        }
        Log.e("tarikul", "surar baki onsho oi page a ase")
        // The previous sura continues onto this page, so the range starts inside previousSuraNo
        // and ends at verseNo of suraNo.
        return this.quranExtraMethod.suraVerseMultiple(
            this.suraItemsArabic,
            previousSuraNo,
            suraNo,
            previousVerseNo,
            verseNo
        )
    }

    /**
     * Reads the preference on every access, so a theme change affects pages bound afterwards.
     */
    private val isDarkTheme: Boolean
        get() {
            return prefManager.isDarkMode
        }

    inner class MyRecyclerViewAdapter :
        RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {
        private val mInflater: LayoutInflater = LayoutInflater.from(this@QuranActivityLandscape)

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                this.mInflater.inflate(
                    R.layout.q_item_pager_image2,
                    viewGroup,
                    false
                )
            )
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // The image view's id is set to the adapter position it now shows.
            viewHolder.imageView.id = position
            // Binding may happen before onResume has filled the list, so the list is built on
            // demand here too.
            this@QuranActivityLandscape.storeUrl()
            val urlName = this@QuranActivityLandscape.arraylistUrl!![position].urlName
            val isDarkTheme = this@QuranActivityLandscape.isDarkTheme
            Log.d("QURAN_PAGES_LAND", "isDark: $isDarkTheme")
            var backgroundColorQuranLightInt = colorModel.backgroundColorQuranLightInt
            if (isDarkTheme) {
                backgroundColorQuranLightInt = colorModel.backgroundColorQuranDarkInt
            }
            if (this@QuranActivityLandscape.isFromAsset) {
                // PNG is tried first and JPG second. If both fail, the stream is null.
                val open: InputStream? = try {
                    this@QuranActivityLandscape.assets.open(
                        urlName + ".png"
                    )
                } catch (e: IOException) {
                    try {
                        this@QuranActivityLandscape.assets.open(
                            urlName + ".jpg"
                        )
                    } catch (e2: IOException) {
                        e2.printStackTrace()
                        null
                    }
                }
                val bitmap: Bitmap? = BitmapFactory.decodeStream(open)
                val shownBitmap = if (isDarkTheme) {
                    // In dark mode the decoded page is passed through changeBitmap with INVERT
                    // before display.
                    this@QuranActivityLandscape.imageUtils.changeBitmap(
                        bitmap,
                        ImageUtils.INVERT
                    )
                } else {
                    bitmap
                }
                viewHolder.imageView.setBackgroundColor(backgroundColorQuranLightInt)
                viewHolder.imageView.setImageBitmap(shownBitmap)

            } else {
                // A downloaded PNG is used when that file exists. Otherwise the JPG path is
                // decoded.
                var downloadedBitmap: Bitmap? =
                    if (File("$urlName.png").exists()) BitmapFactory.decodeFile("$urlName.png") else BitmapFactory.decodeFile(
                        "$urlName.jpg"
                    )
                if (isDarkTheme) {
                    downloadedBitmap = this@QuranActivityLandscape.imageUtils.changeBitmap(
                        downloadedBitmap,
                        ImageUtils.INVERT
                    )
                }
                viewHolder.imageView.setImageBitmap(downloadedBitmap)
                viewHolder.imageView.setBackgroundColor(backgroundColorQuranLightInt)
            }
        }

        /**
         * The item count comes from the URL list, which is built on first use, so the count equals
         * QuranSettings.getTotalPages() once it exists.
         */
        override fun getItemCount(): Int {
            this@QuranActivityLandscape.storeUrl()
            return this@QuranActivityLandscape.arraylistUrl!!.size
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView

            init {
                this.imageView = view.findViewById<View>(R.id.image) as ImageView
                // A tap anywhere on a page toggles the system bars and restarts the auto-hide
                // timer.
                view.setOnClickListener {
                    this@QuranActivityLandscape.toggleSystemBars()
                }
            }
        }
    }
}
