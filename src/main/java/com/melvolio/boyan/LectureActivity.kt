/*
 * Shows a paged, themed list of lectures from a remote API, filtered by speaker, search text or a
 * latest-lectures flag read from the launching intent. onCreate loads the font, reads the extras
 * and sets up the toolbar before loadAPI, because loadAPI passes those values into the request
 * parameters and the adapter. loadAPI builds the network service, view model and paging adapter,
 * then starts two coroutines. One pushes paging data into the adapter; the other maps its load
 * states onto the progress bar, swipe refresh, empty-result text and list visibility. A lazily
 * built color model themes the toolbar, views and adapter.
 */
package com.melvolio.boyan

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorsano.AppCompatActivityOrientation
import com.melvolio.book_module.utility.Constants
import com.melvolio.boyan.adapters.LectureAdapterPaging
import com.melvolio.boyan.adapters.LectureParams
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityLectureAllBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.utils.Utils
import com.utils.initRecyclerViewFastScroller

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LectureActivity : AppCompatActivityOrientation() {
    private lateinit var banglaTypeface: Typeface
    private val colorUtils = ColorUtils()
    /**
     * Lazy because it reads the activity field, which is set only in onCreate, so the first read
     * must come after that assignment; the !! throws if initColorModel returns null.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val drawableUtils = DrawableUtils()
    private var title: String? = null
    private var speakerId: String? = null
    private var featuredLectureId: String? = null
    private var showLatestLectures: Boolean = false
    private var searchQuery: String = ""
    private lateinit var viewModel: AllViewModel
    private lateinit var activity: Activity
    lateinit var lectureAdapterPaging: LectureAdapterPaging
    private lateinit var binding: ActivityLectureAllBinding
    private lateinit var webRequest: WebRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLectureAllBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activity = this
        // Must run before loadAPI, which passes banglaTypeface into the adapter; reading the
        // lateinit field earlier would throw.
        init()
        initBundle()
        initActionBar(binding.appBar)
        // lectureAdapterPaging is assigned by loadAPI below, and this listener runs only on a
        // later swipe gesture, so the lateinit adapter is set by then.
        binding.swipeRefreshLayout.setOnRefreshListener {
            lectureAdapterPaging.refresh()
        }
        // searchQuery is "" unless the intent carried search_query, which selects the default
        // listing.
        loadAPI(binding, searchQuery)
        loadTheme(binding)
        Utils.showBannerAd(activity)
    }

    private fun init() {
        banglaTypeface = Typeface.createFromAsset(assets, Constants.FONT_LOCALIZED)
    }

    private fun initBundle() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            }
            if (bundle.containsKey("speaker_id")) {
                speakerId = bundle.getString("speaker_id")
            }
            if (bundle.containsKey("featured_lecture_id")) {
                featuredLectureId = bundle.getString("featured_lecture_id")
            }
            if (bundle.containsKey("show_latest_lectures")) {
                showLatestLectures = bundle.getBoolean("show_latest_lectures", false)
            }
            if (bundle.containsKey("search_query")) {
                // The two-argument getString returns "" when the stored value is null, so
                // searchQuery stays non-null.
                searchQuery = bundle.getString("search_query", "")
            }
            
            // Debug log
            Log.d("LECTURE", "title: $title")
            Log.d("LECTURE", "speakerId: $speakerId")
            Log.d("LECTURE", "featuredLectureId: $featuredLectureId")
        }
    }

    private fun loadTheme(binding: ActivityLectureAllBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(activity, colorModel, colorUtils)

        binding.appBar.apply {
            appBar.setBackgroundColor(colorModel.toolbarColorInt)
            tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        }

        binding.swipeRefreshLayout.setBackgroundColor(colorModel.backgroundColorInt)
        binding.rvLecture.initRecyclerViewFastScroller(activity, colorModel)

        // MULTIPLY tints the spinner drawable with the theme's colorful title color.
        binding.progressBar.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        binding.tvNotFound.apply {
            setTextColor(colorModel.backgroundTitleColorLightInt)
            setText("কোন বয়ান পাওয়া যায়নি")
        }
    }

    private fun loadAPI(binding: ActivityLectureAllBinding, query: String? = null) {
        // A blank or null query falls through to the default listing with "". A non-blank one,
        // such as "x", replaces the toolbar title that initActionBar already set, so the toolbar
        // shows "x".
        if (!query.isNullOrBlank()) {
            // Search query mode
            binding.appBar.tvTitle.text = query
            handleLectureListAPI(binding, query)
        } else {
            // Default mode
            handleLectureListAPI(binding, "")
        }
    }

    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The arrow is themed from colorModel; if the helper returns null, the default up
            // indicator stays.
            drawableUtils.getToolbarLeftArrow(activity, colorModel)
                ?.let { setHomeAsUpIndicator(it) }
        }

        appBar.appBar.setNavigationOnClickListener {
            onBackPressed()
        }

        appBar.tvTitle.text = title
    }

    private fun handleLectureListAPI(binding: ActivityLectureAllBinding, searchQuery: String) {
        webRequest = NetworkClient.createService(
            okHttpClient = NetworkClient.getClientWithCacheWithoutAuth(),
            clazz = WebRequest::class.java,
            endPoint = "https://api.lectures.example/quran-hadith/api/"
        )

        // ViewModelProvider reuses an existing AllViewModel for this activity, so the factory and
        // its params take effect only when the view model is first created.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                lectureAPIParams = LectureAPIParams(
                    backend = webRequest,
                    speakerId = speakerId,
                    searchQuery = searchQuery,
                    showLatestLectures = showLatestLectures
                ),
            )
        )[AllViewModel::class.java]

        //Setup Adapter
        lectureAdapterPaging = LectureAdapterPaging(lectureParams = LectureParams(
            activity = activity,
            showLatestLectures = showLatestLectures,
            banglaTypeface = banglaTypeface,
            isDarkTheme = isDarkTheme(),
            colorModel = colorModel,
            drawableUtils = drawableUtils
        ))

        binding.rvLecture.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // The footer shows the append load state, and its retry callback re-runs the failed
            // page load.
            adapter = lectureAdapterPaging.withLoadStateFooter(
                FooterView(activity, lectureAdapterPaging::retry)
            )
        }

        //load data
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives, so the
            // adapter only keeps the most recent stream.
            viewModel.lectureListData.collectLatest {
                lectureAdapterPaging.submitData(it)
                Log.e("llll", "Cl")
            }
        }

        //when loading
        lifecycleScope.launch {
            lectureAdapterPaging.loadStateFlow.collectLatest { loadStates ->
                when {
                    // The center spinner is skipped during a swipe refresh, so only one loading
                    // indicator shows at a time.
                    loadStates.refresh is LoadState.Loading -> {
                        if (binding.swipeRefreshLayout.isRefreshing.not()) {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                    // Empty or non-empty is decided only when the source refresh has finished and
                    // no more pages can load. With itemCount 0, the not-found text replaces the
                    // list.
                    loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        val itemCount = lectureAdapterPaging.itemCount
                        if (itemCount < 1) notFoundTextVisible(binding = binding)
                        else itemFoundVisible(binding = binding)
                    }
                    else -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun notFoundTextVisible(binding: ActivityLectureAllBinding) {
        binding.apply {
            tvNotFound.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            rvLecture.visibility = View.GONE
        }
    }

    private fun itemFoundVisible(binding: ActivityLectureAllBinding) {
        binding.apply {
            tvNotFound.visibility = View.GONE
            progressBar.visibility = View.GONE
            rvLecture.visibility = View.VISIBLE
        }
    }

    /**
     * Themes are judged from the background color alone; the dark result is passed to the adapter.
     */
    private fun isLightTheme(): Boolean = colorUtils.willBeLight(colorModel.backgroundColorInt)
    private fun isDarkTheme(): Boolean = !isLightTheme()
}
