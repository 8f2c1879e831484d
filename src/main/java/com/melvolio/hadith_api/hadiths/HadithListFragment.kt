/*
 * Shows a list of hadiths in one of several modes chosen from its arguments: a chapter paged from
 * the web API, a paged search, stored bookmarks, the last-read list, or a details mode that shows
 * a passed list vertically or as horizontal snapping pages. onCreate reads the arguments and
 * theme, and onCreateView sets up the toolbar and layout manager, lets handleIntent pick the data
 * source, then applies colours. rowPosition and rowPositionTop drive scroll restore: onPause
 * stores the shown list, the first visible position and its pixel offset in preferences, and
 * loadLastRead reads them back and forwards them to a new details-mode instance of this fragment.
 */
package com.melvolio.hadith_api.hadiths

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.necessary.Utils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentHadithBinding
import com.melvolio.hadith_api.chapters.model.Row
import com.melvolio.hadith_api.hadiths.adapters.HadithListAdapter
import com.melvolio.hadith_api.hadiths.adapters.HadithListAdapterPaging
import com.melvolio.hadith_api.hadiths.adapters.item_view.details.HadithDetailsMoreDialog
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.melvolio.webapi.APIServiceCached
import com.utils.KotlinUtils.Companion.getLocalizedTypeface
import com.utils.prefs.MySharedPreference
import com.utils.recyclerview.RVPageScrollState
import com.utils.recyclerview.RVPagerStateListener
import com.utils.recyclerview.VisiblePageState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Bundle keys shared with other screens; setArguments, loadLastRead and hadithListFromIntent use
 * the same literal strings, so changing a value here requires changing those literals too.
 */
const val ARG_BOOK_ROWS = "book_rows"
const val ARG_SEARCH_QUERY = "search_query"
const val ARG_BOOK_ROW = "book_row"
const val ARG_BOOK_ID = "book_id"
const val ARG_CHAPTER_ROW = "chapter_row"
const val ARG_ROW_POSITION_TOP = "row_position_top"
const val ARG_ROW_POSITION = "row_position"
const val ARG_HADITH_ROW_LIST = "hadith_row_list"
const val ARG_HADITH_ID = "hadith_id"
const val ARG_WILL_SHOW_HADITH_LIST_AS_DETAILS = "will_show_hadith_list_as_details"
const val ARG_WILL_SHOW_LAST_READ = "will_show_last_read"
const val ARG_WILL_SHOW_BOOKMARK = "will_show_bookmark"
var VAL_BOOK_ROWS = ""

class HadithListFragment : Fragment() {

    private lateinit var activity: AppCompatActivity
    private lateinit var webInterface: WebRequest

    lateinit var viewModel: AllViewModel

    internal lateinit var binding: FragmentHadithBinding
    lateinit var adapter: HadithListAdapter
    lateinit var mainListAdapter: HadithListAdapterPaging
    private var menuItemSettings: MenuItem? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    private var backgroundColor: Int = 0
    private var navbarColor: Int = 0
    private var toolbarColor: Int = 0
    private var toolbarColorTransparent: Int = 0
    private var toolbarTitleColor: Int = 0
    private var textColor: Int = 0
    private var iconColor: Int = 0
    private var textColorLight: Int = 0
    /**
     * Mode flags filled only by setArguments; they decide the layout manager, the data source, the
     * menu and whether the position is saved on pause.
     */
    private var willShowAsDetails = false
    private var willShowBookmark = false
    private var willShowLastRead = false
    /**
     * Replaced by the chapter's book title when a chapter row is passed.
     */
    private var headerTitle = Constants.localizedString.mHadith
    private var headerSubTitle = ""
    private var searchQuery = ""
    /**
     * bookId, hadithId and searchQuery drive the search mode, while myBookId and myChapterId come
     * from the chapter row and drive the chapter web API.
     */
    private var bookId = ""
    private var hadithId = ""
    private var myBookId = ""
    private var myChapterId = ""

    /**
     * -1 means no position to restore; rowPosition comes from the arguments or from
     * changeHadithView, and rowPositionTop is a pixel offset from the list's top edge.
     */
    var rowPosition = -1
    var rowPositionTop = -1
    /**
     * Keeps loadLastRead from forwarding to the details screen more than once per fragment
     * instance.
     */
    private var isLastReadAlreadyLoaded = false


    /**
     * setArguments must run before onCreateView, because the layout manager and data source read
     * the flags it sets; activity must be assigned before colorModel() builds the colour model
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        activity = requireActivity() as AppCompatActivity
        setArguments()
        colorUtils()
        colorModel()
    }

    /**
     * Each key is optional and a missing key keeps the field's default; a key that is present must
     * hold a non-null string, since the !! throws otherwise. For a chapter titled X with
     * rangeStart 1 and rangeEnd 7 the subtitle becomes X followed by the localized 1-7 in
     * parentheses.
     */
    private fun setArguments() {
        val arguments = this.arguments
        if (arguments != null) {
            if (arguments.containsKey("chapter_row")) {
                val chapterRowDetailsJson = arguments.getString("chapter_row")!!
                val chapterRowDetails = Gson().fromJson<Row>(chapterRowDetailsJson, Row::class.java)
                this.myBookId = chapterRowDetails.bookId.toString()
                this.myChapterId = chapterRowDetails.id.toString()
                this.headerTitle = chapterRowDetails.book.title
                val totalHadith = chapterRowDetails.totalHadith.toString()
                if (totalHadith.isNotEmpty()) {
                    this.headerSubTitle =
                        chapterRowDetails.title + ", (" + Utils.getLocalizedNumber(chapterRowDetails.rangeStart.toString() + "-" + chapterRowDetails.rangeEnd.toString()) + ")"
                }
            }
            if (arguments.containsKey("search_query")) {
                val searchQuery = arguments.getString("search_query")!!
                this.searchQuery = searchQuery
            }
            if (arguments.containsKey("book_id")) {
                val bookId = arguments.getString("book_id")!!
                this.bookId = bookId
            }
            if (arguments.containsKey("hadith_id")) {
                val hadithId = arguments.getString("hadith_id")!!
                this.hadithId = hadithId
            }
            if (arguments.containsKey("will_show_bookmark")) {
                this.willShowBookmark =
                    arguments.getBoolean("will_show_bookmark")
            }
            if (arguments.containsKey("will_show_last_read")) {
                this.willShowLastRead =
                    arguments.getBoolean("will_show_last_read")
            }
            if (arguments.containsKey("will_show_hadith_list_as_details")) {
                this.willShowAsDetails =
                    arguments.getBoolean("will_show_hadith_list_as_details")
            }
            if (arguments.containsKey("row_position")) {
                this.rowPosition = arguments.getInt("row_position")
                Log.d("DREG_POS", "rowPosition: $rowPosition")
            }
            if (arguments.containsKey("row_position_top")) {
                this.rowPositionTop = arguments.getInt("row_position_top")
                Log.d("DREG_POS", "rowPositionTop: $rowPositionTop")
            }
        }
    }


    /**
     * initActionBar runs before handleIntent so that setTitle can override the header title, and
     * the layout manager is set before any adapter is attached or a scroll is requested.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHadithBinding.inflate(requireActivity().layoutInflater, container, false)
        val root = binding.root

        this.initActionBar()
        this.initRecyclerViewLayoutManager()

        this.handleIntent()
        this.loadTheme()

        com.utils.Utils.showBannerAd(activity, root)

        return root
    }

    private var snapHelper: SnapHelper? = null

    /**
     * Details mode picks the orientation from the stored preference; list mode sets no layout
     * manager here.
     */
    private fun initRecyclerViewLayoutManager() {

        if (willShowAsDetails) {
            val recyclerView = binding.recyclerView
            if (isHadithViewHorizontal()) {
                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                // The fling listener is cleared first because attaching a SnapHelper to a
                // RecyclerView that already has one throws, which would happen when
                // changeHadithView rebuilds the horizontal layout.
                recyclerView.onFlingListener = null
                snapHelper = PagerSnapHelper()
                snapHelper?.attachToRecyclerView(recyclerView)
            } else {
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.onFlingListener = null
                // Detaches a snap helper left from an earlier horizontal layout; on the first call
                // snapHelper is null and nothing happens.
                snapHelper?.attachToRecyclerView(null)
            }
            this.initRecyclerViewFastScroller(recyclerView)

            this.scrollToPos()
        } else {
            val recyclerView = binding.recyclerView
            this.initRecyclerViewFastScroller(recyclerView)

        }
    }

    private fun rvPagerStateListener(): RVPagerStateListener {
        return object : RVPagerStateListener {

            override fun onPageSelected(index: Int) {
                com.utils.Utils.showToast(activity, "page: ${index+1}", 1)
            }

            override fun onPageScroll(pagesState: List<VisiblePageState>) {

            }

            override fun onScrollStateChanged(state: RVPageScrollState) {

            }
        }
    }


    /**
     * Styles the fast-scroll thumb and popup from the colour fields that loadTheme fills; the
     * popup text size is 19 sp converted to pixels and rounded.
     */
    private fun initRecyclerViewFastScroller(recyclerView: FastScrollRecyclerView) {
        recyclerView.isFastScrollEnabled = true
        recyclerView.setThumbColor(iconColor)
        recyclerView.setThumbInactiveColor(textColorLight)
        recyclerView.setPopupPosition(1)
        recyclerView.setPopupBgColor(toolbarColor)
        recyclerView.setPopupTextColor(toolbarTitleColor)
        recyclerView.setPopUpTypeface(activity.getLocalizedTypeface())
        recyclerView.setPopupTextSize(com.utils.Utils.spToPx(19f).roundToInt())
    }


    /**
     * Details mode first tries the passed hadith list and falls back to the list modes when none
     * is passed.
     */
    private fun handleIntent() {
        if (willShowAsDetails) {
            this.showAsDetails()
        } else {
            this.handleListIntent()
        }

    }

    /**
     * Priority is search, then bookmarks, then last read, then the chapter from the web API;
     * scrollToPos does nothing outside details mode.
     */
    private fun handleListIntent() {
        this.setTitle()
        if (willSearch()) {
            this.doMySearch()
        } else if (willShowBookmark) {
            this.loadBookMark()
        } else if (willShowLastRead) {
            this.loadLastRead()
        } else {
            this.webApi()
        }

        this.scrollToPos()
    }

    /**
     * In chapter mode the title set by initActionBar is kept. A search for a specific hadith shows
     * a one-line generic label, while a text search shows the query on up to two lines.
     */
    private fun setTitle() {
        if (willSearch()) {
            binding.appBar.tvTitle.apply {
                if (isHadithIdExists()) {
                    maxLines = 1
                    text = Constants.localizedString.search
                } else {
                    maxLines = 2
                    text = searchQuery
                }
            }
        } else if (willShowBookmark) {
            binding.appBar.tvTitle.text =  "সংরক্ষিত হাদীসসমূহ"
        } else if (willShowLastRead) {
            binding.appBar.tvTitle.text =  "সর্বশেষ পঠিত"
        }
    }

    /**
     * Called from the search total-count callback; a search for a specific hadith keeps its
     * generic label. For query q and count 12 the title becomes a Bengali sentence containing q
     * and the localized 12.
     */
    private fun setSearchTitle(count: Int?) {
        if (willSearch()) {
            if (isHadithIdExists()) {
                binding.appBar.tvTitle.text =  Constants.localizedString.search
            } else if (count != null) {
                if (count > 0) binding.appBar.tvTitle.text =  "$searchQuery শব্দ দিয়ে ${Utils.getLocalizedNumber(count)} টি হাদীস পাওয়া গেছে"
                else binding.appBar.tvTitle.text =  "$searchQuery শব্দ দিয়ে কোন হাদীস পাওয়া যায়নি"
            }
        }
    }

    /**
     * False when both the query and bookId are blank, or when only bookId is set; true otherwise.
     * For example, bookId "2" with hadithId "15" and a blank query searches, and any non-blank
     * query searches.
     */
    private fun willSearch(): Boolean {
        return !(searchQuery.isBlank() && bookId.isBlank() || (bookId.isNotBlank() && hadithId.isBlank() && searchQuery.isBlank()))
    }

    private fun isHadithIdExists(): Boolean {
        return bookId.isNotBlank() && hadithId.isNotBlank()
    }


    /**
     * The default chevron is replaced by a themed arrow whenever DrawableUtils returns one, and
     * the subtitle view is changed only when a subtitle exists.
     */
    private fun initActionBar() {
        val toolbar = binding.appBar

        activity.setSupportActionBar(toolbar.appBar)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            val toolbarLeftArrow = drawableUtils().getToolbarLeftArrow(activity, colorModel())
            if (toolbarLeftArrow != null) {
                setHomeAsUpIndicator(toolbarLeftArrow)
            }
        }

        toolbar.tvTitle.text = this.headerTitle
        if (this.headerSubTitle.isNotBlank()) {
            toolbar.tvSubTitle.text = this.headerSubTitle
            toolbar.tvSubTitle.visibility = View.VISIBLE
        }

        toolbar.appBar.setNavigationOnClickListener {
            activity.onBackPressed()
        }

        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    /**
     * A list passed in the arguments takes precedence over the bookmarks stored in preferences;
     * the result is sorted by ascending id, and a null list stays null, which shows the not-found
     * text.
     */
    private fun loadBookMark() {
        var hadithListBookMark = hadithListFromIntent

        if (hadithListBookMark.isNullOrEmpty()) {
            hadithListBookMark = MySharedPreference.getHadithList(MySharedPreference.getInstance(activity), com.utils.Constants.KEY_HADITH_API_BOOKMARK)
        }

        val sortedHadithList = hadithListBookMark?.sortedBy { it.id }

        this.loadOfflineHadithLayout(sortedHadithList?.toMutableList())
    }

    /**
     * Reads what saveLastRead stored, shows that list, then opens a new details-mode instance
     * positioned at the saved row and offset. This happens only when the position is 0 or more,
     * the list is non-empty, this instance is not already in details mode and has not navigated
     * yet.
     */
    private fun loadLastRead() {
        val rowPosition = com.utils.Utils.getInt(context, com.utils.Constants.KEY_HADITH_API_LAST_READ_POS)
        val rowStr = com.utils.Utils.getString(context, com.utils.Constants.KEY_HADITH_API_LAST_READ)
        Log.d("DREG_HADITH", "rowStr: $rowStr")
        val row = Gson().fromJson<ArrayList<com.melvolio.hadith_api.hadiths.model.Row>>(rowStr, object : TypeToken<ArrayList<com.melvolio.hadith_api.hadiths.model.Row>>() {}.type)

        this.loadOfflineHadithLayout(row)

        if (!isLastReadAlreadyLoaded && !willShowAsDetails && rowPosition >= 0 && !row.isNullOrEmpty()) {
            val bundle = Bundle().apply {
                putBoolean("will_show_hadith_list_as_details", true)
                putBoolean("will_show_last_read", true)
                putString("hadith_row_list", Gson().toJson(row))
                putInt("row_position", rowPosition)
                val rowPositionTop = com.utils.Utils.getInt(context, com.utils.Constants.KEY_HADITH_API_LAST_READ_POS_TOP)
                putInt("row_position_top", rowPositionTop)
            }

            navigateToHadithListFragment(bundle)
        }

    }

    /**
     * A null or empty list shows the not-found text; in both cases the progress bar is hidden.
     */
    private fun loadOfflineHadithLayout(hadithListBookMark: MutableList<com.melvolio.hadith_api.hadiths.model.Row>?) {

        if (hadithListBookMark.isNullOrEmpty()) {
            this.notFoundTextVisible()
        } else {
            this.loadOfflineHadiths(hadithListBookMark)
        }

        binding.progressBar.visibility = View.GONE
    }


    /**
     * Parsed again from the arguments on every read; null when the hadith_row_list key is absent.
     */
    private val hadithListFromIntent: MutableList<com.melvolio.hadith_api.hadiths.model.Row>?
        get() {
            var hadithRowList: MutableList<com.melvolio.hadith_api.hadiths.model.Row>? = null
            val arguments = this.arguments
            if (arguments != null && arguments.containsKey("hadith_row_list")) {
                val hadithRowListJson = arguments.getString("hadith_row_list")!!
                hadithRowList = Gson().fromJson(hadithRowListJson, object : TypeToken<List<com.melvolio.hadith_api.hadiths.model.Row>>() {}.type)
            }

            return hadithRowList
        }


    /**
     * A details-mode screen opened from a chapter carries no hadith list, so it falls through to
     * handleListIntent and pages the chapter from the web API with the details flag still set.
     */
    private fun showAsDetails() {
        this.setTitle()

        val hadithRowList: MutableList<com.melvolio.hadith_api.hadiths.model.Row>? = hadithListFromIntent
        if (!hadithRowList.isNullOrEmpty()) {
            this.loadOfflineHadiths(hadithRowList)
        } else {
            this.handleListIntent()
        }
    }

    /**
     * A new adapter is built on every call, and the scroll is restored once it is attached.
     */
    private fun loadOfflineHadiths(hadithListBookMark: MutableList<com.melvolio.hadith_api.hadiths.model.Row>?) {

        if (hadithListBookMark != null) {
            adapter = HadithListAdapter(
                activity,
                this,
                willShowAsDetails,
                colorModel(),
                drawableUtils(),
                searchQuery,
                hadithListBookMark
            )
            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            scrollToPos()
        }

        binding.progressBar.visibility = View.GONE

        val recyclerView = binding.recyclerView
        // Posted so it runs after onCreateView has returned, by which time loadTheme has set the
        // colours the fast scroller reads.
        recyclerView.post {
            initRecyclerViewFastScroller(recyclerView)
        }

    }

    /**
     * Pages the chapter identified by myBookId and myChapterId. ViewModelProvider returns the
     * fragment's existing AllViewModel when one exists, so the factory arguments only matter on
     * first creation.
     */
    private fun webApi() {
        webInterface = APIServiceCached().createService(WebRequest::class.java, "https://api.hadith.example/hadith/api/v2/")

        viewModel = ViewModelProvider(this, ViewModelFactory(null, null, webInterface, null,
            null, myBookId, myChapterId)).get(AllViewModel::class.java)

        mainListAdapter = HadithListAdapterPaging(
            activity,
            this,
            willShowAsDetails,
            colorModel(),
            drawableUtils(),
            searchQuery,
        )

        binding.recyclerView.setHasFixedSize(true)
        // The footer shows append load state, and its retry action asks the adapter to retry the
        // failed load.
        binding.recyclerView.adapter = mainListAdapter.withLoadStateFooter(
            footer = FooterView(activity, mainListAdapter::retry)
        )

        // Both collectors run in the view lifecycle scope and stop when the view is destroyed;
        // collectLatest cancels a pending submitData as soon as newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getHadithListData().collectLatest {
                mainListAdapter.submitData(it)
                Log.e("llll", "Cl")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Not-found is shown only after the first load finished with no further pages and no
            // items; for an empty chapter that is source refresh NotLoading, append end reached
            // and itemCount 0.
            mainListAdapter.loadStateFlow.collectLatest {
                //Using loadStates
                if (it.refresh is LoadState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else if ((it.source.refresh is LoadState.NotLoading) && it.append.endOfPaginationReached && mainListAdapter.itemCount < 1) {
                    binding.progressBar.visibility = View.GONE
                    notFoundTextVisible()
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same wiring as webApi, but the factory also receives this fragment, bookId, hadithId and the
     * query, and searchHadithListData reports the total match count through the callback.
     */
    private fun doMySearch() {
        webInterface = APIServiceCached().createService(WebRequest::class.java, "https://api.hadith.example/hadith/api/v2/")

        viewModel = ViewModelProvider(this, ViewModelFactory(null, this, webInterface, null,
        null, bookId, null, hadithId, searchQuery)).get(AllViewModel::class.java)

        mainListAdapter = HadithListAdapterPaging(
            activity,
            this,
            willShowAsDetails,
            colorModel(),
            drawableUtils(),
            searchQuery,
        )

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mainListAdapter.withLoadStateFooter(
            footer = FooterView(activity, mainListAdapter::retry)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchHadithListData(setTotalCountCallback()).collectLatest {
                mainListAdapter.submitData(it)
                Log.e("llll", "Cl")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest {
                //Using loadStates
                if (it.refresh is LoadState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else if ((it.source.refresh is LoadState.NotLoading) && it.append.endOfPaginationReached && mainListAdapter.itemCount < 1) {
                    binding.progressBar.visibility = View.GONE
                    notFoundTextVisible()
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The callback may receive null, which leaves the title unchanged.
     */
    private fun setTotalCountCallback() = { totalCount: Int? ->
        Log.d("HadithListPagingSource", "total count: $totalCount")
        if (totalCount != null) {
            setTotalCount(totalCount)
        }
    }

    /**
     * Only a positive count updates the title; zero keeps the title chosen by setTitle.
     */
    private fun setTotalCount(totalCount: Int) {
        if (totalCount > 0.0) {
            setSearchTitle(totalCount)
        }
    }

    /**
     * Works only in details mode and is posted so the scroll runs after the adapter and layout
     * manager are in place; -1 means there is nothing to restore.
     */
    private fun scrollToPos() {
        Log.d("DREG_HADITH", "rowPosition: $rowPosition")
        Log.d("DREG_HADITH", "rowPositionTop: $rowPositionTop")

        if (willShowAsDetails) {
            val recyclerView: RecyclerView = binding.recyclerView
            recyclerView.post {
                if (rowPosition != -1) {
                    this.scrollToPosition1(recyclerView, rowPosition)
                }
            }
        }
    }


    /**
     * Places item pos rowPositionTop pixels from the top edge, or flush at the top when that
     * offset is -1. For pos 5 and offset -120, item 5 starts 120 px above the edge, matching a row
     * that was partly scrolled off when saved.
     */
    private fun scrollToPosition1(recyclerView: RecyclerView, pos: Int) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            (recyclerView.layoutManager as LinearLayoutManager).apply {
                if (rowPositionTop != -1) {
                    scrollToPositionWithOffset(pos, rowPositionTop)
                } else {
                    scrollToPositionWithOffset(pos, 0)
                }
            }
        } else {
            recyclerView.scrollToPosition(pos)
        }
    }


    /**
     * Also hides the list, so the message replaces it rather than overlaying it.
     */
    internal fun notFoundTextVisible() {
        binding.tvNotFound.text = Constants.localizedString.noHadithFound
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }


    /**
     * Each of these three getters creates its object on first use and returns the cached one
     * afterwards.
     */
    private fun colorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    private fun colorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = colorUtils().initColorModel(activity)
        }
        return colorModel!!
    }

    private fun drawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }


    /**
     * Copies colours into the fields used by initRecyclerViewFastScroller, then colours the
     * toolbar, background, progress bar and not-found text.
     */
    private fun loadTheme() {

        StatusNavigation(activity).setStatusNavigationColor(null, null)

        backgroundColor = colorModel().backgroundColorInt
        navbarColor = colorModel().backgroundColorInt

        toolbarColor = colorModel().toolbarColorInt
        toolbarColorTransparent = colorModel().toolbarColorTransparentInt
        toolbarTitleColor = colorModel().toolbarTitleColorInt
        val toolbarSubtitleColor = colorModel().toolbarSubTitleColorInt

        val bgColor = colorModel().backgroundColorInt

        textColor = colorModel().backgroundTitleColorBoldInt
        textColorLight = colorModel().backgroundTitleColorLightInt
        iconColor = colorModel().backgroundColorfulTitleColorInt


        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvSubTitle.setTextColor(toolbarSubtitleColor)
        binding.rootLayout.setBackgroundColor(bgColor)
        binding.progressBar.indeterminateDrawable.setColorFilter(PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY))
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))

    }

    /**
     * The menu is cleared before inflating so items from an earlier inflation do not pile up; the
     * settings item is visible only in details mode.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.settings_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        menuItemSettings = menu.findItem(R.id.action_settings)

        if (willShowAsDetails) {
            this.settingsMenuItemIcon()
        } else {
            menuItemSettings?.isVisible = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            settingsMenuClicked()
        }

        return true
    }

    /**
     * Passes this fragment to the dialog, which exposes changeHadithView, getViewModeIcon and
     * getViewModeText as public members.
     */
    private fun settingsMenuClicked() {
        HadithDetailsMoreDialog(activity, this, null, colorModel(), drawableUtils()).showBottomMenuDialog()
    }

    /**
     * The preference is flipped first so that isHadithViewHorizontal returns the new mode, and the
     * first visible position is captured before the layout manager is replaced, letting
     * scrollToPos return to the same row.
     */
    fun changeHadithView() {
        Utils.putBoolean(activity, "KEY_HADITH_DETAILS_VIEW_HORIZONTAL", !isHadithViewHorizontal())
        this.rowPosition = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        initRecyclerViewLayoutManager()
        val msg = if (isHadithViewHorizontal()) {
            "পেইজ মুডে সুইচ করা হয়েছে"
        } else {
            "লিস্ট মুডে সুইচ করা হয়েছে"
        }
        com.utils.Utils.showToast(activity, msg, 1)
    }

    private fun settingsMenuItemIcon() {
        menuItemSettings?.apply {
            title = Constants.localizedString.settings
            setIcon(R.drawable.ic_more_vert)
            com.utils.Utils.menuIconColor(this, colorModel().toolbarTitleColorInt)
        }
    }

    /**
     * Both methods describe the mode the user would switch to: a horizontal view offers the list
     * icon and text.
     */
    fun getViewModeIcon() = if (isHadithViewHorizontal()) {
        R.drawable.ic_view_list
    } else {
        R.drawable.ic_view_pagewise
    }

    fun getViewModeText(): String = if (isHadithViewHorizontal()) {
        Constants.localizedString.listMode
    } else {
        Constants.localizedString.pageMode
    }

    /**
     * Defaults to false, so details mode starts as a vertical list.
     */
    private fun isHadithViewHorizontal() = Utils.getBoolean(activity, "KEY_HADITH_DETAILS_VIEW_HORIZONTAL", false)



    /**
     * These checks let saveLastRead tell which adapter is in use.
     */
    fun isAdapterInitialized() = this::adapter.isInitialized

    fun isMainAdapterInitialized() = this::mainListAdapter.isInitialized


    override fun onResume() {
        super.onResume()
        com.utils.Utils.screenDisplayOnOff(requireActivity(), true)
    }

    override fun onPause() {
        // Runs before super.onPause while the list still holds its current scroll position.
        saveLastRead()
        super.onPause()
        com.utils.Utils.screenDisplayOnOff(requireActivity(), false)
    }

    /**
     * Saves only in details mode and only outside bookmarks and search, so reading the last-read
     * list saves it again. The paging adapter is checked before the offline adapter, and the
     * position must fall inside the adapter's item count.
     */
    private fun saveLastRead() {
        Log.d("DREG_HADITH", "willShowAsDetails: $willShowAsDetails")
        if (willShowAsDetails && !willShowBookmark && !willSearch()) {
            val position = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            Log.d("DREG_HADITH", "position: $position")

            if (isMainAdapterInitialized() && mainListAdapter.itemCount > 0) {
                Log.d("DREG_HADITH", "isMainAdapterInitialized: ${isMainAdapterInitialized()}")
                Log.d("DREG_HADITH", "mainListAdapterCount: ${mainListAdapter.itemCount}")
                if (position >= 0 && position < mainListAdapter.itemCount) {
                    val row: MutableList<com.melvolio.hadith_api.hadiths.model.Row> = mainListAdapter.rows

                    this.saveLastRead(row, position)
                }
            } else if (isAdapterInitialized() && adapter.itemCount > 0) {
                Log.d("DREG_HADITH", "isAdapterInitialized: ${isAdapterInitialized()}")
                Log.d("DREG_HADITH", "adapterCount: ${adapter.itemCount}")
                if (position >= 0 && position < adapter.itemCount) {
                    val row: MutableList<com.melvolio.hadith_api.hadiths.model.Row> = adapter.rows

                    this.saveLastRead(row, position)
                }
            }
        }
    }


    /**
     * Stores the whole list as JSON together with the position and the pixel offset of the first
     * attached child. For a child top of 40 and paddingTop 56 the stored offset is -16; with no
     * child it is 0.
     */
    private fun saveLastRead(row: MutableList<com.melvolio.hadith_api.hadiths.model.Row>, position: Int) {
        val rowStr = Gson().toJson(row)
        Log.d("DREG_HADITH", "rowStr: $rowStr")
        com.utils.Utils.putString(context, com.utils.Constants.KEY_HADITH_API_LAST_READ, rowStr)
        com.utils.Utils.putInt(context, com.utils.Constants.KEY_HADITH_API_LAST_READ_POS, position)

        val recyclerView = binding.recyclerView

        val firstChildView: View? = recyclerView.getChildAt(0)
        var positionTop = 0
        if (firstChildView != null) {
            positionTop = firstChildView.top - recyclerView.paddingTop
        }

        com.utils.Utils.putInt(recyclerView.context, com.utils.Constants.KEY_HADITH_API_LAST_READ_POS_TOP, positionTop)
    }


    /**
     * The flag is set before navigating, so even a failed attempt is not repeated by loadLastRead.
     */
    private fun navigateToHadithListFragment(bundle: Bundle) {

        try {
            isLastReadAlreadyLoaded = true
            this.navigateToFragment(R.id.navigateToHadithListFragment, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posted because this can be reached from onCreateView, before root is attached;
     * Navigation.findNavController searches the view and its parents, which only works once the
     * view is in the hierarchy.
     */
    fun navigateToFragment(id: Int, bundle: Bundle?) {
        val root = binding.root
        root.post {
            Navigation.findNavController(root)
                .navigate(id, bundle)
        }

    }

}
