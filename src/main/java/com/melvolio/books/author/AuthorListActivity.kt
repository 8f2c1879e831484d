/*
 * Shows a paged, searchable list of authors and returns the tapped author to the caller as an
 * activity result. onCreate builds the shared AuthorParams, themes the toolbar and list, and puts
 * a one-row header above the list. It then runs the search path: loadAPI sets the title and calls
 * doMySearch, which connects a paging adapter to the view model's author flow for the current
 * searchVALUE. Load states from that adapter decide whether the spinner, the empty text or the
 * list is visible. Submitting a toolbar query, or pressing back while a query is set, changes
 * searchVALUE and runs that path again.
 */
package com.melvolio.books.author

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsano.AppCompatActivityOrientation
import com.melvolio.R
import com.melvolio.books.author.model.AuthorItem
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
import java.io.Serializable

class AuthorListActivity : AppCompatActivityOrientation() {

    private val titleText = "\u09b2\u09c7\u0996\u0995"
    /**
     * A blank value means the unfiltered list; a non-blank value is both the query handed to
     * authorListData and the toolbar title.
     */
    private var searchVALUE = ""
    private var categoryTitle = ""

    private lateinit var binding: ActivityRecyclerviewBinding
    private lateinit var activity: Activity
    private lateinit var webRequest: WebRequest
    private lateinit var viewModel: AllViewModel
    private lateinit var authorParams: AuthorParams
    internal lateinit var authorAdapterPaging: AuthorAdapterPaging
    /**
     * Both jobs are kept so each doMySearch can cancel the previous collectors; otherwise an old
     * collector would keep writing into an adapter that has been replaced.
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
     * The order matters: activity must be set before init and getColorModel read it, and init must
     * run before loadHeaderAdapter and doMySearch, which both read the lateinit authorParams.
     */
    fun onCreate() {
        activity = this@AuthorListActivity
        init()
        val appBar = binding.appBar
        val rvLayout = binding.rvLayout

        initActionBar(appBar)
        loadTheme(rvLayout)

        // The pull-to-refresh gesture reloads pages through the adapter built by the most recent
        // doMySearch, so it repeats whatever query was active then.
        rvLayout.swipeRefreshLayout.setOnRefreshListener { authorAdapterPaging.refresh() }

        loadHeaderAdapter(binding)
        loadAPI(rvLayout)
    }


    private fun getBundle() {
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("selected")) {
            categoryTitle = bundle.getString("selected", categoryTitle)
        }
    }


    private fun loadHeaderAdapter(rvBinding: ActivityRecyclerviewBinding) {

        val totalParam = intent.extras?.getString("total")

        // The header row has an empty category id, and its total comes from the "total" extra,
        // which is null when the caller did not supply it.
        val authorParam = AuthorItem(sCat_Id = "", total = totalParam, sNameBn = "\u09b8\u0995\u09b2 \u09b2\u09c7\u0996\u0995")
        authorParams.setAuthorItem(authorParam)

        val adapterHeader = AuthorAdapterHeader(authorParams)
        adapterHeader.adapterSize(1)
        rvBinding.rvHeader.adapter = adapterHeader
    }


    /**
     * Sends the chosen author back with RESULT_OK as a Serializable extra under "details" and
     * closes this screen; the cast throws ClassCastException if AuthorItem does not implement
     * Serializable.
     */
    fun onAuthorClicked(authorItem: AuthorItem) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("details", authorItem as Serializable)
        intent.putExtras(bundle)
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    private fun init() {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        authorParams = AuthorParams(activity, colorModel, drawableUtils)
    }

    private fun initActionBar(appBar: AppBarBinding) {

        setSupportActionBar(appBar.appBar)

        val actionBar = supportActionBar
        if (actionBar != null) {

            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)

            val du = getDrawableUtils()
            val colorModel = getColorModel()

            // The default up indicator is kept when the helper returns null.
            val upArrow = du.getToolbarLeftArrow(activity, colorModel)
            if (upArrow != null)
                actionBar.setHomeAsUpIndicator(upArrow)
        }

        // The toolbar arrow goes through onBackPressed, so with a search active it first clears
        // the query instead of leaving the screen.
        appBar.appBar.setNavigationOnClickListener {
            this@AuthorListActivity.onBackPressed()
        }

        appBar.tvTitle.text = titleText
    }

    private fun loadTheme(rvLayout: LayoutRecyclerviewBinding) {

        val binding = binding
        val appBar = binding.appBar
        val colorModel = getColorModel()

        getDrawableUtils()
        StatusNavigation(activity).setStatusNavigationColor(null ,null)

        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)

        binding.layoutFull.setBackgroundColor(colorModel.backgroundColorInt)
        val rv = rvLayout.recyclerView
        initRecyclerViewFastScroller(rv, activity, getColorModel())

        val indeterminate = rvLayout.progressBar.indeterminateDrawable
        // MULTIPLY tints the spinner by multiplying its pixels with the theme color, and the safe
        // call skips the tint when the bar has no indeterminate drawable.
        indeterminate?.setColorFilter(PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY))

        rvLayout.tvNotFound.setTextColor(colorModel.backgroundTitleColorLightInt)
        rvLayout.tvNotFound.text = "\u0995\u09cb\u09a8 \u09b2\u09c7\u0996\u0995 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf"
    }


    private fun loadAPI(rvLayout: LayoutRecyclerviewBinding) {
        // Jumps to the first row so a new result set is not shown from the old scroll offset.
        rvLayout.recyclerView.scrollToPosition(0)
        Log.d("DREG_SEARCH", "searchVALUE: $searchVALUE")

        // For example, after submitting "abc" the title reads "abc"; once back clears the query,
        // it returns to titleText.
        binding.appBar.tvTitle.text = if (searchVALUE.isNotBlank()) searchVALUE else titleText
        doMySearch(rvLayout)
    }


    /**
     * Each call builds a new WebRequest and a new AuthorAdapterPaging, and starts two new
     * collectors in lifecycleScope in place of the previous ones. ViewModelProvider hands back the same AllViewModel for this
     * activity, so the factory arguments only matter on the first call.
     */
    private fun doMySearch(rvBinding: LayoutRecyclerviewBinding) {

        // A new cached service and WebRequest are created on every search.
        val apiService = APIServiceCached()
        webRequest = apiService.createService(WebRequest::class.java, "https://api.bookstore.example/quran-hadith/api/")

        viewModel = ViewModelProvider(
                this, ViewModelFactory(
                activity, null, webRequest, null, null, null,null,
                null,null,null))[AllViewModel::class.java]

        authorAdapterPaging = AuthorAdapterPaging(authorParams)

        rvBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(rvBinding.recyclerView.context)
            setHasFixedSize(true)
            // The footer row reflects the append load state, and its retry button calls the
            // adapter's retry.
            adapter = authorAdapterPaging.withLoadStateFooter(
                FooterView(activity, authorAdapterPaging::retry)
            )
        }

        pagingDataJob?.cancel()
        pagingDataJob = lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the latest generation is shown.
            viewModel.authorListData(searchVALUE).collectLatest {
                authorAdapterPaging.submitData(it)
                Log.e("llll", "Cl")
            }
        }


        loadStateJob?.cancel()
        loadStateJob = lifecycleScope.launch {

            authorAdapterPaging.loadStateFlow.collectLatest { loadStates ->

                val refresh = loadStates.refresh
                val refresh1 = loadStates.source.refresh
                val endOfPaginationReached = loadStates.append.endOfPaginationReached

                // Each emission first resets to the list-visible state, and the branches below
                // then override it.
                itemFoundVisible(rvBinding)
                // During a refresh the spinner appears only when the swipe gesture is not already
                // showing its own indicator.
                if (refresh is LoadState.Loading) {
                    if (!rvBinding.swipeRefreshLayout.isRefreshing)
                        rvBinding.progressBar.visibility = View.VISIBLE
                } else if (refresh1 is LoadState.NotLoading && endOfPaginationReached) {

                    rvBinding.apply {

                        swipeRefreshLayout.isRefreshing = false

                        // The empty check waits until the source refresh has finished and append
                        // reports the end of pagination; a search with zero results reaches this
                        // point with itemCount 0 and shows the not-found text.
                        if (authorAdapterPaging.itemCount < 1) {

                            notFoundTextVisible(rvBinding)
                        } else {
                            itemFoundVisible(rvBinding)
                        }
                    }
                } else {
                    // Every other state, errors included, only stops both indicators; the list
                    // stays visible from the reset above.
                    rvBinding.apply {
                        swipeRefreshLayout.isRefreshing = false
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }


    // List visibility
    internal fun notFoundTextVisible(rvLayout: LayoutRecyclerviewBinding) {
        // Shows the not-found text and hides both the spinner and the list.
        rvLayout.tvNotFound.visibility = View.VISIBLE
        rvLayout.progressBar.visibility = View.GONE
        rvLayout.recyclerView.visibility = View.GONE
    }

    internal fun itemFoundVisible(rvLayout: LayoutRecyclerviewBinding) {
        rvLayout.tvNotFound.visibility = View.GONE
        rvLayout.progressBar.visibility = View.GONE
        rvLayout.recyclerView.visibility = View.VISIBLE
    }


    // Color
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    /**
     * Lazy getter: the helper is built on first use and reused afterwards, and the !! cannot fail
     * because the field was assigned just above.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null)
            colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            val cu = getColorUtils()
            // The color model is built from activity, so this must not run before onCreate assigns
            // it.
            colorModel = cu.initColorModel(activity)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null)
            drawableUtils = DrawableUtils()
        return drawableUtils!!
    }


    // Search Menu
    private lateinit var searchItem: MenuItem
    private lateinit var searchView: SearchView

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing the menu first keeps a re-created menu from holding duplicate items.
        menu.clear()
        menuInflater.inflate(R.menu.search_menu_2, menu)
        searchItem = menu.findItem(R.id.search)
        onCreateOptionsMenu()
        return true
    }

    private fun onCreateOptionsMenu() {
        val binding = binding
        val appBar = binding.appBar
        val rvLayout = binding.rvLayout

        getColorModel()

        val searchItem = searchItem
        // Needs searchItem to have been assigned by the caller; the returned SearchView is kept so
        // the listener and clearFocus act on the same view.
        searchView = designSearchMenu(searchItem, activity, appBar.appBar, Constants.localizedString.banglaArabicTypeHint, getColorModel(), getDrawableUtils())

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                Utils.hideKeyboard(activity)
                // Hides the keyboard and collapses the search field before any reload.
                searchItem.collapseActionView()

                // A blank submit is ignored, and the current list and title stay as they are.
                if (query.isNotBlank()) {
                    searchVALUE = query
                    loadAPI(rvLayout)
                }

                searchView.clearFocus()
                // Returning false lets SearchView carry out its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }

        })
    }

    /**
     * With a query active, back clears it and reloads the full list instead of closing; a second
     * back then closes the screen.
     */
    override fun onBackPressed() {
        if (searchVALUE.isBlank())
            super.onBackPressed()
        else {
            searchVALUE = ""
            val rvLayout = binding.rvLayout
            loadAPI(rvLayout)
        }
    }
}
