/*
 * Shows a screen of topic-wise hadith books, loaded page by page from a remote API through a
 * paging ViewModel, under a horizontal strip of shortcut headers. onCreate sets the layout, builds
 * the toolbar, wires the header strip and the paged list, then applies theme colours and a banner
 * ad. Header taps and search submissions leave this screen by starting another activity with a
 * Bundle of extras. The colour and drawable getters rebuild their helpers on every call and store
 * them in lateinit fields, so the header adapter only works after initActionBar has run those
 * getters.
 */
package com.melvolio.hadith_module.topicwise.books

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorrovia.utils.ItemClickSupport
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.Utils
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.designSearchMenu
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.books.HadithHeaderAdapter
import com.melvolio.hadith_module.books.HadithHeaderAdapterParams
import com.melvolio.hadith_module.books.HadithHeaderModel
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.hadith_params.goToHadithBookmarkScreen
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory
import com.melvolio.hadith_module.topicwise.categories.HadithTopicCategoryListActivity
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hadith_module.topicwise.hadiths.model.Row
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HadithTopicBookListActivity : AppCompatActivityLib() {

    /**
     * These colour ints stay 0 until loadTheme copies them from the colour model.
     */
    private var backgroundColor = 0
    private var toolbarTitleColor = 0
    private var navbarColor = 0
    private var textColor = 0
    private var iconColor = 0
    private var adapter: HadithTopicBookListAdapter? = null
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils
    private lateinit var colorUtils: ColorUtils
    private lateinit var viewModel: AllViewModel
    private lateinit var webInterface: WebRequest
    /**
     * Assigned in webApi and used there as the RecyclerView's paging adapter.
     */
    lateinit var mainListAdapter: HadithTopicBookListAdapterPaging
    /**
     * Assigned only once onCreateOptionsMenu has inflated the search item.
     */
    lateinit var searchView: SearchView

    private val activity by lazy { this }

    private val binding by lazy { FragmentHadithBinding.inflate(layoutInflater) }
    /**
     * Chooses between the Bangla and English header labels in getHeaderAdapter.
     */
    private val showBanglaHadith by lazy { getWillShowBanglaHadithKitab(this) }
    private val hadithLocalization by lazy { HadithLocalization(activity) }
    private val headerTitle by lazy { hadithLocalization.topicwiseHadithTitle }
    /**
     * Lazy, so the history store is first built when the options menu is created; its string key
     * keeps these saved queries apart from other search histories.
     */
    private val searchHistory by lazy { SearchHistory(activity, "key_hadith_topic_category_search_history", getColorModel(), getDrawableUtils()) }

    /**
     * setContentView must come before any binding use, and initActionBar must run before
     * loadBookList because its getter calls fill colorModel and drawableUtils, which
     * getHeaderAdapter reads directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initActionBar()
        loadBookList()
        loadTheme()
        BannerAdUtils.showBannerAd(activity, binding.root)
        getColorUtils()
        getColorModel()
    }

    private fun initActionBar(){
        val appBar = binding.appBar
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // The plain chevron set just above stays only when the theme gives no arrow drawable
            // of its own.
            val toolbarLeftArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (toolbarLeftArrow != null) {
                setHomeAsUpIndicator(toolbarLeftArrow)
            }
        }

        appBar.tvTitle.text = headerTitle
        // The toolbar's up arrow closes this screen rather than navigating to a parent activity.
        appBar.appBar.setNavigationOnClickListener { finish() }
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    private fun loadBookList() {
        loadHeader()
        webApi()
    }

    private fun loadHeader() {
        binding.recyclerViewHeader.apply {
            this.visibility = View.VISIBLE
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = getHeaderAdapter()
        }
    }

    /**
     * Builds three shortcut entries from two parallel arrays of equal length, pairing label i with
     * icon i.
     */
    private fun getHeaderAdapter(): HadithHeaderAdapter {

        val headerName = if (showBanglaHadith) arrayOf(
            "সর্বশেষ পঠিত",
            "সংরক্ষিত হাদীসসমূহ",
            "\u09b8\u0995\u09b2 \u09ac\u09bf\u09b7\u09df"
        ) else arrayOf("Last Read", "Hadith Bookmarks", "All Categories")

        val headerImages = arrayOf(
            R.drawable.ic_last_read,
            R.drawable.ic_bookmarked_menu,
            R.drawable.ic_topicwise_hadith
        )

        val headerList = ArrayList<HadithHeaderModel>()
        for (i in headerName.indices) {
            headerList.add(HadithHeaderModel(headerName[i], headerImages[i]))
        }

        // Dispatches on the tapped entry's icon id, not its position, so reordering the arrays
        // keeps each action tied to its icon. Tapping position 0 reads ic_last_read, sets
        // topic_will_show_last_read to true and opens the topic hadith list.
        val listener = ItemClickSupport.OnClickListener { position ->
            val headerImg = headerList[position].image
            when (headerImg) {
                R.drawable.ic_bookmarked_menu -> startBookmarkFragment()  //bookmark
                R.drawable.ic_last_read -> {
                    Bundle().apply {
                        this.putBoolean("topic_will_show_last_read", true)
                        navigateToHadithList(this)
                    }
                }
                // Uses the third label as the category screen's title and leaves the search query
                // empty.
                R.drawable.ic_topicwise_hadith -> goToHadithTopicCategory(headerName[2])
            }
        }

        val params = HadithHeaderAdapterParams(activity, colorModel, drawableUtils, headerList, listener)
        return HadithHeaderAdapter(params)
    }

    private fun startBookmarkFragment() {
        goToHadithBookmarkScreen()
    }

    /**
     * Collapses rows to distinct topic books by id, skipping null rows and rows without a
     * topicBook, then sorts by id and numbers them from one. Example: books with ids 5, 2, 5
     * become [5, 2], then [2, 5], with sequences "1" and "2".
     */
    private fun getHadithBookListFromBookmark(hadithList: ArrayList<Row?>): ArrayList<com.melvolio.hadith_module.topicwise.books.model.Row> {
        val topicwiseHadithBookList = ArrayList<com.melvolio.hadith_module.topicwise.books.model.Row>()
        hadithList.forEach { row ->
            var hadithBook: com.melvolio.hadith_module.topicwise.books.model.Row? = null
            val topicBook = row?.topicBook
            Log.d("HADITH", "hadithBook: ${Gson().toJson(topicBook)}")
            // Linear scan over books kept so far, so each id is added once; the cost grows with
            // the square of the row count.
            for (book in topicwiseHadithBookList) {
                if (topicBook?.id == book.id) {
                    hadithBook = book
                    break
                }
            }
            if (hadithBook == null) {
                if (topicBook != null) {
                    topicwiseHadithBookList.add(
                        com.melvolio.hadith_module.topicwise.books.model.Row(
                            id = topicBook.id,
                            title = topicBook.title,
                            titleAr = topicBook.titleAr,
                            writer = topicBook.writer,
                            totalHadith = topicBook.totalHadith,
                            totalCategory = topicBook.totalCategory
                        )
                    )
                }
            }
        }

        var sequenceCount = 0
        val topicwiseBookListReOrdered = ArrayList<com.melvolio.hadith_module.topicwise.books.model.Row>()

        // sortedWith returns a new list holding the same Row objects, so the sequence set below
        // changes those objects.
        val bookList = topicwiseHadithBookList.sortedWith(compareBy {
            it.id
        })

        for (m in bookList) {
            //set sequence number
            sequenceCount++
            m.sequence = sequenceCount.toString()
            topicwiseBookListReOrdered.add(m)
        }

        return topicwiseBookListReOrdered
    }

    /**
     * Creates the API service on a cached client without auth, gets the paging ViewModel through
     * the factory, and attaches the paged adapter with a retry footer.
     */
    private fun webApi() {
        val client = NetworkClient.getClientWithCacheWithoutAuth()
        webInterface = NetworkClient.createService(
            client,
            WebRequest::class.java,
            "https://api.sample-host.example/hadith/api/v2/"
        )

        val viewModelFactory = ViewModelFactory(this, webInterface)
        // ViewModelProvider returns the instance already held for this activity if one exists, so
        // the paging flow survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AllViewModel::class.java)

        mainListAdapter = HadithTopicBookListAdapterPaging(activity, getColorModel(), getDrawableUtils())

        binding.recyclerView.setHasFixedSize(true)
        // The footer shows append load state, and its retry button calls the adapter's retry.
        binding.recyclerView.adapter =
            mainListAdapter.withLoadStateFooter(FooterView(activity, mainListAdapter::retry))

        lifecycleScope.launch {
            // collectLatest cancels the previous submitData when a new PagingData arrives, so only
            // the newest stream feeds the list.
            viewModel.hadithTopicBookListData.collectLatest {
                mainListAdapter.submitData(it)
                Log.e("llll", "Cl")
            }
        }

        lifecycleScope.launch {
            // Shows the spinner while a refresh loads. After that, the not-found message appears
            // only if the source refresh is idle, paging has reached its end and the adapter holds
            // no items; in every other case the spinner is just hidden.
            mainListAdapter.loadStateFlow.collectLatest { loadStates: CombinedLoadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                        binding.progressBar.visibility = View.GONE
                        if (mainListAdapter.itemCount < 1) {
                            notFoundTextVisible()
                        }
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }

                }
            }
        }
    }

    /**
     * Replaces the list with the localized empty message and hides both the spinner and the
     * RecyclerView.
     */
    fun notFoundTextVisible(){
        binding.tvNotFound.text = Constants.localizedString.noHadithFound
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Reads all colours from a fresh colour model and applies them to the toolbar, title, root
     * background, progress spinner and empty message.
     */
    private fun loadTheme(){
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        activity.fixContentOverlappingIssue(getColorModel(), getColorUtils())
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt
        val toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val theme = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(theme)
        // MULTIPLY tints the indeterminate spinner drawable with the theme's colourful title
        // colour.
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    /**
     * Builds a new ColorUtils on each call and overwrites the field.
     */
    private fun getColorUtils(): ColorUtils {
        colorUtils = ColorUtils()
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        // Also replaces colorUtils through getColorUtils, and the !! throws if initColorModel
        // returns null.
        colorModel = getColorUtils().initColorModel(activity)!!
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils
    }

    private fun navigateToHadithList(bundle: Bundle){
        navigateTo(HadithTopicListActivity::class.java, bundle)
    }

    /**
     * Starts the activity by class; a null bundle means no extras are added.
     */
    fun navigateTo(className: Class<*>, bundle: Bundle?){
        val intent = Intent(activity, className)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * Same as the class overload, but resolves the target by class name within this app's package.
     */
    fun navigateTo(className: String, bundle: Bundle?){
        val intent = Intent()
        intent.setClassName(activity, className)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * Inflates the search item, tints its icon with the toolbar title colour, styles it as a
     * search view and attaches saved search history as suggestions.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu_2, menu)
        val item = menu.findItem(R.id.search)
        Utils.menuIconColor(item, getColorModel().toolbarTitleColorInt)

        val toolbar = binding.appBar.appBar
        searchView = item.designSearchMenu(activity, toolbar, "অনুসন্ধান", getColorModel(), getDrawableUtils())

        searchHistory.setSimpleSearchAdapter(searchView)
        searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves live typing to the SearchView's default handling; nothing is
            // filtered here.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
            override fun onQueryTextSubmit(query: String): Boolean {
                // Collapsing, clearing focus and hiding the keyboard happen before navigation, so
                // the toolbar is back to normal on return.
                item.collapseActionView()
                searchView.clearFocus()
                com.dorrovia.utils.Utils.hideKeyboard(activity)

                searchHistory.saveSearchHistory(query)
                // Rebinds the suggestions so the query just saved appears the next time the search
                // view opens.
                searchHistory.setSimpleSearchAdapter(searchView)

                Log.d("SEARCH", "search key: $query")

                goToHadithTopicCategory(searchQuery = query)
                // False lets the SearchView also run its default submit action after this handler.
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both keys are always written, so the category screen gets an empty string rather than a
     * missing value. From a header tap the title is set and the query is empty; from a search the
     * reverse.
     */
    private fun goToHadithTopicCategory(headerTitle: String = "", searchQuery: String = "") {
        Bundle().apply {
            this.putString("key_title", headerTitle)
            this.putString("search_query", searchQuery)
            navigateTo(HadithTopicCategoryListActivity::class.java, this)
        }
    }
}
