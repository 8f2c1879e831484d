/*
 * Shows topic-wise hadiths in one of two modes. List mode is fed by a paged web source, by
 * bookmarks from an extra or by the saved last-read list; details mode shows a handed-in list
 * either vertically or as snapping horizontal pages. onCreate reads the intent extras into fields,
 * then builds the toolbar, theme colours and layout manager, and then handleIntent picks the data
 * source. In details mode, onPause saves the rows, the first visible index and its pixel offset to
 * preferences, and loadLastRead later reads them back to reopen this activity at that spot.
 */
package com.melvolio.hadith_module.topicwise.hadiths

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.ads.BannerAdUtils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.getHadithAudioBaseUrl
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isHorizontalSafe
import com.melvolio.core_module.isPositionVisible
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.permissions.handleDeniedPermissions
import com.melvolio.core_module.permissions.registerPermissionLauncher
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.showLongToast
import com.melvolio.core_module.smoothSnapToPosition
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.tts.TTSHelper
import com.melvolio.core_module.whenNetworkConnected
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.hadiths.adapters.item_view.HadithAudioPlay
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory
import com.melvolio.hadith_module.topicwise.categories.model.Row
import com.melvolio.hadith_module.topicwise.hadiths.adapters.HadithTopicListAdapter
import com.melvolio.hadith_module.topicwise.hadiths.adapters.HadithTopicListAdapterPaging
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.HadithTopicDetailsMoreDialog
import com.melvolio.hadith_module.topicwise.hadiths.model.Hadith
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

import java.util.ArrayList

/**
 * These are intent extra keys for this screen. setArguments, getHadithListFromIntent and
 * loadLastRead use the same names as literal strings, so a change must be made in both places.
 */
const val ARG_HADITH_TOPIC_CATEGORY_SEARCH_QUERY = "search_query"
const val ARG_TOPIC_BOOK_ROW = "topic_book_row"
const val ARG_TOPIC_CATEGORY_ROW = "topic_category_row"
const val ARG_TOPIC_SUB_CATEGORY_ROW = "topic_sub_category_row"
const val ARG_TOPIC_WILL_SHOW_BOOKMARK = "topic_will_show_bookmark"
const val ARG_TOPIC_WILL_SHOW_LAST_READ = "topic_will_show_last_read"
const val ARG_TOPIC_WILL_SHOW_HADITH_LIST_AS_DETAILS = "will_show_hadith_list_as_details"
const val ARG_TOPIC_ROW_POSITION_TOP = "topic_row_position_top"
const val ARG_TOPIC_ROW_POSITION = "topic_row_position"
const val ARG_TOPIC_HADITH_ROW_LIST = "topic_hadith_row_list"
/**
 * A process-wide holder for a hadith row list handed to a new instance of this activity instead of
 * going into the intent. loadLastRead fills it, and getHadithListFromIntent copies and clears it,
 * so each value is consumed once.
 */
var HADITH_TOPIC_ROW_LIST_VAL: ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>? = null
const val KEY_TITLE = "key_title"

class HadithTopicListActivity : AppCompatActivityLib() {

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                    ADAPTER
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    lateinit var adapter: HadithTopicListAdapter
    /**
     * loadOfflineHadiths sets adapter and webApi sets mainListAdapter. Each onCreate path calls at
     * most one of them, so readers check with isAdapterInitialized or isMainAdapterInitialized
     * first.
     */
    lateinit var mainListAdapter: HadithTopicListAdapterPaging
    /**
     * Set once this instance has launched the last-read details screen, so that loadLastRead does
     * not launch it a second time.
     */
    private var isLastReadAlreadyLoaded: Boolean = false

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                      COLOR
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The theme colours for this activity. loadTheme copies the ones it needs into the Int fields
     * below.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    /**
     * These stay 0 until loadTheme runs. That is why initRecyclerViewLayoutManager, which reads
     * iconColor, textColorLight, toolbarColor and toolbarTitleColor through the fast scroller,
     * runs after loadTheme in onCreate.
     */
    private var backgroundColor: Int = 0
    private var navbarColor: Int = 0
    private var toolbarColor: Int = 0
    private var toolbarColorTransparent: Int = 0
    private var toolbarTitleColor: Int = 0
    private var textColor: Int = 0
    private var textColorLight: Int = 0
    private var iconColor: Int = 0

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                  LOCALIZATION
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    private val hadithLocalization: HadithLocalization by lazy { HadithLocalization(this) }

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                VIEW PROPERTIES
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    internal val binding: FragmentHadithBinding by lazy { FragmentHadithBinding.inflate(layoutInflater) }

    /**
     * Chooses between the two literal titles in setTitle.
     */
    private val showBanglaHadith: Boolean by lazy { getWillShowBanglaHadithKitab(this) }

    private var tts: TTSHelper? = null
    private var webInterface: WebRequest? = null
    lateinit var viewModel: AllViewModel

    /**
     * The default header is the localized hadith string with an empty subtitle. setArguments may
     * replace both, and initActionBar shows the subtitle only when it is not blank.
     */
    private var headerTitle = Constants.localizedString.mHadith
    private var headerSubTitle = ""

    /**
     * rowPosition is the adapter index to open at in details mode, and rowPositionTop is that
     * item's pixel offset from the list's start. -1 means not given: scrollToPos then skips, and
     * scrollToPosition1 uses offset 0.
     */
    var rowPosition = -1
    var rowPositionTop = -1

    private var menuItemSettings: MenuItem? = null

    private var snapHelper: SnapHelper? = null
    /**
     * willShowAsDetails drives most of the branching: the layout manager, menu visibility,
     * position restore and last-read saving.
     */
    private var willShowAsDetails: Boolean = false
    private var willShowBookmark: Boolean = false
    private var willShowLastRead: Boolean = false

    /**
     * Lets the permission callback skip the toast for the first result.
     */
    private var isFirstPermissionRequest = true

    /**
     * Ids taken from the category and sub-category rows, as strings. They stay empty when the
     * extra is absent, and webApi passes them to the factory and the view model.
     */
    private var myBookId: String = ""
    private var myCategoryId: String = ""
    private var mySubCategoryId: String = ""

    /**
     * Both launchers are assigned in onCreate after handleIntent has run.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    private val hadithAudioBaseUrl: String by lazy { getHadithAudioBaseUrl() }


    /**
     * Built on first use, which must come after onCreate assigns permissionLauncher. Touching it
     * earlier would throw for the uninitialized lateinit.
     */
    private val hadithAudioPlay: HadithAudioPlay by lazy {
        HadithAudioPlay(
            activity = this,
            binding = binding.hadithAudioPlayer,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            permissionLauncher = permissionLauncher
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The TTS helper created here is released in onDestroy through ttsHelper.
        tts = TTSHelper(this, colorModel)

        // setArguments must run before initActionBar, which shows headerTitle and headerSubTitle,
        // and before handleIntent, which branches on the flags it sets.
        setArguments()
        initActionBar()
        loadTheme()

        // The layout manager must exist before handleIntent sets an adapter and scrollToPos casts
        // to LinearLayoutManager. loadOfflineHadiths re-applies the fast-scroller colours later.
        initRecyclerViewLayoutManager()

        handleIntent()
        BannerAdUtils.showBannerAd(this, binding.root)

        // The result of this launcher is ignored; it is only handed to handleDeniedPermissions
        // below.
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        // Runs after each permission request. The first result never toasts, and later results
        // toast only when nothing was denied. Any denied permissions are handed to
        // handleDeniedPermissions every time.
        permissionLauncher = registerPermissionLauncher { grantedAll, deniedList ->
            if (isFirstPermissionRequest) {
                isFirstPermissionRequest = false
            } else if (deniedList.isEmpty()) {
                showLongToast("Permissions granted \u2705")
            }
            if (deniedList.isNotEmpty()) {
                handleDeniedPermissions(deniedList, settingsLauncher)
            }
        }
    }

    /**
     * Copies the intent extras into fields. A category row gives the book id, the category id, the
     * book title as header and a "title, (count)" subtitle when the count is above zero. A
     * sub-category row is read second, so it overrides the title and subtitle the same way.
     * Example: title "Fasting" with totalHadith 12 gives "Fasting, (12)", with digits from
     * Utils.getLocalizedNumber.
     */
    private fun setArguments() {
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("topic_category_row")) {
                val rowStr = intent.extras!!.getString("topic_category_row")!!
                val categoryRow = Gson().fromJson(rowStr, Row::class.java)

                // When topicBook is null, the safe call yields null, and toString turns it into
                // the text "null" for myBookId.
                myBookId = categoryRow.topicBook?.id.toString()
                myCategoryId = categoryRow.id.toString()

                headerTitle = categoryRow.topicBook?.title ?: headerTitle
                Log.d("HADITH_LIST", "categoryRow -> headerTitle: $headerTitle")

                val totalHadith = categoryRow.totalHadith
                // A null or zero count leaves the subtitle empty, which keeps it hidden in
                // initActionBar.
                if (totalHadith != null && totalHadith > 0) {
                    headerSubTitle =
                        "${categoryRow.title}, (${Utils.getLocalizedNumber(totalHadith)})"
                }
            }
            if (intent.extras!!.containsKey("topic_sub_category_row")) {
                val rowStr = intent.extras!!.getString("topic_sub_category_row")!!
                val subCategoryRow =
                    Gson().fromJson(rowStr, com.melvolio.hadith_module.topicwise.sub_categories.model.Row::class.java)

                mySubCategoryId = subCategoryRow.id.toString()

                headerTitle = subCategoryRow.topicBook?.title ?: headerTitle
                Log.d("HADITH_LIST", "subCategoryRow headerTitle: $headerTitle")

                val totalHadith = subCategoryRow.totalHadith
                if (totalHadith != null && totalHadith > 0) {
                    headerSubTitle =
                        "${subCategoryRow.title}, (${Utils.getLocalizedNumber(totalHadith)})"
                }
            }

            // Absent flags stay false, and the absent positions below stay -1.
            if (intent.extras!!.containsKey("topic_will_show_bookmark")) {
                willShowBookmark = intent.extras!!.getBoolean("topic_will_show_bookmark")
            }

            if (intent.extras!!.containsKey("topic_will_show_last_read")) {
                willShowLastRead = intent.extras!!.getBoolean("topic_will_show_last_read")
            }

            if (intent.extras!!.containsKey("will_show_hadith_list_as_details")) {
                willShowAsDetails = intent.extras!!.getBoolean("will_show_hadith_list_as_details")
            }

            if (intent.extras!!.containsKey("topic_row_position")) {
                rowPosition = intent.extras!!.getInt("topic_row_position")
                Log.d("POS", "rowPosition: $rowPosition")
            }

            if (intent.extras!!.containsKey("topic_row_position_top")) {
                rowPositionTop = intent.extras!!.getInt("topic_row_position_top")
                Log.d("POS", "rowPositionTop: $rowPositionTop")
            }
        }
    }

    /**
     * In details mode, the saved view-mode preference picks the layout: a horizontal list with a
     * PagerSnapHelper for page mode, or a vertical list without snapping. In list mode only the
     * fast scroller is styled, and the layout manager is left as it is.
     */
    private fun initRecyclerViewLayoutManager() {
        if (willShowAsDetails) {
            binding.recyclerView.apply {
                if (isHadithViewHorizontal()) {
                    layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // Clearing onFlingListener first is needed because attachToRecyclerView throws
                    // when a fling listener is already set, which happens when changeHadithView
                    // calls this method again.
                    onFlingListener = null
                    snapHelper = PagerSnapHelper()
                    snapHelper?.attachToRecyclerView(this)
                } else {
                    layoutManager = LinearLayoutManager(context)
                    onFlingListener = null
                    // Detaching with null removes the snap helper left by an earlier page mode, so
                    // vertical scrolling does not snap.
                    snapHelper?.attachToRecyclerView(null)
                }
                initRecyclerViewFastScroller(this)
            }
            // Restores rowPosition after the layout manager has been set or swapped.
            scrollToPos()
        } else {
            binding.recyclerView.apply {
                initRecyclerViewFastScroller(this)
            }
        }
    }

    /**
     * Styles the fast-scroll thumb, track and popup from the colours cached by loadTheme. The
     * popup text is 19sp converted to whole pixels.
     */
    private fun initRecyclerViewFastScroller(recyclerView: FastScrollRecyclerView) {
        recyclerView.setFastScrollEnabled(true)
        recyclerView.setThumbColor(iconColor)
        recyclerView.setThumbInactiveColor(textColorLight)
        recyclerView.setTrackColor(Color.TRANSPARENT)
        recyclerView.setPopupPosition(1)
        recyclerView.setPopupBgColor(toolbarColor)
        recyclerView.setPopupTextColor(toolbarTitleColor)
        recyclerView.setPopUpTypeface(KotlinUtils.getLocalizedTypeface(this))
        recyclerView.setPopupTextSize(com.dorrovia.utils.Utils.spToPx(19f).roundToInt())
    }

    /**
     * Details mode goes to showAsDetails, which falls back to the list loaders when it has no
     * rows. Every other case goes straight to list loading.
     */
    private fun handleIntent() {
        if (willShowAsDetails) {
            showAsDetails()
            return
        }
        handleListIntent()
    }

    /**
     * Bookmarks take precedence over last read, and both take precedence over a web load of the
     * category. scrollToPos afterwards acts only in details mode.
     */
    private fun handleListIntent() {
        setTitle()
        if (willShowBookmark) {
            loadBookMark()
        } else if (willShowLastRead) {
            loadLastRead()
        } else {
            webApi()
        }
        scrollToPos()
    }

    /**
     * Overrides the title set by initActionBar only on bookmark and last-read screens, picking the
     * literal through showBanglaHadith. Other screens keep headerTitle.
     */
    private fun setTitle() {
        Log.d("TOPIC", "willShowBookmark: $willShowBookmark")
        Log.d("TOPIC", "willShowLastRead: $willShowLastRead")
        if (willShowBookmark) {
            binding.appBar.tvTitle.text =
                if (showBanglaHadith) "\u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09bf\u09a4 \u09b9\u09be\u09a6\u09c0\u09b8\u09b8\u09ae\u09c2\u09b9" else "Hadith Bookmarks"
        } else if (willShowLastRead) {
            binding.appBar.tvTitle.text =
                if (showBanglaHadith) "\u09b8\u09b0\u09cd\u09ac\u09b6\u09c7\u09b7 \u09aa\u09a0\u09bf\u09a4" else "Last Read"
        }
    }

    /**
     * The themed arrow from drawableUtils replaces the default chevron when it returns one. The
     * subtitle becomes visible only when setArguments built one, and a navigation tap finishes the
     * activity.
     */
    private fun initActionBar() {
        val appBar = binding.appBar
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(this@HadithTopicListActivity, colorModel)
                ?.let { setHomeAsUpIndicator(it) }
        }

        appBar.tvTitle.text = headerTitle
        if (headerSubTitle.isNotBlank()) {
            appBar.tvSubTitle.text = headerSubTitle
            appBar.tvSubTitle.visibility = View.VISIBLE
        }
        appBar.appBar.setNavigationOnClickListener { finish() }

        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    private fun loadBookMark() {
        // Rows come from the JSON extra or from the shared holder and are shown in ascending id
        // order. They are copied to an ArrayList because sortedBy returns a read-only List.
        val rowList = getHadithListFromIntent()?.sortedBy { it.id }
        loadOfflineHadithLayout(rowList?.let { ArrayList(it) })
    }

    /**
     * Shows the list and index that saveLastRead stored. On the first call in list mode, given a
     * non-negative index and at least one row, it opens a new instance of this activity in details
     * mode at that index and pixel offset, passing the rows through HADITH_TOPIC_ROW_LIST_VAL
     * rather than the bundle.
     */
    private fun loadLastRead() {
        val sharePref = this
        val position = getIntPrefValue(sharePref, "KEY_HADITH_TOPIC_API_LAST_READ_POS")
        val rowStr = getStringPrefValue(sharePref, "KEY_HADITH_TOPIC_API_LAST_READ")
        Log.d("HADITH", "rowStr: $rowStr")

        val listType =
            object : TypeToken<ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>>() {}.type
        val row: ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>? =
            Gson().fromJson(rowStr, listType)

        loadOfflineHadithLayout(row)

        if (!isLastReadAlreadyLoaded && !willShowAsDetails) {
            if (position >= 0 && row.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putBoolean("will_show_hadith_list_as_details", true)
                bundle.putBoolean("topic_will_show_last_read", true)
                // The holder is filled before launching. The bundle has no row-list key, so the
                // new instance's getHadithListFromIntent takes and clears it.
                HADITH_TOPIC_ROW_LIST_VAL = row
                bundle.putInt("topic_row_position", position)
                bundle.putInt(
                    "topic_row_position_top",
                    getIntPrefValue(sharePref, "KEY_HADITH_TOPIC_API_LAST_READ_POS_TOP")
                )
                navigateToHadithList(bundle)
            }
        }
    }

    /**
     * Shows the rows, or the not-found text for a null or empty list. The progress bar is hidden
     * either way.
     */
    private fun loadOfflineHadithLayout(rowList: java.util.ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>?) {
        if (rowList.isNotEmpty()) {
            loadOfflineHadiths(rowList)
        } else {
            notFoundTextVisible()
        }
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Treating null as empty lets isNotEmpty be called on the nullable lists below without a
     * separate null check.
     */
    private fun ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>?.isEmpty(): Boolean {
        return this == null || this.size <= 0
    }

    private fun ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>?.isNotEmpty(): Boolean {
        return !this.isEmpty()
    }

    /**
     * Uses the handed-in rows if there are any. With none, it falls back to list-mode loading
     * while willShowAsDetails stays true, so position restore and last-read saving keep their
     * details behaviour.
     */
    private fun showAsDetails() {
        setTitle()

        val rowList = getHadithListFromIntent()

        if (rowList.isNotEmpty()) {
            // The !! holds because isNotEmpty returns false for null.
            loadOfflineHadiths(rowList!!)
        } else {
            handleListIntent()
        }
    }

    /**
     * Returns the rows from the JSON extra when that key is present. Without the key, it copies
     * the shared holder and sets the holder to null, so a later instance does not reuse it. With
     * no extras at all, it returns null and leaves the holder untouched.
     */
    private fun getHadithListFromIntent(): ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>? {
        if (intent.extras != null) {
            val rowList: ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>? =
                if (intent.extras!!.containsKey("topic_hadith_row_list")) {
                    val rowListStr = intent.extras!!.getString("topic_hadith_row_list")!!
                    val typeToken =
                        object : TypeToken<List<com.melvolio.hadith_module.topicwise.hadiths.model.Row>>() {}.type
                    Gson().fromJson(rowListStr, typeToken)
                } else {
                    null
                }

            // Without a serialized list, take over the list handed in through the shared holder once
            return if (rowList == null && !intent.extras!!.containsKey("topic_hadith_row_list") && !HADITH_TOPIC_ROW_LIST_VAL.isNullOrEmpty()) {
                val rowListAdd = ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>()
                HADITH_TOPIC_ROW_LIST_VAL?.let { rowListAdd.addAll(it) }
                HADITH_TOPIC_ROW_LIST_VAL = null
                rowListAdd
            } else {
                rowList
            }
        }

        return null
    }

    /**
     * Builds the non-paged adapter over the given rows. An audio tap calls playHadithAudio only
     * when the row carries a hadith. A null list still hides the progress bar and restyles the
     * fast scroller.
     */
    private fun loadOfflineHadiths(rowList: kotlin.collections.List<com.melvolio.hadith_module.topicwise.hadiths.model.Row>?) {
        if (rowList != null) {
            adapter = HadithTopicListAdapter(
                activity = this,
                willShowAsDetails = willShowAsDetails,
                colorModel = colorModel,
                drawableUtils = drawableUtils,
                searchQuery = "",
                rows = rowList,
            ) { row, hadithNo, position ->
                row?.hadith?.let {
                    playHadithAudio(it, hadithNo, position)
                }
            }
            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            // Position restore runs after the adapter is attached, and scrollToPos posts the
            // scroll so that it lands after layout.
            scrollToPos()
        }
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.apply {
            post {
                // Run after layout, once the adapter is attached.
                initRecyclerViewFastScroller(this)
            }
        }
    }

    /**
     * Loads the category or sub-category hadiths page by page through AllViewModel.
     * ViewModelProvider with this activity as owner returns the same view model to a recreated
     * activity, and the factory receives the book id. The paged adapter is wrapped in a footer
     * whose retry calls mainListAdapter.retry().
     */
    private fun webApi() {
        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java,
            "https://api.hadith-service.example/hadith/api/v2/"
        )
        val factory = ViewModelFactory(
            context = this,
            service = webInterface!!,
            bookId = myBookId
        )
        viewModel = ViewModelProvider(this, factory)[AllViewModel::class.java]

        mainListAdapter = HadithTopicListAdapterPaging(
            activity = this,
            willShowAsDetails = willShowAsDetails,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            searchQuery = ""
        ) { row, hadithNo, position ->
            row?.hadith?.let {
                playHadithAudio(it, hadithNo, position)
            }
        }

        binding.recyclerView.apply {
            // A fixed size tells RecyclerView that adapter changes do not resize the list view
            // itself.
            setHasFixedSize(true)

            adapter =
                mainListAdapter.withLoadStateFooter(FooterView(this@HadithTopicListActivity) {
                    mainListAdapter.retry()
                })
        }

        lifecycleScope.launch {
            // submitData suspends while a generation is in use, and collectLatest cancels that
            // call when newer PagingData arrives.
            viewModel.hadithTopicListData(myCategoryId, mySubCategoryId).collectLatest {
                mainListAdapter.submitData(it)
                Log.e("llll", "Cl")
            }
        }

        lifecycleScope.launch {
            // Maps load states to the progress bar and the empty text. A running refresh shows
            // progress. A finished source refresh with appending at its end and zero items shows
            // not-found; for example, an empty sub-category ends with itemCount 0. Any other state
            // only hides the progress bar.
            mainListAdapter.loadStateFlow.collectLatest {
                if (it.refresh is LoadState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else if (it.source.refresh is LoadState.NotLoading &&
                    it.append.endOfPaginationReached && mainListAdapter.itemCount < 1
                ) {
                    binding.progressBar.visibility = View.GONE
                    notFoundTextVisible()
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Only details mode restores a position. Posting defers the scroll past the current layout
     * pass so the items exist, and -1 means there is nothing to restore.
     */
    private fun scrollToPos() {
        Log.d("HADITH", "rowPosition: $rowPosition")
        Log.d("HADITH", "rowPositionTop: $rowPositionTop")
        if (willShowAsDetails) {
            binding.recyclerView.apply {
                post {
                    rowPosition.let {
                        if (it != -1) {
                            this.scrollToPosition1(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * With a linear layout manager, this places item pos rowPositionTop pixels from the list's
     * start. Example: pos 7 with rowPositionTop -120 shows item 7 with its first 120 px scrolled
     * off, as it was when saveLastRead stored it. Any other layout manager gets a plain
     * scrollToPosition.
     */
    private fun RecyclerView.scrollToPosition1(pos: Int) {
        if (this.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = this.layoutManager as LinearLayoutManager?
            if (rowPositionTop != -1) {
                linearLayoutManager?.scrollToPositionWithOffset(pos, rowPositionTop)
            } else {
                linearLayoutManager?.scrollToPositionWithOffset(pos, 0)
            }
            return
        }
        this.scrollToPosition(pos)
    }

    /**
     * Replaces the list with the localized not-found text and hides the progress bar. It is
     * internal, so other classes in the module can call it.
     */
    internal fun notFoundTextVisible() {
        binding.tvNotFound.text = Constants.localizedString.noHadithFound
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Colours the bars, toolbar, background, progress bar and empty text from colorModel, and
     * caches the colours the fast scroller reads. The MULTIPLY filter multiplies iconColor with
     * the progress drawable's own pixels.
     */
    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, colorModel, colorUtils)

        backgroundColor = colorModel.backgroundColorInt
        navbarColor = colorModel.backgroundColorInt
        toolbarColor = colorModel.toolbarColorInt
        toolbarColorTransparent = colorModel.toolbarColorTransparentInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        val toolbarSubTitleColor = colorModel.toolbarSubTitleColorInt
        val backgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        textColorLight = colorModel.backgroundTitleColorLightInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvSubTitle.setTextColor(toolbarSubTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
        )

        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                      MENU BAR
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hadith_settings_menu, menu)
        menuItemSettings = menu.findItem(R.id.action_settings)
        menuItemSettings?.title = Constants.localizedString.settings
        // The settings item shows only in details mode, with its more icon tinted to the toolbar
        // title colour.
        if (willShowAsDetails) {
            settingsMenuItemIcon()
        } else {
            menuItemSettings?.isVisible = false
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so no selection reaches the superclass; only the settings item
     * does any work.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> settingsMenuClicked()
        }
        return true
    }

    /**
     * Opens the details bottom dialog with the colours and localization it needs.
     */
    private fun settingsMenuClicked() {
        val helper = HadithTopicDetailsMoreDialog(
            activity = this,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            hadithLocalization = hadithLocalization
        )
        helper.showBottomMenuDialog()
    }

    /**
     * Flips the saved mode between horizontal pages and the vertical list while keeping the reader
     * on the same item. The first visible index goes into rowPosition before
     * initRecyclerViewLayoutManager swaps the layout manager and scrolls back. The cast assumes
     * the LinearLayoutManager that details mode installs.
     */
    @Suppress("DEPRECATION")
    fun changeHadithView() {
        Utils.putBoolean(
            this,
            "KEY_HADITH_DETAILS_VIEW_HORIZONTAL",
            !isHadithViewHorizontal()
        )
        val layoutManager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        rowPosition = layoutManager.findFirstVisibleItemPosition()
        initRecyclerViewLayoutManager()
        com.melvolio.core_module.Utils.showToast(
            this,
            if (isHadithViewHorizontal()) {
                hadithLocalization.switchedToPageMode
            } else {
                hadithLocalization.switchedToListMode
            },
            1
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
     * The icon and label name the mode other than the current one: in horizontal page mode they
     * give the list icon and label, otherwise the page ones.
     */
    fun getViewModeIcon(): Int {
        return if (isHadithViewHorizontal()) {
            R.drawable.ic_view_list
        } else {
            R.drawable.ic_view_pagewise
        }
    }

    fun getViewModeText(): String {
        return if (isHadithViewHorizontal()) {
            Constants.localizedString.listMode
        } else {
            Constants.localizedString.pageMode
        }
    }

    /**
     * Read by the layout setup, changeHadithView and the icon and label getters. A missing value
     * means vertical list mode.
     */
    private fun isHadithViewHorizontal(): Boolean {
        return Utils.getBoolean(this, "KEY_HADITH_DETAILS_VIEW_HORIZONTAL", false)
    }

    /**
     * Reading an unset lateinit throws, so callers check these first.
     */
    fun isAdapterInitialized(): Boolean {
        return ::adapter.isInitialized
    }

    fun isMainAdapterInitialized(): Boolean {
        return ::mainListAdapter.isInitialized
    }

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                         TTS
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    var ttsHelper: TTSHelper?
        get() = tts
        set(value) {
            tts = value
        }

    fun isTTSVoiceAvailable(): Boolean {
        // True only when a helper exists and reports a voice; a null helper counts as unavailable.
        return ttsHelper?.isTTSVoiceAvailable() == true
    }

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                      SAVE PREF
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    val willSearch: Boolean  = false

    override fun onResume() {
        super.onResume()
        com.melvolio.core_module.Utils.screenDisplayOnOff(this, true)
    }

    override fun onPause() {
        // Saving before super.onPause captures the list and layout manager as they are. This runs
        // on every pause, including when the activity is finishing.
        saveLastRead()
        super.onPause()
        com.melvolio.core_module.Utils.screenDisplayOnOff(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the TTS helper created in onCreate.
        ttsHelper?.onDestroy()
    }

    /**
     * Saves only on details screens that are neither bookmarks nor search. The paged adapter is
     * preferred when it is set and non-empty, otherwise the plain adapter is used. The index must
     * lie inside the adapter, which also rejects the -1 that findFirstVisibleItemPosition returns
     * when nothing is laid out.
     */
    private fun saveLastRead() {
        Log.d("HADITH", "willShowAsDetails: $willShowAsDetails")
        if (willShowAsDetails && !willShowBookmark && !willSearch) {
            val layoutManager =
                binding.recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            Log.d("HADITH", "position: $position")
            if (isMainAdapterInitialized() && mainListAdapter.itemCount > 0) {
                Log.d("HADITH", "isMainAdapterInitialized: " + isMainAdapterInitialized())
                Log.d("HADITH", "mainListAdapterCount: " + mainListAdapter.itemCount)

                if (position >= 0 && position < mainListAdapter.itemCount) {
                    saveLastRead(mainListAdapter.getRows(), position)
                }
            } else if (isAdapterInitialized() && adapter.itemCount > 0) {
                Log.d("HADITH", "isAdapterInitialized: " + isAdapterInitialized())
                Log.d("HADITH", "adapterCount: " + adapter.itemCount)

                if (position >= 0 && position < adapter.itemCount) {
                    saveLastRead(ArrayList(adapter.rows), position)
                }
            }
        }
    }

    /**
     * Stores the whole row list as JSON, together with the index and the first child's top minus
     * the list's top padding. Example: a child at top 40 with paddingTop 160 stores -120, which
     * scrollToPosition1 then uses as the offset. With no child attached, the saved offset is 0.
     */
    private fun saveLastRead(rows: ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>, position: Int) {
        val rowStr = Gson().toJson(rows)
        Log.d("HADITH", "rowStr: $rowStr")

        setPrefValue(this, "KEY_HADITH_TOPIC_API_LAST_READ", rowStr)
        setPrefValue(this, "KEY_HADITH_TOPIC_API_LAST_READ_POS", position)
        binding.recyclerView.apply {
            setPrefValue(
                this@HadithTopicListActivity,
                "KEY_HADITH_TOPIC_API_LAST_READ_POS_TOP",
                this.getChildAt(0)?.let { it.top - paddingTop } ?: 0
            )
        }
    }

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                      PAGE NAVIGATION
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    fun navigateTo(className: Class<*>, bundle: Bundle?) {
        // The start is posted on the root view, so it runs after the current message rather than
        // inside the caller. Extras are added only when a bundle is given.
        binding.root.post {
            val intent = Intent(this, className)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    private fun navigateToHadithList(bundle: Bundle) {
        try {
            // The flag is set before launching, so a later loadLastRead in this instance skips the
            // jump even if starting fails.
            isLastReadAlreadyLoaded = true
            navigateTo(HadithTopicListActivity::class.java, bundle)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /* ---------------------------------------------------
    * ---------------------------------------------------
    *                  AUDIO BOOK
    * ---------------------------------------------------
    * ---------------------------------------------------*/

    private fun playHadithAudio(
        hadith: Hadith,
        hadithNo: CharSequence,
        position: Int
    ) {
        // The URL is the base URL plus the hadith's file name, and the range runs from its start
        // time to its end time. Example: startTime 12000 and endTime 18500 give startMs 12000 and
        // endMs 18500.
        val audioUrl =
            hadithAudioBaseUrl + hadith.audioTimestamp!!.audio!!.file!!
        val timeMs =
            hadith.audioTimestamp!!.startTime!!..hadith.audioTimestamp!!.endTime!!

        Log.d("HADITH_AUDIO", "playHadithAudio")
        Log.d("HADITH_AUDIO", "audioUrl: $audioUrl")
        Log.d("HADITH_AUDIO", "timeMs: ${timeMs.first}-${timeMs.last}")

        // Updates the scroll button now and on every scroll. setOnScrollChangeListener replaces
        // the listener from any earlier playback, so only the latest position is tracked.
        binding.recyclerView.apply {
            updateScrollButtonAlpha(this, position, this@HadithTopicListActivity)
            setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateScrollButtonAlpha(this, position, this@HadithTopicListActivity)
            }

            // Playback setup goes through whenNetworkConnected. The block given to initialize
            // snaps the list to the hadith, taking 1000 ms horizontally and 2000 ms vertically.
            this.whenNetworkConnected {

                hadithAudioPlay.initialize(
                    audioUrl = audioUrl,
                    startMs = timeMs.first,
                    endMs = timeMs.last,
                    hadithNo = hadithNo
                ) {

                    val willScrollHorizontally = this.isHorizontalSafe()
                    this.smoothSnapToPosition(
                        position = position,
                        scrollDuration = if (willScrollHorizontally) 1000 else 2000,
                        isHorizontalRecyclerView = willScrollHorizontally
                    )
                }
            }
        }
    }

    /**
     * The last alpha and rotation sent to the button. Scroll callbacks fire often, so an animation
     * starts only when the target value changes.
     */
    private var lastAlpha = 1f
    private var lastRotation = 0f
    /**
     * Dims the scroll button to 0.4 alpha while item i is visible and shows it at full alpha
     * otherwise. It turns the button 180 degrees when isTopFromPosition is true. Example: when
     * item 12 leaves the screen, alpha animates to 1 over 300 ms.
     */
    private fun updateScrollButtonAlpha(
        view: FastScrollRecyclerView,
        i: Int,
        activity: HadithTopicListActivity,
    ) {

        val recyclerPosition = view.isPositionVisible(i)

        activity.binding.hadithAudioPlayer.ivScrollToPos.apply {
            val alpha = if (recyclerPosition.isPositionVisible) 0.4f else 1f

            if (alpha != lastAlpha) {
                animate()
                    .alpha(alpha)
                    .setDuration(300)
                    .start()
                lastAlpha = alpha
            }

            val rotation = if (recyclerPosition.isTopFromPosition) 180f else 0f

            if (rotation != lastRotation) {
                animate().rotation(rotation).setDuration(300).start()
                lastRotation = rotation
            }

        }
    }
}
