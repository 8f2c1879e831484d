/*
 * Shows a paged, searchable list of hadith narrators fetched from a web service. onCreate reads an
 * optional search query from the intent, sets up the toolbar, builds the service, view model and
 * paging adapter, then applies theme colors. webApiSubmitData feeds the view model's paging flow
 * into the adapter. The adapter's load-state flow drives the progress bar and the not-found text,
 * and a count callback from the view model rewrites the toolbar title with the total. Submitting a
 * search either reloads this screen in place or opens a new instance carrying the query.
 */
package com.melvolio.hadith_module.rabi

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.Utils as LibraryUtils
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.Utils as CoreUtils
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.designSearchMenu
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RabiListActivity : AppCompatActivityLib() {
    /**
     * Shown in the toolbar; replaced by the search query when one comes from the intent or from a
     * search made on a screen that already has a query.
     */
    private var headerTitle: String = "হাদীসের রাবী (বর্ননাকারী)"
    /**
     * Empty means the unfiltered list; it is passed to the view model on each submit and also
     * decides how a new search is handled.
     */
    private var searchQuery: String = ""

    private lateinit var webInterface: WebRequest
    private lateinit var viewModel: AllViewModel
    lateinit var mainListAdapter: RabiListAdapterPaging
    lateinit var searchView: SearchView

    //status navigation
    private var navbarColor = 0
    private var backgroundColor = 0
    private var toolbarTitleColor = 0
    private var textColor = 0
    private var iconColor = 0

    //color theme
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils
    /**
     * Lazy alias for this, used as the Context and host argument throughout the class.
     */
    val activity: RabiListActivity by lazy {
        this
    }
    val binding: FragmentHadithBinding by lazy {
        FragmentHadithBinding.inflate(layoutInflater)
    }

    /**
     * Keeps narrator searches under their own key; built on first use, which here is the options
     * menu or onResume.
     */
    val searchHistory by lazy {
        SearchHistory(activity, "key_rabi_search_history", getColorModel(), getDrawableUtils())
    }

    /**
     * webApi must run before anything calls webApiSubmitData, because it creates the view model
     * and the adapter. initActionBar runs before loadTheme, so the not-found color it sets is
     * applied again once loadTheme fills textColor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)
        initBundleValue()
        initActionBar()
        webApi()
        loadTheme()
        BannerAdUtils.showBannerAd(activity, view)
        getColorUtils()
        getColorModel()
    }

    private fun initBundleValue() {
        // Only a "search_query" extra is read; without it the screen lists all narrators under the
        // default title.
        if (intent.extras != null) {
            intent.extras?.let { bundle ->
                if (bundle.containsKey("search_query")) {
                    searchQuery = bundle.getString("search_query", "")
                    headerTitle = searchQuery
                }
            }
        }
    }

    private fun initActionBar() = binding.appBar.run {
        activity.setSupportActionBar(appBar)
        val supportActionBar = activity.supportActionBar
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            // A themed arrow, when the utility returns one, replaces the plain chevron set just
            // above.
            val toolbarLeftArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            toolbarLeftArrow?.let {
                supportActionBar.setHomeAsUpIndicator(it)
            }
        }
        // Two lines leave room for the title plus the count line added by setRabiTitleWithCount.
        tvTitle.setMaxLines(2)
        setHeaderTitle()

        appBar.setNavigationOnClickListener {
            finish()
        }
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    private fun setHeaderTitle() {
        binding.appBar.tvTitle.setText(headerTitle)
    }

    private fun webApi() {
        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java,
            "https://api.appmaker.example/hadith/api/v2/"
        )
        // The factory hands webInterface to the view model; ViewModelProvider returns the same
        // instance across configuration changes.
        val factory = ViewModelFactory(this, webInterface)
        viewModel = ViewModelProvider(this, factory)[AllViewModel::class.java]

        mainListAdapter =
            RabiListAdapterPaging(activity, getColorModel(), getDrawableUtils())
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // The footer shows the append load state, and its retry action calls the adapter's
            // retry.
            adapter = mainListAdapter.withLoadStateFooter(
                footer = FooterView(
                    activity,
                    mainListAdapter::retry
                )
            )
        }
        webApiSubmitData()
        // collectLatest cancels handling of an older load state as soon as a newer one arrives.
        lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest { states ->
                //set progressbar visibility
                if (states.refresh is LoadState.Loading) {
                    binding.run {
                        tvNotFound.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                    }
                } else if (states.source.refresh is LoadState.NotLoading && states.append.endOfPaginationReached) {
                    //no data found
                    if (mainListAdapter.itemCount < 1) {
                        binding.progressBar.visibility = View.GONE
                        notFoundTextVisible()
                    } else {
                        binding.apply {
                            progressBar.visibility = View.GONE
                        }
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called at start and after each in-place search. It reads searchQuery at call time, so
     * callers must update it first.
     */
    fun webApiSubmitData() {
        lifecycleScope.launch {
            viewModel.rabiListData(searchQuery, counterCallback()).collectLatest { data ->
                mainListAdapter.submitData(data)
                Log.e("llll", "Cl")
            }
        }
    }

    /**
     * The view model reports the total count through this lambda, and each report rewrites the
     * title.
     */
    private fun counterCallback(): (count: Int?) -> Unit {
        return { count ->
            setRabiTitleWithCount(count)
        }
    }

    /**
     * For a count of 12, the title becomes headerTitle at 0.9 size, a newline, then a second line
     * holding 12 in Bangla digits at 0.7 size. A null, zero or negative count leaves the plain
     * title.
     */
    private fun setRabiTitleWithCount(count: Int?) {
        val titleSpannableBuilder = if (count != null && count > 0) {
            val spannableTitle = headerTitle + "\n"
            val rabi = Utils.getBanglaNumber(count)
            val spannableRabi = "মোট রাবী - $rabi জন"
            CoreUtils.getSpannable(spannableTitle, 0.9F)
                .append(LibraryUtils.spannable(spannableRabi, 0.7F))
        } else
            SpannableStringBuilder(headerTitle)

        binding.appBar.tvTitle.text = titleSpannableBuilder
    }

    /**
     * Hides the list and spinner too, so only the message remains visible.
     */
    fun notFoundTextVisible() {
        binding.tvNotFound.apply {
            text = resources.getText(R.string.no_rabi_found)
            visibility = View.VISIBLE
        }
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun loadTheme() {
        //status navigation
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())

        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt

        val toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val backgroundTitleColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        //toolbar
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundTitleColor)
        // MULTIPLY tints the spinner's indeterminate drawable with the icon color.
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    /**
     * Each call builds a new ColorUtils and overwrites the field, so the field holds only the
     * latest instance.
     */
    private fun getColorUtils(): ColorUtils {
        colorUtils = ColorUtils()
        return colorUtils
    }

    /**
     * Each call rebuilds the color model from the activity through a fresh ColorUtils rather than
     * reusing the stored one.
     */
    private fun getColorModel(): ColorModel {
        colorModel = getColorUtils().initColorModel(activity)!!
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu_2, menu)
        val item = menu.findItem(R.id.search)
        // The search icon takes the toolbar title color so it matches the title text.
        CoreUtils.menuIconColor(item, getColorModel().toolbarTitleColorInt)
        val searchHint = "রাবী অনুসন্ধান"
        searchView =
            item.designSearchMenu(activity, binding.appBar.appBar, searchHint, getColorModel(), getDrawableUtils())
        // History suggestions are attached before any query is typed.
        searchHistory.setSimpleSearchAdapter(searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Collapsing the item and clearing focus close the search field before the results
                // change.
                item.collapseActionView()
                searchView.clearFocus()
                LibraryUtils.hideKeyboard(activity)
                searchHistory.saveSearchHistory(query)
                // The adapter is rebuilt after saving, so the new query appears among the
                // suggestions.
                searchHistory.setSimpleSearchAdapter(searchView)

                //request
                if (searchQuery.isNotBlank()) {
                    searchQuery = query
                    headerTitle = searchQuery
                    setHeaderTitle()
                    webApiSubmitData()
                } else {
                    val TAG = "SEARCH"
                    Log.d(TAG, "search key: $query")
                    Bundle().apply {
                        putString("search_query", query)
                        navigateToRabiList(this)
                    }
                }
                // Returning false lets SearchView also run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    private fun navigateToRabiList(bundle: Bundle) {
        navigateTo(RabiListActivity::class.java, bundle)
    }

    fun navigateTo(className: Class<*>, pos: Int) {
        Bundle().apply {
            // pos indexes the adapter's current list of narrators, and the chosen one travels as
            // JSON under "book_row" to className.
            val rabi = mainListAdapter.getRabis()[pos]
            val rabiJson = Gson().toJson(rabi)
            Log.d("RABI", "rabi: $rabiJson")
            putString("book_row", rabiJson)
            navigateTo(className, this)
        }
    }

    fun navigateTo(className: Class<*>, bundle: Bundle?) {
        // A null bundle starts the target with no extras.
        val intent = Intent(activity, className)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // The search history suggestions are refreshed on return, for example after a child search
        // screen saved a new query. This runs only once the menu has created searchView.
        if (this::searchView.isInitialized) {
            searchHistory.setSimpleSearchAdapter(searchView)
        }
    }
}
