/*
 * Shows a paged, searchable list of authors and hands the tapped author back to the calling screen
 * as its result. onCreate inflates the layout, builds the AuthorParams shared by both adapters,
 * styles the toolbar and list, adds a fixed "All Authors" header row, then loads data through
 * loadAPI and doMySearch. Submitting a search or pressing back changes searchValue and reruns
 * loadAPI, which cancels the previous paging and load-state collectors and starts new ones on a
 * fresh adapter. activity must be assigned before anything reads colorModel, because that lazy
 * value is built from it.
 */
package com.melvolio.book_module.author

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.utils.Utils
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation
import com.dorrovia.utils.initRecyclerViewFastScroller
import com.melvolio.book_module.R
import com.melvolio.book_module.author.model.AuthorItem
import com.melvolio.book_module.databinding.ActivityRecyclerviewBinding
import com.melvolio.book_module.databinding.AppBarKitabBinding
import com.melvolio.book_module.databinding.LayoutRecyclerviewBinding
import com.melvolio.book_module.noWriterFoundTxt
import com.melvolio.book_module.writerHeaderTxt
import com.melvolio.book_module.isChangeKitabLang
import com.melvolio.book_module.paging.FooterView
import com.melvolio.book_module.paging.network.WebRequest
import com.melvolio.book_module.paging.view_model.AllViewModel
import com.melvolio.book_module.paging.view_model.ViewModelFactory
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.designSearchMenu
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getMuslimDawahApiBaseUrl
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class AuthorListActivity : AppCompatActivityOrientation() {

    /**
     * Replaced on every doMySearch call, so the swipe-refresh listener and footer retry always act
     * on the adapter made by the latest search.
     */
    lateinit var authorAdapterPaging: AuthorAdapterPaging
    private lateinit var webRequest: WebRequest
    private lateinit var authorParams: AuthorParams
    private lateinit var searchItem: MenuItem
    private lateinit var searchView: SearchView
    /**
     * Blank means the full list is shown; a non-blank value is the active query and also drives
     * the toolbar title and the two-step back behaviour.
     */
    private var searchValue = ""
    /**
     * Both jobs are kept so the next search can cancel the old collectors before launching new
     * ones.
     */
    private var pagingDataJob: Job? = null
    private var loadStateJob: Job? = null
    private val titleText: String by lazy { this.writerHeaderTxt }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    /**
     * Lazy and built from activity, so the first read must come after activity is assigned; a null
     * from initColorModel throws here because of the !! operator.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private lateinit var binding: ActivityRecyclerviewBinding
    private lateinit var viewModel: AllViewModel
    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be set before the no-argument onCreate runs, since every setup step reads
        // it.
        binding = ActivityRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onCreate()
        // System back is routed through afterBackPressed, so an active search is cleared before
        // the screen closes.
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }

    }

    fun onCreate() {

        // Must come first: init and the lazy colorModel both depend on activity.
        activity = this@AuthorListActivity

        init()

        val binding = binding
        val appBar = binding.appBar
        val rvLayout = binding.rvLayout


        initActionBar(appBar)
        loadTheme(rvLayout)

        /**
         * Swipe Refresh Listener
         */
        rvLayout.swipeRefreshLayout.setOnRefreshListener {
            // Refreshes whatever query the current adapter was built for; the adapter exists by
            // then because loadAPI runs at the end of this method.
            authorAdapterPaging.refresh()
        }

        loadHeaderAdapter(binding)

        loadAPI(rvLayout)
    }

    private fun loadHeaderAdapter(binding: ActivityRecyclerviewBinding) {
        val bundle = intent.extras
        // May be null when the caller sends no "total" extra; it is passed into the header item as
        // is.
        val total = bundle?.getString("total")

        // Writes the header item into the shared authorParams, so init must already have created
        // it.
        authorParams.authorItem= AuthorItem("","All Authors","সকল লেখক",null,null,null,null,null,null,null,total)
        val headerAdapter = AuthorAdapterHeader(authorParams)
        headerAdapter.adapterSize(1)

        binding.rvHeader.adapter = headerAdapter
    }

    /**
     * Returns the author to the caller under the "details" key with RESULT_OK and closes the
     * screen; AuthorItem has to be Serializable for putSerializable to accept it.
     */
    fun onAuthorClicked(authorItem: AuthorItem) {
        val returnIntent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("details", authorItem)

        returnIntent.putExtras(bundle)

        activity.setResult(RESULT_OK, returnIntent)
        activity.finish()
    }

    /**
     * One AuthorParams instance is shared by the header adapter and every paging adapter created
     * later.
     */
    private fun init() {
        authorParams = AuthorParams(activity, colorModel,  drawableUtils)
    }


    private fun initActionBar(appBar: AppBarKitabBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            val leftDrawable = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            // When no themed arrow is returned, the default up indicator is kept.
            if (leftDrawable != null) it.setHomeAsUpIndicator(leftDrawable)
        }
        // The toolbar arrow follows the same rules as system back, so while searching it first
        // returns to the full list.
        appBar.appBar.setNavigationOnClickListener {
            afterBackPressed()
        }

        /**
         * Set Header Text
         */
        appBar.tvTitle.text = titleText
    }

    private fun loadTheme(rvLayout: LayoutRecyclerviewBinding) {
        val binding = binding
        val appBar = binding.appBar
        val colorModel = colorModel
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)
        /**
         * Change Background Color and Text Color
         */
        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.layoutFull.setBackgroundColor(colorModel.backgroundColorInt)

        rvLayout.recyclerView.initRecyclerViewFastScroller(
            activity,
            colorModel
        )
        // MULTIPLY blends the theme colour into the spinner drawable instead of replacing its
        // pixels.
        rvLayout.progressBar.indeterminateDrawable?.setColorFilter(
            PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )
        )

        val tvNotFound = rvLayout.tvNotFound
        tvNotFound.setTextColor(colorModel.backgroundTitleColorLightInt)
        tvNotFound.text = activity.noWriterFoundTxt
    }

    private fun loadAPI(rvLayout: LayoutRecyclerviewBinding) {
        // Jumps to the top so the new result set starts at its first row.
        rvLayout.recyclerView.scrollToPosition(0)
        Log.d("SEARCH", "searchValue: $searchValue")
        // Example: after searching "abc" the title reads "abc"; once searchValue is cleared it
        // reverts to writerHeaderTxt.
        binding.appBar.tvTitle.text = if (searchValue.isNotBlank()) searchValue else titleText
        doMySearch(rvLayout)
    }

    /**
     * Each call creates a new service, adapter and both collectors, which replace the earlier
     * ones. ViewModelProvider hands back the same AllViewModel for this activity after the first
     * call.
     */
    private fun doMySearch(rvLayout: LayoutRecyclerviewBinding) {

        // The base URL depends on isChangeKitabLang, so each new search picks up the current
        // language setting.
        val url = if (this.isChangeKitabLang())
            getMuslimDawahApiBaseUrl() + "book/"
        else "https://api.quran-books.example/quran-hadith/api/"

        webRequest = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java,
            url
        )



        val factory = ViewModelFactory(
            activity,
            webRequest
        )
        viewModel = ViewModelProvider(this, factory).get(
            AllViewModel::class.java
        )



        // A fresh adapter per search drops the earlier query's pages and any items still showing
        // from it.
        authorAdapterPaging = AuthorAdapterPaging(
            authorParams
        )

        val recyclerView = rvLayout.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        // The footer's retry is bound to this adapter, so it repeats failed loads for the current
        // query only.
        recyclerView.adapter = authorAdapterPaging.withLoadStateFooter(
            footer = FooterView(activity, authorAdapterPaging::retry)
        )

        /**
         * Load Api
         */
        pagingDataJob?.cancel()
        // collectLatest abandons an unfinished submitData when a newer PagingData is emitted.
        pagingDataJob = lifecycleScope.launch {
            viewModel.authorListData(searchValue)
                .collectLatest { data ->
                    authorAdapterPaging.submitData(data)
                    Log.e("llll", "Cl")
                }
        }

        /**
         * Observe Load State
         */
        loadStateJob?.cancel()
        loadStateJob = lifecycleScope.launch {
            authorAdapterPaging.loadStateFlow.collectLatest {
                // Runs on every load-state emission, so the not-found text is hidden first and
                // only shown again below once an empty, finished result is confirmed.
                itemFoundVisible(rvLayout)
                when (it.refresh) {
                    is LoadState.Loading -> {
                        // While the swipe gesture already shows its own indicator, the centre
                        // spinner stays hidden.
                        if (!rvLayout.swipeRefreshLayout.isRefreshing) {
                            rvLayout.progressBar.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        // Example: a finished refresh with the end of pagination reached and zero
                        // items shows the not-found text; a failed refresh leaves source.refresh
                        // as Error, so it takes the else branch and only the spinners stop.
                        val notLoading = it.source.refresh is LoadState.NotLoading
                        val hasEndOfPaginationReached =
                            it.append.endOfPaginationReached
                        if (notLoading && hasEndOfPaginationReached) {
                            rvLayout.swipeRefreshLayout.isRefreshing = false
                            val listIsEmpty =
                                authorAdapterPaging.itemCount < 1
                            //Show "Not Found" Text
                            if (listIsEmpty) {
                                notFoundTextVisible(rvLayout)
                            } else {
                                itemFoundVisible(rvLayout)
                            }
                        } else {
                            // More pages remain or loading ended with an error: both indicators
                            // are stopped and the list stays visible.
                            rvLayout.swipeRefreshLayout.isRefreshing = false
                            rvLayout.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    fun notFoundTextVisible(rvLayout: LayoutRecyclerviewBinding) {
        rvLayout.tvNotFound.visibility = View.VISIBLE
        rvLayout.progressBar.visibility = View.GONE
        rvLayout.recyclerView.visibility = View.GONE
    }

    fun itemFoundVisible(rvLayout: LayoutRecyclerviewBinding) {
        rvLayout.tvNotFound.visibility = View.GONE
        rvLayout.progressBar.visibility = View.GONE
        rvLayout.recyclerView.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps the search item from being added twice if the menu is recreated.
        menu.clear()
        menuInflater.inflate(R.menu.search_menu_2, menu)
        searchItem = menu.findItem(R.id.search)
        // Uses the searchItem just found, so it must run after the findItem call.
        onCreateOptionsMenu()
        return true
    }

    private fun onCreateOptionsMenu() {
        val binding = binding
        val appBar = binding.appBar
        val rvLayout = binding.rvLayout

        searchView = searchItem.designSearchMenu(
            activity = activity,
            toolbar = appBar.appBar,
            searchHint = Constants.localizedString.banglaArabicTypeHint,
            colorModel = colorModel,
            drawableUtils = drawableUtils
        )

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Utils.hideKeyboard(activity)
                // The search field is collapsed before the results load, leaving the title free to
                // show the query.
                searchItem.collapseActionView()

                // A blank submission leaves the current list and searchValue unchanged.
                if (query.isNotBlank()) {
                    searchValue = query
                    loadAPI(rvLayout)
                }
                searchView.clearFocus()
                return false
            }

            // Typing alone never starts a search; only a submitted query does.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    /**
     * With no active search this closes the screen; otherwise it clears the query and reloads the
     * full list, so leaving from a search takes two back presses.
     */
    private fun afterBackPressed() {
        if (searchValue.isBlank()) {
            finish()
        } else {
            searchValue = ""
            loadAPI(binding.rvLayout)
        }
    }

}
