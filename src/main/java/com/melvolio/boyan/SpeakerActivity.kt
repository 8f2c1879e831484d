/*
 * Shows a themed, paged list of speakers loaded from a web API, with a latest-lectures fragment
 * above it and an optional list of bookmarked speakers. onCreate sets things up in a fixed order:
 * init builds SpeakerParams, which the tab helper, the paging adapter and the bookmark list all
 * read, so it has to run before them. loadAPI passes a query to doMySearch, which builds the
 * service, view model and adapter. It then starts two lifecycle-bound coroutines: one feeds pages
 * into the adapter, and the other turns its load states into progress, refresh and empty-list
 * visibility. The colour and drawable helpers are created on first use and cached in nullable
 * fields, so every theming call shares one instance.
 */
package com.melvolio.boyan

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorsano.AppCompatActivityOrientation
import com.melvolio.R
import com.melvolio.book_module.utility.Constants
import com.melvolio.boyan.adapters.SpeakerAdapterPaging
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivitySpeakerAllBinding
import com.melvolio.databinding.AppBarSpeakerBinding
import com.melvolio.databinding.LayoutSpeakerPaginationBinding
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.melvolio.question.FrequentlyAskedQuestionActivity
import com.melvolio.question.helper.SpeakerHelper
import com.utils.Utils
import com.utils.initRecyclerViewFastScroller

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SpeakerActivity : AppCompatActivityOrientation() {


    /**
     * Replaced each time doMySearch runs, and only read there to build the view model factory.
     */
    private lateinit var webRequest: WebRequest
    /**
     * Assigned in onCreate before init runs, because init and getColorModel read it; using them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var binding: ActivitySpeakerAllBinding
    /**
     * Shared configuration built once in init and passed to the tab helper, the bookmark list and
     * the paging adapter.
     */
    private lateinit var speakerParams: SpeakerParams
    private val speakerHelper by lazy { SpeakerHelper() }

    /**
     * Assigned in doMySearch; the pull-to-refresh listener only touches it when the user pulls,
     * which happens after loadAPI has set it.
     */
    lateinit var speakerAdapterPaging: SpeakerAdapterPaging

    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    private var banglaTypeface: Typeface? = null
    private lateinit var viewModel: AllViewModel

    var willReloadForBookmark = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakerAllBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activity = this

        // Must follow the assignment to activity, since the colour model is built from it.
        init()
        initActionBar(binding.appBar)

        loadHeader()
        binding.layoutSpeakerPagination.layoutSpeakerRefreshLayout.setOnRefreshListener { speakerAdapterPaging.refresh() }

        // Runs the helper's extension on the binding inside the helper's scope so it can set up
        // tabs with the shared params.
        with(speakerHelper) { binding.speakerTabHelper(speakerParams) }
        loadAPI(binding)
        loadTheme(binding)
        binding.appBar.ivInfo.visibility = View.VISIBLE
        binding.appBar.ivInfo.setOnClickListener {
            startActivity(Intent(activity, FrequentlyAskedQuestionActivity::class.java))
        }
        willShowBookmarkTab(binding)
        Utils.showBannerAd(activity)
    }


    /**
     * With no extras, a missing key or a false value, the bookmark list is left in whatever state
     * speakerTabHelper set.
     */
    private fun willShowBookmarkTab(binding: ActivitySpeakerAllBinding) {
        val extra = intent.extras
        if (extra?.containsKey("key_will_show_bookmark") == true) {
            val isShow = extra.getBoolean("key_will_show_bookmark")
            if (isShow)
                with(speakerHelper) { binding.setBookmarkedSpeakerRecyclerView(speakerParams) }
        }
    }


    private fun init() {
        banglaTypeface = Typeface.createFromAsset(assets, Constants.FONT_LOCALIZED)

        // Reading the theme here already creates and caches the colour model, so the next call
        // reuses it.
        val isDarkTheme = isDarkTheme()
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        speakerParams = SpeakerParams(
            activity = activity,
            banglaTypeface = banglaTypeface!!,
            isDarkTheme = isDarkTheme,
            isFromBookmark = false,
            colorModel = colorModel,
            drawableUtils = drawableUtils
        )
    }

    private fun loadHeader() {
        // After recreation the restored fragment already sits in the container, so returning early
        // keeps the header from being added twice.
        if (supportFragmentManager.findFragmentById(R.id.fragmentNewLecturePagination) != null) return
        val bundle = Bundle()
        bundle.putString("title", "\u09a8\u09a4\u09c1\u09a8 \u09ac\u09df\u09be\u09a8\u09b8\u09ae\u09c2\u09b9")
        bundle.putBoolean("show_latest_lectures", true)
        val latestLecturesFragment = LectureListFragment()
        latestLecturesFragment.arguments = bundle

        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        // The transaction is committed without a null check on savedInstanceState. After
        // recreation the fragment manager restores the earlier fragment, and the check at the top
        // of this method keeps another one from being added to the same container.
        fragmentTransaction.add(R.id.fragmentNewLecturePagination, latestLecturesFragment).commit()
    }

    /**
     * Colours the toolbar, background, scrollers, spinner and empty-state text from the one cached
     * colour model.
     */
    private fun loadTheme(binding: ActivitySpeakerAllBinding) {
        binding.apply {
            StatusNavigation(activity).setStatusNavigationColor(null, null)

            val headerBinding = this.layoutSpeakerPagination
            val colorModel = getColorModel()
            val drawableUtils = getDrawableUtils()

            appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
            appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
            ImageViewCompat.setImageTintList(
                appBar.ivInfo,
                ColorStateList.valueOf(getColorModel().toolbarTitleColorInt)
            )
            layoutFull.setBackgroundColor(colorModel.backgroundColorInt)
            headerBinding.rvSpeakerPagination.initRecyclerViewFastScroller(activity, getColorModel())
            rvSpeakerBookamrk.initRecyclerViewFastScroller(activity, getColorModel())

            // MULTIPLY blends the spinner drawable with the title colour so it follows the current
            // theme.
            headerBinding.progressBar.indeterminateDrawable?.setColorFilter(
                PorterDuffColorFilter(
                    colorModel.backgroundColorfulTitleColorInt,
                    PorterDuff.Mode.MULTIPLY
                )
            )

            headerBinding.tvNotFound.apply {
                setTextColor(colorModel.backgroundTitleColorLightInt)
                text = "\u0995\u09cb\u09a8 \u09ac\u09df\u09be\u09a8 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf"
            }
        }
    }

    /**
     * A null or blank query searches with an empty string and keeps the toolbar title. For
     * example, "  " fails isNotBlank, so the search uses "", while "abc" becomes the title and the
     * search term.
     */
    private fun loadAPI(binding: ActivitySpeakerAllBinding, query: String? = null) {
        binding.apply {
            val layoutBinding = this.layoutSpeakerPagination
            if (query != null && query.isNotBlank()) {
                binding.appBar.tvTitle.text = query
                doMySearch(layoutBinding, query)
            } else {
                val existingQuery: String = ""
                doMySearch(layoutBinding, existingQuery)
            }
        }
    }

    private fun initActionBar(appBarSpeakerBinding: AppBarSpeakerBinding) {
        setSupportActionBar(appBarSpeakerBinding.appBar)
        // Enable the Up button
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)

            val mDrawableUtils = getDrawableUtils()
            val drawable = mDrawableUtils.getToolbarLeftArrow(activity, getColorModel())

            if (drawable != null)
                setHomeAsUpIndicator(drawable)
        }

        appBarSpeakerBinding.appBar.setNavigationOnClickListener { onBackPressed() }
        appBarSpeakerBinding.tvTitle.setText(R.string.speaker_list)
    }


    /**
     * Builds the service, factory, view model and adapter, then starts the two collectors that
     * drive the list and its indicators.
     */
    private fun doMySearch(binding: LayoutSpeakerPaginationBinding, query: String) {
        webRequest = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java, "https://api.lecture-service.example/quran-hadith/api/"
        )

        val factory = ViewModelFactory(
            activity = activity,
            service = webRequest,
            searchQuery = query,
        )

        // ViewModelProvider returns any AllViewModel already stored for this activity, so the
        // factory, and with it the query, is only used when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[AllViewModel::class.java]
        speakerAdapterPaging = SpeakerAdapterPaging(speakerParams)

        binding.rvSpeakerPagination.apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
            // withLoadStateFooter wraps the adapter in a ConcatAdapter whose footer shows append
            // states and calls the adapter's retry.
            adapter = speakerAdapterPaging.withLoadStateFooter(
                footer = FooterView(activity, speakerAdapterPaging::retry)
            )
        }


        //  collect all pages of speaker list
        lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a newer PagingData arrives, so
            // only the latest stream fills the list.
            viewModel.speakerListData.collectLatest {
                speakerAdapterPaging.submitData(it)
                Log.e("llll", "Cl")
            }
        }
        lifecycleScope.launch {
            // Each emission describes refresh, append and source states together; the branches
            // below are checked top to bottom.
            speakerAdapterPaging.loadStateFlow.collectLatest { it ->

                when {
                    // The centre spinner is shown only when the swipe indicator is not already
                    // spinning, so a pull-to-refresh never shows two spinners.
                    it.refresh is LoadState.Loading -> {
                        if (!binding.layoutSpeakerRefreshLayout.isRefreshing) {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }

                    // Reached once loading has finished and no pages remain. For example, an empty
                    // first response leaves itemCount at 0, so the not-found text replaces the
                    // list.
                    it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached -> {
                        binding.layoutSpeakerRefreshLayout.isRefreshing = false
                        val itemCount = speakerAdapterPaging.itemCount
                        if (itemCount < 1) {
                            binding.notFoundTextVisible()
                        } else {
                            binding.itemFoundVisible()
                        }
                    }

                    else -> {
                        // Errors, and finished loads with more pages still to come, stop both
                        // indicators but leave the list and not-found visibility as they were.
                        binding.layoutSpeakerRefreshLayout.isRefreshing = false
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows only the not-found text, hiding the spinner and the list.
     */
    internal fun LayoutSpeakerPaginationBinding.notFoundTextVisible() {
        tvNotFound.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        rvSpeakerPagination.visibility = View.GONE
    }

    /**
     * Shows only the list, hiding the spinner and the not-found text.
     */
    internal fun LayoutSpeakerPaginationBinding.itemFoundVisible() {
        tvNotFound.visibility = View.GONE
        progressBar.visibility = View.GONE
        rvSpeakerPagination.visibility = View.VISIBLE
    }



    /**
     * ColorUtils is created once on first call, then reused; getColorModel builds on it.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * The colour model is built from the activity once and cached, so later theme changes are not
     * picked up while this activity lives.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }

    /**
     * Treats the theme as light when the cached background colour passes willBeLight; isDarkTheme
     * is the negation.
     */
    private fun isLightTheme(): Boolean {
        val backgroundColor = getColorModel().backgroundColorInt
        return getColorUtils().willBeLight(backgroundColor)
    }

    private fun isDarkTheme(): Boolean {
        return !isLightTheme()
    }
}
