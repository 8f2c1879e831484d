/*
 * Shows the paged chapter list of one hadith book, chosen by a JSON "book_row" intent extra.
 * onCreate first parses that extra into the book id, header title and subtitle, because the action
 * bar and the paging setup both read them. webApi then builds the service, the view model keyed by
 * the book id and the paging adapter. It also starts two coroutines: one feeds pages to the
 * adapter and one toggles the spinner and the empty message. The menu opens a search dialog over
 * book rows taken from extras or shared LiveData, or opens settings, and loadTheme finally tints
 * every view from the ColorModel.
 */
package com.melvolio.hadith_module.chapters

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.hadithBookRowsLiveData
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory
import com.melvolio.hadith_module.search.HadithSearch
import com.melvolio.hadith_module.search.HadithSearchPassListener
import com.melvolio.hadith_module.settings.HadithSettingsActivity

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class HadithChapterListActivity : AppCompatActivityLib() {
    private lateinit var webInterface: WebRequest
    lateinit var viewModel: AllViewModel
    lateinit var mainListAdapter: HadithChapterListAdapterPaging
    /**
     * Stays at the localized hadith label when the intent has no "book_row" extra.
     */
    private var headerTitle: String = Constants.localizedString.mHadith
    /**
     * Left empty when there is no book row, so initActionBar keeps the subtitle view hidden.
     */
    private var headerSubTitle = ""
    private val binding: FragmentHadithBinding by lazy {
        FragmentHadithBinding.inflate(
            layoutInflater
        )
    }
    private val showBanglaHadith: Boolean by lazy {
        getWillShowBanglaHadithKitab(
            this
        )
    }
    private val hadithLocalization: HadithLocalization by lazy {
        HadithLocalization(
            this
        )
    }
    /**
     * Forced non-null with !!, so a null result from initColorModel throws on first access, which
     * onCreate triggers early on purpose.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(
            this
        )!!
    }
    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }
    private val colorUtils: ColorUtils by lazy {
        ColorUtils()
    }
    private var searchDialog: Dialog? = null
    /**
     * Holds a copy of the rows taken from hadithBookRowsLiveData the first time search runs
     * without a "book_rows" extra; later searches reuse it.
     */
    private var sharedBookRows: ArrayList<Row>? = null
    /**
     * Raw JSON of the selected book, passed unchanged to the adapter; it stays empty when no
     * "book_row" extra exists.
     */
    private var jsonBookRow = ""
    private var bookId = ""
    private var hasHadithTitle = false

    //Color
    private var navbarColor = 0
    private var backgroundColor = 0
    private var toolbarTitleColor = 0
    private var textColor = 0
    private var iconColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before initActionBar, which shows the header text, and before webApi, which
        // needs bookId and jsonBookRow for the factory and the adapter.
        setArguments()
        // Reading the lazy properties forces them to initialize here, so a color model failure
        // happens before any view uses it.
        colorUtils
        colorModel
            initActionBar()
        webApi()
        // Runs after the list views exist so that the theme also recolors them.
        loadTheme()

        BannerAdUtils.showBannerAd(this, binding.root)
    }

    /**
     * Parses the extra with Gson into a Row; without extras or the key, every field keeps its
     * default and bookId stays "".
     */
    private fun setArguments() {
        if (intent.extras != null && intent.extras!!.containsKey("book_row")) {
            jsonBookRow = intent.extras!!.getString("book_row")!!
            val row: Row = Gson().fromJson(jsonBookRow, Row::class.java)
            bookId = row.id.toString()
            // The flag picks the localized title (row.title) or row.englishTitle.
            headerTitle =
                if (showBanglaHadith) row.title
                else row.englishTitle
            Log.d("HADITH_CHAPTER", "bookRow -> title: ${row.title}, titleEn: ${row.titleEn}, englishTitle: ${row.englishTitle}")
            hasHadithTitle = row.hasTitle
            if (row.totalHadith.toString().isNotEmpty()) {
                // Both templates carry the same two numbers; for example totalSection 97 and
                // totalHadith 7563 give "97 chapters, 7563 hadiths" in the English branch, and
                // then Utils.getLocalizedNumber converts the digits.
                headerSubTitle = Utils.getLocalizedNumber(
                    if (showBanglaHadith) "${row.totalSection} \u099f\u09bf \u0985\u09a7\u09cd\u09af\u09be\u09df, ${row.totalHadith} \u099f\u09bf \u09b9\u09be\u09a6\u09c0\u09b8"
                    else "${row.totalSection} chapters, ${row.totalHadith} hadiths"
                )
            }
        }
    }

    private fun initActionBar() {
        val appBar = binding.appBar
        setSupportActionBar(appBar.appBar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // The chevron set above stays only when drawableUtils returns no themed arrow.
            val toolbarLeftArrow = drawableUtils.getToolbarLeftArrow(this, colorModel)
            toolbarLeftArrow?.let { arrow ->
                it.setHomeAsUpIndicator(arrow)
            }
        }

        appBar.tvTitle.text = headerTitle
        // Keeps the layout's default subtitle visibility when the text is blank.
        if (headerSubTitle.isNotBlank()) {
            appBar.tvSubTitle.text = headerSubTitle
            appBar.tvSubTitle.visibility = View.VISIBLE
        }

        // Tapping the toolbar arrow closes this screen directly instead of rebuilding a parent
        // from the back stack.
        appBar.appBar.setNavigationOnClickListener {
            finish()
        }
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    private fun webApi() {
        // webService provider
        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java,
            "https://api.hadith.example/hadith/api/v2/"
        )

        // The factory gets bookId so the view model pages chapters for this book only.
        val viewModelFactory = ViewModelFactory(this, webInterface, bookId)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AllViewModel::class.java)

        mainListAdapter =
            HadithChapterListAdapterPaging(this, jsonBookRow, hasHadithTitle, colorModel, drawableUtils)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // withLoadStateFooter wraps the adapter in a ConcatAdapter with a footer; the footer's
            // retry lambda makes the adapter repeat the failed load.
            adapter =
                mainListAdapter.withLoadStateFooter(
                    footer = FooterView(
                        this@HadithChapterListActivity
                    ) { mainListAdapter.retry() })
        }

        // collectLatest cancels an unfinished submitData when new PagingData arrives, and
        // lifecycleScope stops collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.hadithChapterListData.collectLatest { pagingData ->
                mainListAdapter.submitData(pagingData)
                Log.e("llll", "Cl")
            }
        }
        //show list when data load
        lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest { loadStates ->
                when {
                    // Branches are checked in order, so any refresh in progress shows the spinner,
                    // even while older items are still on screen.
                    loadStates.refresh is LoadState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    // Example: a book with no chapters finishes its refresh with the append end
                    // reached and 0 items, so the not-found message replaces the list.
                    loadStates.source.refresh is LoadState.NotLoading
                            && loadStates.append.endOfPaginationReached
                            && mainListAdapter.itemCount < 1 -> {
                        binding.progressBar.visibility = View.GONE
                        notFoundTextVisible()
                    }

                    else -> {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Hides the list along with the spinner; nothing in this class makes the RecyclerView visible
     * again afterwards.
     */
    fun notFoundTextVisible() {
        binding.tvNotFound.text = Constants.localizedString.noHadithFound
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Both items get localized titles, are made visible and are tinted with the toolbar title
     * color so they match the themed toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hadith_menu, menu)
        val item: MenuItem = menu.findItem(R.id.action_search)
        val settingsMenu: MenuItem = menu.findItem(R.id.action_settings)

        item.title = hadithLocalization.search
        settingsMenu.title = hadithLocalization.settings

        item.isVisible = true
        settingsMenu.isVisible = true

        com.melvolio.core_module.Utils.menuIconColor(item, colorModel.toolbarTitleColorInt)
        com.melvolio.core_module.Utils.menuIconColor(settingsMenu, colorModel.toolbarTitleColorInt)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item id, so the selection counts as handled even when neither branch
     * matches.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // A new search helper is built on each tap with the current book rows; its callback
            // hides the keyboard and opens the hadith list with the query, both ids and the
            // details flag.
            HadithSearch(
                this@HadithChapterListActivity,
                getBookRows(),
                searchDialog,
                colorModel,
                drawableUtils,
                object : HadithSearchPassListener {
                    override fun getSearch(searchQuery: String, bookId: String, hadithId: String) {
                        com.dorrovia.utils.Utils.hideKeyboard(this@HadithChapterListActivity)
                        val bundle = Bundle()
                        bundle.putString("search_query", searchQuery)
                        bundle.putString("book_id", bookId)
                        bundle.putString("hadith_id", hadithId)
                        bundle.putBoolean("will_show_hadith_list_as_details", true)
                        navigateToHadithList(bundle)
                    }
                }).showSearchDialog()
        } else if (item.itemId == R.id.action_settings) {
            navigateTo(
                HadithSettingsActivity::class.java, null
            )
        }
        return true
    }

    /**
     * Sources in priority order: the "book_rows" JSON extra, then the shared LiveData value on
     * first use, then sharedBookRows, else an empty list. When the intent has no extras at all,
     * the result is always empty.
     */
    private fun getBookRows(): ArrayList<Row> {
        var bookRows = ArrayList<Row>()
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("book_rows")) {
                val jsonBookRows = intent.extras!!.getString("book_rows")!!
                val typeToken = object : TypeToken<List<Row>>() {}.type
                bookRows =
                    Gson().fromJson(jsonBookRows, typeToken)
            }
            if (!intent.extras!!.containsKey("book_rows")) {
                // Copies the rows into new lists, so the result and sharedBookRows stay unchanged
                // after the LiveData is cleared below.
                if (!hadithBookRowsLiveData.value.isNullOrEmpty()) {
                    bookRows = ArrayList()
                    bookRows.addAll(hadithBookRowsLiveData.value!!)
                    sharedBookRows = ArrayList(bookRows)
                    // Clears the shared value after copying it; later searches without
                    // "book_rows" use the copy kept in sharedBookRows.
                    hadithBookRowsLiveData.value = null
                } else if (sharedBookRows != null) {
                    bookRows = ArrayList(sharedBookRows!!)
                }
            }
        }
        return bookRows
    }

    private fun navigateToHadithList(bundle: Bundle) {
        navigateTo(
            HadithListActivity::class.java, bundle
        )
    }

    /**
     * Extras are added only when a bundle is given; the settings screen is opened with null.
     */
    fun navigateTo(className: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, className)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * Sets status and navigation bar colors and fixes content overlap first, then stores color
     * ints from colorModel and applies them to the toolbar, both titles, the root, the spinner and
     * the not-found text.
     */
    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)

        //color
        backgroundColor = colorModel.backgroundColorInt
        navbarColor = colorModel.backgroundColorInt

        val toolbarColor = colorModel.toolbarColorInt
        val toolbarSubTitle = colorModel.toolbarSubTitleColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt

        val backgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvSubTitle.setTextColor(toolbarSubTitle)
        binding.rootLayout.setBackgroundColor(backgroundColor)
        // MULTIPLY mode tints the indeterminate spinner drawable with iconColor.
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(
                iconColor,
                PorterDuff.Mode.MULTIPLY
            )
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }
}
