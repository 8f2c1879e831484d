/*
 * Shows a searchable, paged list of categories and hands the one the user taps back to the
 * activity that opened it. onCreate builds shared CategoryParams first, then themes the views,
 * adds a header row, and calls loadAPI, which feeds doMySearch. doMySearch wires a paging adapter
 * to the view model and watches its load states to switch between spinner, list and empty text. A
 * submitted query is stored in searchVALUE and triggers a reload. Back clears an active search
 * before it closes the screen.
 */
package com.melvolio.books.category

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsano.AppCompatActivityOrientation
import com.melvolio.R
import com.melvolio.books.category.model.CategoryItem
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityRecyclerviewBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.databinding.LayoutRecyclerviewBinding
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.melvolio.webapi.APIServiceCached
import com.utils.Utils
import com.utils.designSearchMenu
import com.utils.initRecyclerViewFastScroller
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Theme helpers are created lazily by the get* methods below, so any method can use them without
 * depending on the order of setup calls.
 */
class CategoryListActivity : AppCompatActivityOrientation() {

    private lateinit var activity: Activity
    private lateinit var binding: ActivityRecyclerviewBinding

    private lateinit var colorModel: ColorModel
    private lateinit var colorUtils: ColorUtils
    private lateinit var drawableUtils: DrawableUtils
    private val titleText: String = "বিষয়বস্তু"
    /**
     * The current query; blank means the full list. It sets both the request and the toolbar
     * title.
     */
    private var searchVALUE: String = ""
    private var categoryTitle: String = ""

    private lateinit var viewModel: AllViewModel
    private lateinit var webRequest: WebRequest

    private lateinit var searchItem: MenuItem
    private lateinit var searchView: SearchView
    /**
     * Replaced on every search, so the swipe-refresh listener and the footer retry always act on
     * the latest adapter.
     */
    lateinit var categoryAdapterPaging: CategoryAdapterPaging
    private lateinit var categoryParams: CategoryParams
    /**
     * Kept so the next search can cancel the collectors started by the previous one.
     */
    private var pagingDataJob: Job? = null
    private var loadStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onCreate()
    }
    /**
     * activity must be set before init(), because CategoryParams and getColorModel both read it.
     * The refresh lambda reads categoryAdapterPaging only when it runs, and loadAPI sets that
     * adapter before this method returns.
     */
    fun onCreate() {
        activity = this
        init()
        val appBar = binding.appBar
        val rvLayout = binding.rvLayout
        initActionBar(appBar)
        loadTheme(rvLayout)
        rvLayout.swipeRefreshLayout.setOnRefreshListener{ categoryAdapterPaging.refresh() }
        loadHeaderAdapter(binding)
        loadAPI(rvLayout)
    }

    private fun getBundle() {
        intent.extras?.let {bundle->
            if (bundle.containsKey("selected")){
                categoryTitle = bundle.getString("selected",categoryTitle)
            }
        }
    }
    /**
     * Reuses the CategoryParams built in init() and sets its categoryItem to a header entry with
     * an empty id. The "total" extra is passed as is, so it is null when the caller did not supply
     * it.
     */
    private fun loadHeaderAdapter(binding: ActivityRecyclerviewBinding){
        val total = intent.extras?.getString("total")
        categoryParams.categoryItem = CategoryItem("", name = "সকল বিষয়", total = total)
        val categoryAdapterHeader = CategoryAdapterHeader(categoryParams)
        categoryAdapterHeader.adapterSize(1)
        binding.rvHeader.adapter = categoryAdapterHeader
    }
    /**
     * Puts the tapped item under the "details" key, returns RESULT_OK to the caller and closes the
     * screen.
     */
    fun onCategoryClicked(categoryItem: CategoryItem) {
        val resultIntent = Intent()
        val args = Bundle()
        args.putSerializable("details", categoryItem)
        resultIntent.putExtras(args)
        activity.setResult(RESULT_OK, resultIntent)
        activity.finish()
    }
    private fun init() {
        categoryParams = CategoryParams(
            activity,
            getColorModel(),
            getDrawableUtils()
        )
    }

    private fun initActionBar(binding: AppBarBinding) {
        setSupportActionBar(binding.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            val drawable =
                getDrawableUtils().getToolbarLeftArrow(
                    activity,
                    getColorModel()
                )
            drawable?.let { setHomeAsUpIndicator(it) }
        }
        binding.appBar.setNavigationOnClickListener { onBackPressed() }
        binding.tvTitle.text = titleText
    }

    private fun loadTheme(rvLayout: LayoutRecyclerviewBinding) {
        val appBar = binding.appBar
        val colorModel = getColorModel()
        // Passes null for both status and navigation colours and leaves the choice to
        // StatusNavigation.
        StatusNavigation(activity).setStatusNavigationColor(
            null,
            null
        )
        appBar.appBar.setBackgroundColor(colorModel.getToolbarColorInt())
        appBar.tvTitle.setTextColor(colorModel.getToolbarTitleColorInt())
        binding.layoutFull.setBackgroundColor(colorModel.getBackgroundColorInt())
        initRecyclerViewFastScroller(rvLayout.recyclerView, activity, getColorModel())
        rvLayout.progressBar.indeterminateDrawable?.setColorFilter(
            PorterDuffColorFilter(
                colorModel.getBackgroundColorfulTitleColorInt(),
                PorterDuff.Mode.MULTIPLY
            )
        )
        rvLayout.tvNotFound.apply {
            setTextColor(colorModel.getBackgroundTitleColorLightInt())
            text = "কোন বিষয় পাওয়া যায়নি"
        }
    }

    /**
     * Goes back to the top so a new result set does not open at the scroll offset of the old one.
     */
    private fun loadAPI(rvLayout: LayoutRecyclerviewBinding) {
        rvLayout.recyclerView.scrollToPosition(0)
        Log.d("DREG_SEARCH", "searchVALUE: $searchVALUE")
        // The toolbar shows the active query, or the default title when no search is active.
        binding.appBar.tvTitle.text = if (searchVALUE.isNotBlank()) searchVALUE else titleText
        doMySearch(rvLayout)
    }

    private fun doMySearch(rvLayout: LayoutRecyclerviewBinding) = with(rvLayout) {
        webRequest = APIServiceCached().createService(WebRequest::class.java, "https://api.books.example/quran-hadith/api/")
        // ViewModelProvider returns the view model already held by this activity, so the factory
        // is only used on the first call.
        viewModel = ViewModelProvider(
            this@CategoryListActivity,
            ViewModelFactory(
                activity,
                apiRequest = webRequest
            )
        )[AllViewModel::class.java]
        categoryAdapterPaging = CategoryAdapterPaging(categoryParams)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = categoryAdapterPaging.withLoadStateFooter(
                footer = FooterView(activity, categoryAdapterPaging::retry)
            )
        }
        // Each search starts two new collectors in lifecycleScope in place of the earlier ones.
        pagingDataJob?.cancel()
        pagingDataJob = lifecycleScope.launch {
            // collectLatest cancels a pending submitData whenever a newer PagingData arrives, so
            // only the newest stream fills the adapter.
            viewModel.categoryListData(searchVALUE).collectLatest { pagingData ->
                categoryAdapterPaging.submitData(pagingData)
                Log.e("llll", "Cl")
            }
        }

        loadStateJob?.cancel()
        loadStateJob = lifecycleScope.launch {
            categoryAdapterPaging.loadStateFlow.collectLatest {
                // Called on every emission to reset the views, which also hides the progress bar.
                // The branches below then turn back on only what the current state needs.
                itemFoundVisible(rvLayout)
                if (it.refresh is LoadState.Loading) {
                    // The centre spinner is skipped during a pull-to-refresh, because the swipe
                    // layout already shows its own.
                    if (!swipeRefreshLayout.isRefreshing) progressBar.isVisible = true
                } else if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached) {
                    swipeRefreshLayout.isRefreshing = false
                    if (categoryAdapterPaging.itemCount < 1) notFoundTextVisible(rvLayout) else itemFoundVisible(
                        rvLayout
                    )
                } else {
                    // Covers every other state, such as a finished refresh with more pages still
                    // to load or a failed load. It only stops both spinners.
                    swipeRefreshLayout.isRefreshing = false
                    progressBar.isVisible = false
                }
            }
        }
    }

    fun notFoundTextVisible(rvLayout: LayoutRecyclerviewBinding) = with(rvLayout) {
        tvNotFound.isVisible = true
        progressBar.isVisible = false
        recyclerView.isVisible = false
    }

    fun itemFoundVisible(rvLayout: LayoutRecyclerviewBinding) = with(rvLayout) {
        tvNotFound.isVisible = false
        progressBar.isVisible = false
        recyclerView.isVisible = true
    }

    /**
     * All three getters create their object on first use, store it in the lateinit field and
     * return that same instance on later calls.
     */
    private fun getColorUtils() = if (::colorUtils.isInitialized) {
        colorUtils
    } else {
        colorUtils = ColorUtils()
        colorUtils
    }

    private fun getColorModel() = if (::colorModel.isInitialized) {
        colorModel
    } else {
        // The colour model depends on activity, so it cannot be requested before onCreate assigns
        // activity.
        colorModel = getColorUtils().initColorModel(activity)
        colorModel
    }

    private fun getDrawableUtils() = if (::drawableUtils.isInitialized) {
        drawableUtils
    } else {
        drawableUtils = DrawableUtils()
        drawableUtils
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.search_menu_2, menu)
        searchItem = menu.findItem(R.id.search)
        onCreateOptionsMenu()
        // Runs after the search view is set up, and sets every item in the menu, search included,
        // to not visible.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isVisible = false
        }
        return true
    }

    private fun onCreateOptionsMenu() {
        val appBar = binding.appBar
        val rvLayout = binding.rvLayout
        val colorModel = getColorModel()
        searchView = searchItem.designSearchMenu(
            activity,
            appBar.appBar,
            Constants.localizedString.banglaArabicTypeHint,
            getColorModel(),
            getDrawableUtils()
        )
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Utils.hideKeyboard(activity)
                searchItem.collapseActionView()
                // A blank submission hides the keyboard and collapses the search view but keeps
                // the current list and query.
                if (query.isNotBlank()) {
                    searchVALUE = query
                    loadAPI(rvLayout)
                }
                searchView.clearFocus()
                return false
            }

            override fun onQueryTextChange(newText: String?) = false
        })
    }

    override fun onBackPressed() {
        // With an active search, Back clears the query and reloads the full list; a second Back
        // closes the screen. For example, after searching "x", the first press resets the title
        // and list, and the next one finishes the activity.
        if (searchVALUE.isBlank()) super.onBackPressed()
        else {
            searchVALUE = ""
            loadAPI(binding.rvLayout)
        }
    }
}
