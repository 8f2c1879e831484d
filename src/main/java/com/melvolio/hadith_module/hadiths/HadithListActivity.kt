/*
 * Shows hadith rows in one RecyclerView, either as a paged network feed (by chapter or section, by
 * narrator, or by search query) or as an in-memory list (bookmarks, last read, or rows handed over
 * for the detail view). onCreate first reads the launch extras into fields, then sets up the
 * toolbar, theme and layout manager, and only then lets handleIntent pick a data path, because
 * each later step reads the flags and colors the earlier steps set. Every paged path builds a
 * WebRequest service, an AllViewModel and a HadithListAdapterPaging, then collects both the paging
 * data and the load state to switch between the list, the progress bar and the not-found views. In
 * detail mode, onPause stores the visible rows, the first visible position and its pixel offset in
 * preferences, and loadLastRead later reads them back to reopen the same spot. Audio playback
 * links a row's timestamped clip to a scroll-to-row button whose fade and rotation follow that
 * row's visibility.
 */
package com.melvolio.hadith_module.hadiths

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.ads.BannerAdUtils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getHadithAudioBaseUrl
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.isHorizontalSafe
import com.melvolio.core_module.isPositionVisible
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.showLongToast
import com.melvolio.core_module.smoothSnapToPosition
import com.melvolio.core_module.textSize
import com.melvolio.core_module.whenNetworkConnected
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.network.BackendHost
import com.melvolio.core_module.permissions.handleDeniedPermissions
import com.melvolio.core_module.permissions.registerPermissionLauncher
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.tts.TTSHelper
import com.melvolio.hadith_module.HadithHelper
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.chapters.model.Row
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.hadith_params.setWebViewHadithSearch
import com.melvolio.hadith_module.hadiths.adapters.HadithListAdapter
import com.melvolio.hadith_module.hadiths.adapters.HadithListAdapterPaging
import com.melvolio.hadith_module.hadiths.adapters.item_view.HadithAudioPlay
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.HadithDetailsMoreDialog
import com.melvolio.hadith_module.hadiths.model.Rabi
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory

import java.lang.reflect.Type

import kotlin.math.roundToInt

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class HadithListActivity : AppCompatActivityLib() {

    private val activity: HadithListActivity by lazy {
        this
    }

    val binding: FragmentHadithBinding by lazy {
        FragmentHadithBinding.inflate(layoutInflater)
    }

    private val hadithLocalization: HadithLocalization by lazy {
        HadithLocalization(activity)
    }

    /**
     * Resolved once, on first access. It chooses between Bangla and English book titles and fixed
     * labels throughout the screen.
     */
    private val showBanglaHadith by lazy {
        getWillShowBanglaHadithKitab(activity)
    }

    private var headerTitle = Constants.localizedString.mHadith
    private var headerSubTitle = ""
    /**
     * A non-blank value puts the screen in search mode (see willSearch) and is passed to every
     * adapter and to the search view model.
     */
    private var searchQuery = ""
    /**
     * Filled from the "book_id" extra or by the kitab spinner, and used by the search and narrator
     * queries. myBookId comes from the chapter row instead and feeds only the chapter/section
     * query.
     */
    private var bookId = ""
    private var hadithId = ""
    private var myBookId = ""
    private var myChapterId = ""
    private var mySectionId = ""
    /**
     * A value of -1 means there is no row to restore, and scrollToPos then skips scrolling.
     * changeHadithView overwrites this with the first visible row before it rebuilds the layout.
     */
    var rowPosition = -1
    /**
     * Pixel offset of the restored row's top edge from the list's top padding, as saved by
     * saveLastRead. A value of -1 makes scrollToRowPosition use offset 0.
     */
    var rowPositionTop = -1

    private var willShowBookmark = false
    private var willShowLastRead = false
    private var willShowAsDetails = false
    /**
     * Set just before this instance opens the detail screen, so loadLastRead launches that screen
     * at most once from here.
     */
    private var isLastReadAlreadyLoaded = false

    private var rabiName = ""
    private var rabiId: String = ""

    /**
     * Replaced every time a paged path runs, because search uses a different service base than the
     * chapter and narrator feeds.
     */
    private lateinit var webInterface: WebRequest
    /**
     * ViewModelProvider creates the AllViewModel on the first request for this activity. Later
     * requests, such as a kitab re-selection calling webApiForRabi, get that same instance back.
     */
    lateinit var viewModel: AllViewModel
    lateinit var mainListAdapter: HadithListAdapterPaging

    lateinit var adapter: HadithListAdapter

    /**
     * Non-null only after horizontal mode has been set up. Vertical mode detaches it by attaching
     * it to null.
     */
    private var snapHelper: SnapHelper? = null

    /**
     * The first permission result only clears this flag, so the "granted" toast appears only for
     * later requests.
     */
    private var isFirstPermissionRequest = true

    /**
     * Both launchers are registered in onCreate. hadithAudioPlay reads permissionLauncher when it
     * is first built, so it must not be touched before onCreate has registered that launcher.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    val colorUtils: ColorUtils by lazy {
        ColorUtils()
    }

    val colorModel: ColorModel by lazy {
        // The result of initColorModel is asserted non-null. A null result throws on first access,
        // which happens in onCreate when TTSHelper is built.
        colorUtils.initColorModel(activity)!!
    }

    val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }

    private val hadithAudioBaseUrl by lazy {
        activity.getHadithAudioBaseUrl()
    }
    /**
     * Built lazily on the first playHadithAudio call. By then the player view and
     * permissionLauncher already exist.
     */
    private val hadithAudioPlay by lazy {
        HadithAudioPlay(
            activity,
            binding.hadithAudioPlayer,
            colorModel,
            drawableUtils,
            permissionLauncher
        )
    }
    var ttsHelper: TTSHelper? = null
    /**
     * The last rotation and alpha animated on the scroll button. setScrollButtonAlpha compares
     * against them so it only starts an animation when a value changes.
     */
    private var lastRotation = 0f
    private var lastAlpha = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ttsHelper = TTSHelper(activity, colorModel)
        // Must run first, because the action bar title, the layout manager choice and handleIntent
        // all read the fields it fills from the extras.
        setArguments()
        initActionBar()
        // Runs before initRecyclerViewLayoutManager because the fast scroller reads iconColor,
        // textColorLight, toolbarColor and toolbarTitleColor, which stay 0 until loadTheme sets
        // them.
        loadTheme()
        initRecyclerViewLayoutManager()
        handleIntent()

        BannerAdUtils.showBannerAd(activity, binding.root)

        // Activity-result launchers have to be registered before the activity reaches STARTED, and
        // registering them in onCreate meets that rule. Results from the settings screen are
        // ignored.
        settingsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {  }

        // Receives the granted and denied lists. Any denied permissions are passed to
        // handleDeniedPermissions, together with the settings launcher, so the user can be sent to
        // system settings.
        permissionLauncher = activity.registerPermissionLauncher { _, deniedList ->
            if (isFirstPermissionRequest) {
                isFirstPermissionRequest = false
            } else {
                if (deniedList.isEmpty()) {
                    activity.showLongToast("Permissions granted ✅")
                }
            }
            if (deniedList.isNotEmpty()) {
                activity.handleDeniedPermissions(deniedList, settingsLauncher)
            }
        }

    }

    /**
     * Each extra key is checked on its own, so several can be present at once. "section_row" is
     * read after "chapter_row", so its book title overwrites the chapter's. The `!!` on each
     * getString means a key that is present but holds null throws.
     */
    private fun setArguments() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey("chapter_row")) {
                val rowStr = bundle.getString("chapter_row")!!
                // The chapter row arrives as JSON. Its book and chapter ids become the path
                // parameters for webApi.
                val chapterRow: Row = Gson().fromJson(rowStr, Row::class.java)
                myBookId = chapterRow.bookId.toString()
                myChapterId = chapterRow.id.toString()

                // If the book or the chosen title is null, the title already set (by default the
                // generic hadith label) is kept.
                headerTitle = (if (showBanglaHadith) chapterRow.book?.title
                else chapterRow.book?.englishTitle) ?: headerTitle

                Log.d("HADITH_LIST", "chapterRow -> headerTitle: $headerTitle")

                if (chapterRow.totalHadith.toString().isNotEmpty()) {
                    // The subtitle is the chapter title followed by its range with localized
                    // digits. For example, title "Faith" with range 1 to 7 gives "Faith, (1-7)".
                    headerSubTitle =
                        chapterRow.title + ", (" + Utils.getLocalizedNumber(
                            "${chapterRow.rangeStart}-${chapterRow.rangeEnd}") + ")"
                }
            }

            if (bundle.containsKey("section_row")) {
                val rowStr = bundle.getString("section_row")!!
                // The section row model is a different Row class from the chapter one, and only
                // its id is kept, for the section query.
                val sectionRow: com.melvolio.hadith_module.ci_sections.model.Row =
                    Gson().fromJson(rowStr, com.melvolio.hadith_module.ci_sections.model.Row::class.java)
                mySectionId = sectionRow.id.toString()

                headerTitle = (if (showBanglaHadith) sectionRow.book?.title
                else sectionRow.book?.englishTitle) ?: headerTitle

                Log.d("HADITH_LIST", "sectionRow headerTitle: $headerTitle")

                if (sectionRow.totalHadith.toString().isNotEmpty()) {
                    headerSubTitle =
                        sectionRow.title + ", (" + Utils.getLocalizedNumber(
                            "${sectionRow.rangeStart}-${sectionRow.rangeEnd}") + ")"
                }
            }

            if (bundle.containsKey("search_query")) {
                searchQuery = bundle.getString("search_query")!!
            }

            if (bundle.containsKey("book_id")) {
                bookId = bundle.getString("book_id")!!
            }

            if (bundle.containsKey("hadith_id")) {
                hadithId = bundle.getString("hadith_id")!!
            }

            if (bundle.containsKey("will_show_bookmark")) {
                willShowBookmark = bundle.getBoolean("will_show_bookmark")
            }

            if (bundle.containsKey("will_show_last_read")) {
                willShowLastRead = bundle.getBoolean("will_show_last_read")
            }

            if (bundle.containsKey("will_show_hadith_list_as_details")) {
                willShowAsDetails = bundle.getBoolean("will_show_hadith_list_as_details")
            }

            if (bundle.containsKey("row_position")) {
                rowPosition = bundle.getInt("row_position")
                Log.d("POS", "rowPosition: $rowPosition")
            }

            if (bundle.containsKey("row_position_top")) {
                rowPositionTop = bundle.getInt("row_position_top")
                Log.d("POS", "rowPositionTop: $rowPositionTop")
            }

            // Retrieve Rabi object
            if (bundle.containsKey("KEY_RABI")) {
                // The narrator's id and name drive webApiForRabi and the two-line title. The count
                // from the extra fills the title until the server reports its own count.
                getRabi(bundle)?.let { rabi ->
                    rabiId = rabi.id.toString()
                    rabiName = rabi.title ?: ""
                    Log.d("RABI", "rabiId: $rabiId, rabiName: $rabiName, totalHadith: ${rabi.total_hadith}")
                    setHadithTitleWithCount(rabi.total_hadith)
                }

                val tvTitle = binding.appBar.tvTitle
                // Up to three lines leave room for a long narrator name plus the count line. The
                // text size is 20 scaled by the app's size factor and then by 0.8.
                tvTitle.maxLines = 3
                tvTitle.textSize(20f * com.melvolio.core_module.Utils.increaseDecrease().toFloat() * .8f)
                Log.e("HADITH_ROW", "hadithBookRowsLiveData.value: ${Gson().toJson(hadithBookRowsLiveData.value)}")
                binding.spnHadithKitab.apply {
                    this.spnHadithKitab.visibility = View.VISIBLE
                    // Shows the kitab spinner, which falls back to an empty list when the live
                    // data has no value. Each selection replaces bookId and reloads the narrator
                    // feed for that book.
                    HadithHelper(activity, this.spHadithNames,
                        hadithBookRowsLiveData.value ?: arrayListOf(), colorModel, drawableUtils
                    ).setUpHadithKitabSpinner { selectedKitabId ->
                        bookId = selectedKitabId
                        webApiForRabi()
                    }
                }
            }

        }
    }

    /**
     * The class-checked getSerializable overload exists only from API 33. Older releases use the
     * untyped form plus a nullable cast.
     */
    private fun getRabi(bundle: Bundle): Rabi? {
        return if (isFromAPI(33)) {
            bundle.getSerializable("KEY_RABI", Rabi::class.java)
        } else {
            bundle.getSerializable("KEY_RABI") as Rabi?
        }
    }


    /**
     * Only detail mode changes the layout manager. List mode keeps whatever the layout resource
     * sets and only styles the fast scroller. changeHadithView calls this again to switch modes.
     */
    private fun initRecyclerViewLayoutManager() {
        if (willShowAsDetails) {
            val rv = binding.recyclerView
            // Horizontal view
            if (isHadithViewHorizontal()) {
                rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                // attachToRecyclerView throws when the RecyclerView already has a fling listener,
                // so the listener is cleared before the PagerSnapHelper is attached. The helper
                // then snaps to one item per fling.
                rv.onFlingListener = null
                snapHelper = PagerSnapHelper()
                snapHelper?.attachToRecyclerView(rv)
            } else {
                rv.layoutManager = LinearLayoutManager(activity)
                rv.onFlingListener = null
                // Detaching removes the pager snapping left over from horizontal mode. When
                // snapHelper is still null this does nothing.
                snapHelper?.attachToRecyclerView(null)
            }
            initRecyclerViewFastScroller(rv)
            scrollToPos()
        } else {
            val rv = binding.recyclerView
            initRecyclerViewFastScroller(rv)
        }
    }

    /**
     * Styles the fast-scroll thumb and popup with the theme colors stored by loadTheme. The popup
     * text size is 19sp converted to pixels and rounded.
     */
    private fun initRecyclerViewFastScroller(recyclerView: FastScrollRecyclerView) {
        recyclerView.apply {
            setFastScrollEnabled(true)
            setThumbColor(iconColor)
            setThumbInactiveColor(textColorLight)
            setTrackColor(Color.TRANSPARENT)
            setPopupPosition(1)
            setPopupBgColor(toolbarColor)
            setPopupTextColor(toolbarTitleColor)
            setPopUpTypeface(KotlinUtils.getLocalizedTypeface(activity))
            setPopupTextSize(com.dorrovia.utils.Utils.spToPx(19f).roundToInt())
        }
    }

    private fun handleIntent() {
        if (willShowAsDetails) {
            showAsDetails()
        } else {
            handleListIntent()
        }
    }

    /**
     * The data source is chosen in priority order: search, then bookmarks, then last read, then
     * the narrator feed when rabiId is set, and otherwise the chapter/section feed.
     */
    private fun handleListIntent() {
        setTitle()
        if (willSearch) {
            doMySearch()
        } else if (willShowBookmark) {
            loadBookMark()
        } else if (willShowLastRead) {
            loadLastRead()
        } else {
            if (rabiId.isNotBlank()) {
                webApiForRabi()
            } else {
                webApi()
            }
        }
        scrollToPos()
    }

    /**
     * Search with a specific hadith id shows a fixed one-line search label, and other searches
     * show the query on up to two lines. Other modes leave the header title from initActionBar in
     * place.
     */
    private fun setTitle() {
        if (willSearch) {
            val tvTitle = binding.appBar.tvTitle
            if (isHadithIdExists()) {
                tvTitle.maxLines = 1
                tvTitle.text = Constants.localizedString.search
            } else {
                tvTitle.maxLines = 2
                tvTitle.text = searchQuery
            }
        } else if (willShowBookmark) {
            binding.appBar.tvTitle.text = if (showBanglaHadith) "সংরক্ষিত হাদীসসমূহ"
            else "Hadith Bookmarks"
        } else if (willShowLastRead) {
            binding.appBar.tvTitle.text = if (showBanglaHadith) "সর্বশেষ পঠিত"
            else "Last Read"
        }

    }

    /**
     * A null count leaves the title alone. For example, a count of 12 shows the "found" message
     * with the localized "12", and 0 shows the "not found" message.
     */
    private fun setSearchTitle(totalCount: Int?) {
        if (willSearch) {
            if (isHadithIdExists()) {
                binding.appBar.tvTitle.text = Constants.localizedString.search
            } else {
                totalCount?.let {
                    val total = Utils.getLocalizedNumber(totalCount)
                    if (totalCount > 0) {
                        binding.appBar.tvTitle.text = if (showBanglaHadith) "$searchQuery শব্দ দিয়ে $total টি হাদীস পাওয়া গেছে"
                        else "Found $total hadiths using the word $searchQuery"
                    } else {
                        binding.appBar.tvTitle.text = if (showBanglaHadith) "$searchQuery শব্দ দিয়ে কোন হাদীস পাওয়া যায়নি"
                        else "No hadith found using the word $searchQuery"
                    }
                }
            }
        }
    }

    val willSearch: Boolean
        get() = searchQuery.isNotBlank() || bookId.isNotBlank() && (hadithId.isNotBlank() || searchQuery.isNotBlank())

    private fun isHadithIdExists() =
        bookId.isNotBlank() && hadithId.isNotBlank()

    private fun initActionBar() {
        activity.setSupportActionBar(binding.appBar.appBar)
        val supportActionBar = activity.supportActionBar
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The plain chevron is a fallback. The themed arrow replaces it whenever
            // getToolbarLeftArrow returns a drawable.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }
        binding.appBar.tvTitle.text = headerTitle
        if (headerSubTitle.isNotBlank()) {
            binding.appBar.tvSubTitle.text = headerSubTitle
            binding.appBar.tvSubTitle.visibility = View.VISIBLE
        }
        binding.appBar.appBar.setNavigationOnClickListener {
            activity.finish()
        }

        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    private fun loadBookMark() {
        // Bookmarked rows come from the intent and are sorted by ascending id. A null list reaches
        // loadOfflineHadithLayout and shows the not-found view.
        val hadithRowList: ArrayList<com.melvolio.hadith_module.hadiths.model.Row>? = getHadithListFromIntent()?.let { hadithList ->
            val sortedList = hadithList.sortedWith(compareBy { it.id })
            ArrayList(sortedList)
        }

        loadOfflineHadithLayout(hadithRowList)
    }

    /**
     * Reads back what saveLastRead stored on pause: the whole row list as JSON, and the position
     * of the first visible row.
     */
    private fun loadLastRead() {
        val lastReadPos = getIntPrefValue(
            "KEY_HADITH_API_LAST_READ_POS")
        val rowStr = getStringPrefValue(
            "KEY_HADITH_API_LAST_READ")

        Log.d("HADITH", "rowStr: $rowStr")
        // A null parse result does not throw here. loadOfflineHadithLayout treats it as empty and
        // shows the not-found view.
        val hadithRowList: ArrayList<com.melvolio.hadith_module.hadiths.model.Row>? = Gson().fromJson(rowStr,
            object : TypeToken<ArrayList<com.melvolio.hadith_module.hadiths.model.Row>>() {}.type
        )

        loadOfflineHadithLayout(hadithRowList)

        // The list screen shows the saved rows and, once, opens a second instance in detail mode
        // at the saved row and offset. Requiring !willShowAsDetails stops that detail instance
        // from launching yet another one.
        if (!isLastReadAlreadyLoaded && !willShowAsDetails && lastReadPos >= 0 && hadithRowList.isNotEmpty()) {
            val bundle = Bundle().apply {
                putBoolean("will_show_hadith_list_as_details", true)
                putBoolean("will_show_last_read", true)
                // Large lists are handed over through a shared holder instead of the Intent
                HADITH_ROW_LIST_VAL = hadithRowList
                putInt("row_position", lastReadPos)
                putInt("row_position_top", getIntPrefValue(
                    "KEY_HADITH_API_LAST_READ_POS_TOP")
                )
            }
            navigateToHadithList(bundle)
        }
    }


    /**
     * Empty and null lists both lead to the not-found view. The progress bar is hidden either way.
     */
    private fun loadOfflineHadithLayout(hadithRowList: ArrayList<com.melvolio.hadith_module.hadiths.model.Row>?) {
        if (hadithRowList.isNotEmpty()) {
            loadOfflineHadiths(hadithRowList)
        } else {
            notFoundTextVisible()
        }
        binding.progressBar.visibility = View.GONE
    }

    /**
     * These member extensions treat a null list as empty, so callers can pass nullable results
     * straight in. Members take priority over same-named library extensions.
     */
    private fun ArrayList<com.melvolio.hadith_module.hadiths.model.Row>?.isNotEmpty(): Boolean {
        return !isEmpty()
    }

    private fun ArrayList<com.melvolio.hadith_module.hadiths.model.Row>?.isEmpty(): Boolean {
        return this == null || this.size <= 0
    }


    /**
     * If no rows were handed over, the detail screen falls back to the normal list path and loads
     * paged or stored data itself.
     */
    private fun showAsDetails() {
        setTitle()
        val hadithRowList = getHadithListFromIntent()
        if (hadithRowList.isNotEmpty()) {
            loadOfflineHadiths(hadithRowList)
        } else {
            handleListIntent()
        }
    }

    /**
     * The JSON extra wins when present. Without it, the shared holder is read once and then
     * cleared, so a later screen cannot pick up stale rows. With no extras at all, the result is
     * null and the holder is not read.
     */
    private fun getHadithListFromIntent(): ArrayList<com.melvolio.hadith_module.hadiths.model.Row>? {
        val intent = intent.extras?.let { extras ->
            val hadithList: ArrayList<com.melvolio.hadith_module.hadiths.model.Row>? =
                if (extras.containsKey("hadith_row_list")) {
                    val rowStr = extras.getString("hadith_row_list")!!
                    val type: Type = object : TypeToken<ArrayList<com.melvolio.hadith_module.hadiths.model.Row>>() {}.type
                    Gson().fromJson(rowStr, type)
                } else {
                    null
                }
            if (!extras.containsKey("hadith_row_list")) {
                if (HADITH_ROW_LIST_VAL?.isNotEmpty() == true) {
                    val list = ArrayList<com.melvolio.hadith_module.hadiths.model.Row>()
                    list.addAll(HADITH_ROW_LIST_VAL!!)
                    HADITH_ROW_LIST_VAL = null// Clear after use
                    list
                } else {
                    hadithList
                }
            } else {
                hadithList
            }
        } ?: run {
            null
        }
        return intent
    }


    /**
     * Builds the non-paged adapter over the given rows. Taps on its audio control pass a non-null
     * row, the hadith number and the adapter position to playHadithAudio.
     */
    private fun loadOfflineHadiths(hadithRowList: List<com.melvolio.hadith_module.hadiths.model.Row>?) {
        hadithRowList?.let {
            adapter = HadithListAdapter(
                activity,
                willShowAsDetails,
                colorModel,
                drawableUtils,
                searchQuery,
                hadithRowList,
            ) { row, hadithNo, rowPosition ->
                row?.let {play ->
                    playHadithAudio(play, hadithNo, rowPosition)
                }
            }
            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            scrollToPos()
        }
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.apply {
            // Posted so the fast scroller is set up again after the new adapter has been laid out.
            post {
                initRecyclerViewFastScroller(this)
            }
        }
    }

    /**
     * Chapter/section feed. The factory receives the book, chapter and section ids taken from the
     * launch rows.
     */
    private fun webApi() {
        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java, "https://api.hadith-service.example/hadith/api/v2/"
        )
        viewModel = ViewModelProvider(
            activity,
            ViewModelFactory(
                activity, webInterface, myBookId, myChapterId, mySectionId
            )
        )[AllViewModel::class.java]
        mainListAdapter = HadithListAdapterPaging(
            activity,
            willShowAsDetails,
            colorModel,
            drawableUtils,
            searchQuery,
        ) { row, hadithNo, rowPosition ->
            row?.let {play ->
                playHadithAudio(play, hadithNo, rowPosition)
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // The footer shows the append load state, and its retry button calls the paging
            // adapter's retry.
            adapter = mainListAdapter.withLoadStateFooter(
                footer = FooterView(
                    activity,
                    mainListAdapter::retry
                )
            )
        }
        // Both collectors run in lifecycleScope and stop when the activity is destroyed.
        // collectLatest drops an unfinished submitData when a newer PagingData arrives.
        activity.lifecycleScope.launch {
            viewModel.hadithListData.collectLatest { pagingData ->
                mainListAdapter.submitData(pagingData)
            }
        }
        activity.lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        if (mainListAdapter.itemCount > 0) {
                            if (::mainListAdapter.isInitialized) {
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.tvNotFound.visibility = View.GONE
                            }
                        } else {
                            notFoundTextVisible()
                        }
                        binding.progressBar.visibility = View.GONE
                    }

                    is LoadState.Error -> {
                        // An error whose message contains "http code 404" is shown as an empty
                        // result with no retry button. Any other error shows the server message
                        // and a retry button that resets the views and calls retry.
                        if ((loadStates.refresh as LoadState.Error).error.message?.contains("http code 404") == true) {
                            notFoundTextVisible()
                            binding.tvSearchInWeb.visibility = View.GONE
                            binding.progressBar.visibility = View.GONE
                        } else {
                            binding.recyclerView.visibility = View.GONE
                            binding.tvNotFound.visibility = View.VISIBLE
                            binding.tvNotFound.text =
                                Constants.localizedString.cannotConnectToTheServerRetry
                            binding.tvSearchInWeb.apply {
                                visibility = View.VISIBLE
                                text =
                                    if (isBanglaLanguage()) "পুনরায় সংযোগ করুন" else "Retry"
                                setOnClickListener {
                                    binding.progressBar.visibility = View.VISIBLE
                                    visibility = View.GONE
                                    binding.tvNotFound.visibility = View.GONE
                                    mainListAdapter.retry()
                                }
                            }
                            binding.progressBar.visibility = View.GONE
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    // Call web api for get data with RABI Ids and BookID
    private fun webApiForRabi() {
        // Narrator feed for one book. It uses bookId, which the spinner can replace, together with
        // rabiId from the serialized narrator.
        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java, "https://api.hadith-service.example/hadith/api/v2/"
        )
        viewModel = ViewModelProvider(
            activity,
            ViewModelFactory(
                activity, webInterface, bookId
            )
        )[AllViewModel::class.java]
        mainListAdapter = HadithListAdapterPaging(
            activity,
            willShowAsDetails,
            colorModel,
            drawableUtils,
            searchQuery,
        ) { row, hadithNo, rowPosition ->
            row?.let { play ->
                playHadithAudio(play, hadithNo, rowPosition)
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mainListAdapter.withLoadStateFooter(
                footer = FooterView(
                    activity,
                    mainListAdapter::retry
                )
            )
        }
        activity.lifecycleScope.launch {
            // The count callback rewrites the header title with the total the server reports for
            // this narrator.
            viewModel.hadithListDataForRabi(rabiId, bookId, hadithCountCallback())
                .collectLatest { pagingData ->
                    mainListAdapter.submitData(pagingData)
                }
        }

        activity.lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        if (mainListAdapter.itemCount > 0) {
                            if (::mainListAdapter.isInitialized) {
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.tvNotFound.visibility = View.GONE
                            }
                        } else {
                            notFoundTextVisible()
                        }
                        binding.progressBar.visibility = View.GONE
                    }

                    is LoadState.Error -> {
                        // Every refresh error gets the retry button here. There is no separate 404
                        // branch as in the other two feeds.
                        binding.tvNotFound.text =
                            Constants.localizedString.cannotConnectToTheServerRetry
                        binding.tvSearchInWeb.apply {
                            visibility = View.VISIBLE
                            text =
                                if (isBanglaLanguage()) "পুনরায় সংযোগ করুন" else "Retry"
                            setOnClickListener {
                                binding.progressBar.visibility = View.VISIBLE
                                visibility = View.GONE
                                binding.tvNotFound.visibility = View.GONE
                                mainListAdapter.retry()
                            }
                        }
                        binding.progressBar.visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Wraps setHadithTitleWithCount as the (Int?) -> Unit callback that the view model calls with
     * the narrator's total.
     */
    private fun hadithCountCallback(): (Int?) -> Unit {
        return { totalCount ->
            setHadithTitleWithCount(totalCount)
        }
    }

    private fun setHadithTitleWithCount(totalCount: Int?) {
        // For example, a count of 25 gives two lines: the narrator name, then a count line with
        // the number in Bangla digits. A null count or 0 gives the name alone.
        headerTitle = if (totalCount != null && totalCount > 0) {
            "$rabiName\nবর্ণিত হাদীস - ${Utils.getBanglaNumber(totalCount)} টি"
        } else {
            rabiName
        }
        binding.appBar.tvTitle.text = headerTitle
    }

    // Call web api for get search data
    private fun doMySearch() {
        // Search uses its own service base. The factory gets bookId, hadithId and the query, so
        // one path serves both exact hadith lookup and word search.
        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java, "https://search.hadith-search.example/search/"
        )
        viewModel = ViewModelProvider(
            activity,
            ViewModelFactory(
                activity, webInterface, bookId, hadithId = hadithId, searchQuery = searchQuery
            )
        )[AllViewModel::class.java]
        mainListAdapter = HadithListAdapterPaging(
            activity,
            willShowAsDetails,
            colorModel,
            drawableUtils,
            searchQuery,
        ) { row, hadithNo, rowPosition ->
            row?.let {play ->
                playHadithAudio(play, hadithNo, rowPosition)
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mainListAdapter.withLoadStateFooter(
                footer = FooterView(
                    activity,
                    mainListAdapter::retry
                )
            )
        }
        activity.lifecycleScope.launch {
            // setTotalCountCallback lets the paging source report the total hit count, which then
            // updates the title.
            viewModel.searchHadithListData(setTotalCountCallback()).collectLatest { pagingData ->
                mainListAdapter.submitData(pagingData)
            }
        }
        activity.lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        if (mainListAdapter.itemCount > 0) {
                            if (::mainListAdapter.isInitialized) {
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.tvNotFound.visibility = View.GONE
                            }
                        } else {
                            notFoundTextVisible()
                        }
                        binding.progressBar.visibility = View.GONE
                    }

                    is LoadState.Error -> {
                        if ((loadStates.refresh as LoadState.Error).error.message?.contains("http code 404") == true) {
                            notFoundTextVisible()
                            binding.tvSearchInWeb.visibility = View.GONE
                            binding.progressBar.visibility = View.GONE
                        } else {
                            binding.recyclerView.visibility = View.GONE
                            binding.tvNotFound.visibility = View.VISIBLE
                            binding.tvNotFound.text =
                                Constants.localizedString.cannotConnectToTheServerRetry
                            binding.tvSearchInWeb.apply {
                                visibility = View.VISIBLE
                                text =
                                    if (isBanglaLanguage()) "পুনরায় সংযোগ করুন" else "Retry"
                                setOnClickListener {
                                    binding.progressBar.visibility = View.VISIBLE
                                    visibility = View.GONE
                                    binding.tvNotFound.visibility = View.GONE
                                    mainListAdapter.retry()
                                }
                            }
                            binding.progressBar.visibility = View.GONE
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setTotalCountCallback(): (Int?) -> Unit {
        // Null counts are dropped here, and setTotalCount also drops 0, so the title only changes
        // when there are hits.
        return { totalCount ->
            Log.d("HadithListPagingSource", "total count: $totalCount")
            totalCount?.let {
                setTotalCount(it)
            }
        }
    }

    private fun setTotalCount(totalCount: Int) {
        if (totalCount > 0) {
            setSearchTitle(totalCount)
        }
    }

    /**
     * Only detail mode restores a position. The post waits until the RecyclerView has run its
     * pending layout, so the layout manager and adapter are in place when scrolling.
     */
    private fun scrollToPos() {
        Log.d("HADITH", "rowPosition: $rowPosition")
        Log.d("HADITH", "rowPositionTop: $rowPositionTop")
        if (willShowAsDetails) {
            binding.recyclerView.apply {
                post {
                    if (rowPosition != -1)
                        scrollToRowPosition(rowPosition)
                }
            }
        }
    }

    // Restores the row together with its saved top offset when possible
    private fun scrollToRowPosition(pos: Int) {
        // The saved offset is child.top minus paddingTop. For example, top 8 with padding 24 saves
        // -16, and restoring places the row 16 px above the padding edge, matching where it was
        // left.
        if (binding.recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
            if (rowPositionTop != -1) {
                linearLayoutManager?.scrollToPositionWithOffset(
                    pos,
                    rowPositionTop
                )
            } else {
                linearLayoutManager?.scrollToPositionWithOffset(pos, 0)
            }
        } else {
            // Any other layout manager only gets the plain position, without an offset.
            binding.recyclerView.scrollToPosition(pos)
        }
    }

    /**
     * Shows the "no hadith" message in place of the list. When a search query exists, it also
     * offers a button that closes this screen and runs the same query in a web search view.
     */
    fun notFoundTextVisible() {
        binding.apply {
            tvNotFound.visibility = View.VISIBLE
            tvNotFound.text = Constants.localizedString.noHadithFound
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.GONE
            if (searchQuery.isNotBlank()) {
                tvSearchInWeb.visibility = View.VISIBLE
                tvSearchInWeb.text = if (isBanglaLanguage()) "ওয়েবে সার্চ করুন" else "Search In Web"
                tvSearchInWeb.setOnClickListener {
                    activity.finish()
                    setWebViewHadithSearch(searchQuery)
                }
            }
        }
    }

    /**
     * Theme colors copied from colorModel by loadTheme. They stay 0 until loadTheme runs.
     */
    private var backgroundColor = 0
    private var navbarColor = 0
    private var toolbarColor = 0
    private var toolbarColorTransparent = 0
    private var toolbarTitleColor = 0
    private var textColor = 0
    private var textColorLight = 0
    private var iconColor = 0

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(activity, colorModel, colorUtils)

        backgroundColor = colorModel.backgroundColorInt
        navbarColor = colorModel.backgroundColorInt

        toolbarColor = colorModel.toolbarColorInt
        toolbarColorTransparent = colorModel.toolbarColorTransparentInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        val toolbarSubTitleColor = colorModel.toolbarSubTitleColorInt

        // This local has the same value as the field set above and hides it inside this method.
        val backgroundColor = colorModel.backgroundColorInt

        textColor = colorModel.backgroundTitleColorBoldInt
        textColorLight = colorModel.backgroundTitleColorLightInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvSubTitle.setTextColor(toolbarSubTitleColor)

        binding.rootLayout.setBackgroundColor(backgroundColor)
        // MULTIPLY tints the spinner drawable with the theme icon color.
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            iconColor, PorterDuff.Mode.MULTIPLY
        )

        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))

        binding.tvSearchInWeb.apply {
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
            // The retry/web-search button gets a ripple background with a 10dp corner.
            background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.backgroundHighlightedTitleColorInt,
                com.melvolio.core_module.Utils.dpToPx(10)
            )
        }
    }

    private var menuItemSettings: MenuItem? = null

    /**
     * The settings item shows only in detail mode. It opens the bottom dialog that, among other
     * things, can call changeHadithView.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hadith_settings_menu, menu)
        menuItemSettings = menu.findItem(R.id.action_settings)
        menuItemSettings?.title = Constants.localizedString.settings
        if (willShowAsDetails) {
            settingsMenuItemIcon()
        } else {
            menuItemSettings?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            settingsMenuClicked()
        }
        // Returns true for every item, marking each as handled. Up navigation goes through the
        // toolbar's navigation click listener instead.
        return true
    }

    private fun settingsMenuClicked() {
        HadithDetailsMoreDialog(
            activity = activity,
            hadithLocalization = hadithLocalization,
            colorModel = colorModel,
            drawableUtils = drawableUtils
        ).showBottomMenuDialog()
    }

    /**
     * The preference is flipped first, so initRecyclerViewLayoutManager builds the new
     * orientation. The first visible row is captured before the rebuild so scrollToPos returns to
     * it. The cast relies on detail mode always using a LinearLayoutManager.
     */
    fun changeHadithView() {
        Utils.putBoolean(activity, "KEY_HADITH_DETAILS_VIEW_HORIZONTAL",
            !isHadithViewHorizontal())
        rowPosition = (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        initRecyclerViewLayoutManager()

        // The preference has already been flipped, so the toast names the mode just entered.
        com.melvolio.core_module.Utils.showToast(
            activity, if (isHadithViewHorizontal()) hadithLocalization.switchedToPageMode else hadithLocalization.switchedToListMode,
            Toast.LENGTH_LONG
        )
    }

    private fun settingsMenuItemIcon() {
        menuItemSettings?.apply {
            title = Constants.localizedString.settings
            setIcon(R.drawable.ic_more_vert)
            com.melvolio.core_module.Utils.menuIconColor(this, colorModel.toolbarTitleColorInt)
        }
    }

    /**
     * The icon and text describe the mode the user would switch to, not the current one.
     */
    fun getViewModeIcon(): Int {
        return if (isHadithViewHorizontal()) R.drawable.ic_view_list else R.drawable.ic_view_pagewise
    }

    fun getViewModeText(): String {
        return if (isHadithViewHorizontal()) Constants.localizedString.listMode else Constants.localizedString.pageMode
    }

    private fun isHadithViewHorizontal(): Boolean {
        // Comparing with true turns a null result from the preference helper into false.
        return Utils.getBoolean(
            activity,
            "KEY_HADITH_DETAILS_VIEW_HORIZONTAL", false) == true
    }

    /**
     * These checks let callers such as the settings dialog avoid the
     * UninitializedPropertyAccessException that lateinit throws before assignment.
     */
    fun isAdapterInitialized(): Boolean {
        return ::adapter.isInitialized
    }

    fun isMainAdapterInitialized(): Boolean {
        return ::mainListAdapter.isInitialized
    }

    override fun onResume() {
        super.onResume()
        // keep screen on
        com.melvolio.core_module.Utils.screenDisplayOnOff(
            activity, true)
    }

    override fun onPause() {
        // Saves the position before super.onPause, while the list and its layout manager still
        // hold the current scroll state. The screen-on flag set in onResume is then cleared.
        saveLastRead()
        super.onPause()
        com.melvolio.core_module.Utils.screenDisplayOnOff(
            activity, false)
    }

    private fun saveLastRead() {
        Log.d("HADITH", "willShowAsDetails: $willShowAsDetails")
        // Only detail views that are neither bookmarks nor search results are saved. The paged
        // adapter takes priority over the offline one, and an out-of-range position saves nothing.
        if (willShowAsDetails && !willShowBookmark && !willSearch) {
            val position = (binding.recyclerView.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
            Log.d("HADITH", "position: $position")
            if (isMainAdapterInitialized() && mainListAdapter.itemCount > 0) {
                Log.d("HADITH", "isMainAdapterInitialized: ${isMainAdapterInitialized()}")
                Log.d("HADITH", "mainListAdapterCount: ${mainListAdapter.itemCount}")
                if (position >= 0 && position < mainListAdapter.itemCount)
                    saveLastRead(mainListAdapter.getRows(), position)
            } else if (isAdapterInitialized() && adapter.itemCount > 0) {
                Log.d("HADITH", "isAdapterInitialized: ${isAdapterInitialized()}")
                Log.d("HADITH", "adapterCount: ${adapter.itemCount}")
                if (position >= 0 && position < adapter.itemCount)
                    saveLastRead(ArrayList(adapter.rows), position)
            }
        }
    }

    private fun saveLastRead(
        rowList: ArrayList<com.melvolio.hadith_module.hadiths.model.Row>,
        layoutPosition: Int
    ) {
        // The whole visible row list is stored, not just an id, so loadLastRead can rebuild the
        // screen without a network call.
        val rowStr = Gson().toJson(rowList)
        Log.d("HADITH", "rowStr: $rowStr")
        setPrefValue("KEY_HADITH_API_LAST_READ", rowStr)
        setPrefValue("KEY_HADITH_API_LAST_READ_POS", layoutPosition)
        val rv = binding.recyclerView
        // Child 0 is the topmost laid-out row. With no children the offset falls back to 0.
        val topView = rv.getChildAt(0)                     // first visible row
        val offset = topView?.let { child ->
            child.top - rv.paddingTop
        } ?: 0

        setPrefValue("KEY_HADITH_API_LAST_READ_POS_TOP", offset)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the text-to-speech helper built in onCreate.
        ttsHelper?.onDestroy()
    }

    private fun navigateToHadithList(bundle: Bundle) {
        try {
            // The flag is set before the start attempt. If starting fails, the exception is only
            // printed, and the flag stays set.
            isLastReadAlreadyLoaded = true
            navigateTo(HadithListActivity::class.java, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateTo(
        className: Class<*>,
        bundle: Bundle?
    ) {
        // Posting defers the start until the current layout and message work has finished. Extras
        // are copied into the intent only when a bundle is given.
        binding.root.post {
            val intent = Intent(activity, className)
            bundle?.let { extras -> intent.putExtras(extras) }
            activity.startActivity(intent)
        }
    }

    fun isTTSVoiceAvailable(): Boolean {
        return ttsHelper?.isTTSVoiceAvailable() == true
    }

    private fun playHadithAudio(play: com.melvolio.hadith_module.hadiths.model.Row, hadithNo: CharSequence, rowPosition: Int) {
        // The audio URL is the configured base plus the row's file name, passed through
        // BackendHost.url. The `!!` calls throw if the row has no timestamp, file, start time or
        // end time.
        val audioUrl = BackendHost.url("${hadithAudioBaseUrl}${play.audioTimestamp?.audio?.file!!}")
        val startTimeMs = play.audioTimestamp?.startTime!!
        val endTimeMs = play.audioTimestamp?.endTime!!
        Log.d("HADITH_AUDIO", "playHadithAudio")
        Log.d("HADITH_AUDIO", "audioUrl: $audioUrl")
        Log.d("HADITH_AUDIO", "timeMs: $startTimeMs-$endTimeMs")
        val recyclerView = binding.recyclerView
        setScrollButtonAlpha(recyclerView, rowPosition, this)
        // This replaces any earlier scroll listener, so only the most recently played row drives
        // the button state.
        recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            setScrollButtonAlpha(recyclerView, rowPosition, this)
        }

        // Playback starts only inside whenNetworkConnected. The trailing lambda smooth-snaps back
        // to the playing row, taking 1000 when isHorizontalSafe is true and 2000 otherwise.
        recyclerView.whenNetworkConnected {
            hadithAudioPlay.initialize(
                audioUrl,
                startTimeMs,
                endTimeMs,
                hadithNo = hadithNo,
            ) {
                val horizontalSafe = recyclerView.isHorizontalSafe()
                recyclerView.smoothSnapToPosition(
                    rowPosition,
                    if (horizontalSafe) 1000 else 2000,
                    horizontalSafe
                )
            }
        }
    }

    /**
     * Receives the activity explicitly and keeps the last alpha and rotation on it, so repeated
     * scroll events with no change start no new animations.
     */
    private fun setScrollButtonAlpha(
        recyclerView: FastScrollRecyclerView,
        rowPosition: Int,
        activity: HadithListActivity
    ) {
        val recyclerPosition = recyclerView.isPositionVisible(rowPosition)
        val ivScrollToPosition = activity.binding.hadithAudioPlayer.ivScrollToPos

        // Fade the button while the playing row is on screen
        val alpha = if (recyclerPosition.isPositionVisible == true) 0.4f else 1.0f
        if (alpha != activity.lastAlpha) {
            ivScrollToPosition
                .animate()
                .alpha(alpha)
                .setDuration(300)
                .start()
            activity.lastAlpha = alpha
        }

        // The arrow is turned 180 degrees when isTopFromPosition is true, and otherwise points the
        // default way. Like the alpha, it animates over 300 ms.
        val rotation = if (recyclerPosition.isTopFromPosition) 180f else 0f

        if (rotation != activity.lastRotation) {
            ivScrollToPosition
                .animate()
                .rotation(rotation)
                .setDuration(300)
                .start()
            activity.lastRotation = rotation
        }
    }
}
