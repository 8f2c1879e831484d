/*
 * Shows a paged list of hadith topic categories, either for one book passed in as JSON or for a
 * free-text search query, and lets the user run a new search from the toolbar. onCreate reads the
 * intent extras first, because the book id, header texts and search flag they set decide the
 * toolbar text and whether webApi or searchApi builds the view model, adapter and collectors. Both
 * paths feed a PagingData flow into the adapter and watch its load states to switch between the
 * progress bar, the list and the not-found text. Theme colors come from one lazily built
 * ColorModel, which the toolbar, adapter, search menu and search history all use.
 */
package com.melvolio.hadith_module.topicwise.categories

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.SearchHistory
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
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory
import com.melvolio.hadith_module.topicwise.books.model.Row
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HadithTopicCategoryListActivity : AppCompatActivityLib() {
    lateinit var searchView: SearchView
    lateinit var mainListAdapter: HadithTopicCategoryListAdapterPaging
    private lateinit var webInterface: WebRequest
    lateinit var viewModel: AllViewModel
    /**
     * Stays empty on the search path; only the non-search ViewModelFactory receives it.
     */
    private var bookId: String = ""
    /**
     * Set to true only when the extras carry search_query and no topic_book_row; it chooses
     * searchApi over webApi and keeps the toolbar search item visible.
     */
    var isFromSearch = false
    var searchQuery: String = ""
    /**
     * Kept as the title when there are no extras or the book row has a null title.
     */
    var headerTitle: String = Constants.localizedString.mHadith
    private var headerSubTitle: String = ""

    private val activity: HadithTopicCategoryListActivity by lazy {
        this
    }
    private val binding by lazy {
        FragmentHadithBinding.inflate(layoutInflater)
    }

    private val colorUtils by lazy { ColorUtils() }
    private val drawableUtils by lazy { DrawableUtils() }

    private val colorModel: ColorModel by lazy {
        // The !! throws if initColorModel returns null; the first read happens in initActionBar,
        // after setContentView.
        colorUtils.initColorModel(activity)!!
    }
    private val showBanglaHadith: Boolean by lazy {
        getWillShowBanglaHadithKitab(this)
    }

    /**
     * Raw JSON of the book row, handed unchanged to the adapter on the book path; empty on the
     * search path.
     */
    private var jsonBookRow: String = ""
    /**
     * These are filled by loadTheme from colorModel.
     */
    private var toolbarTitleColor: Int = 0
    private var textColor: Int = 0
    private var iconColor: Int = 0
    private var backgroundColor = 0
    private var navbarColor = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setArguments()
        initActionBar()
        // Runs after setArguments and initActionBar because both branches depend on bookId,
        // searchQuery and isFromSearch being set.
        if (isFromSearch) searchApi() else webApi()
        loadTheme()
        BannerAdUtils.showBannerAd(activity, binding.root)
    }

    private fun setArguments() {
        // With no extras nothing is set, so webApi runs with an empty bookId and the default
        // title.
        val arguments = intent.extras ?: return
        if (arguments.containsKey("topic_book_row")) {
            jsonBookRow = arguments.getString("topic_book_row")!!
            // The id is turned into a string, so an id of 5 becomes "5".
            val bookRow = Gson().fromJson(jsonBookRow, Row::class.java)
            bookId = bookRow.id.toString()
            headerTitle = bookRow.title ?: headerTitle
            Log.d(
                "HADITH_CATEGORY",
                "bookRow -> title: ${bookRow.title}, writer: ${bookRow.writer}, bookId: $bookId"
            )

            // The check is made on the string form of totalHadith. With totalCategory 12 and
            // totalHadith 340 the English branch builds "12 chapters, 340 hadiths", and
            // Utils.getLocalizedNumber then formats the digits.
            if (bookRow.totalHadith.toString().isNotEmpty()) {
                headerSubTitle =
                    if (showBanglaHadith)
                        // Bengali-language variant of the same subtitle, used when
                        // showBanglaHadith is true.
                        Utils.getLocalizedNumber("${bookRow.totalCategory} টি অধ্যায়, ${bookRow.totalHadith} টি হাদীস")
                    else
                        Utils.getLocalizedNumber("${bookRow.totalCategory} chapters, ${bookRow.totalHadith} hadiths")
            }
        } else if (arguments.containsKey("search_query")) {
            isFromSearch = true

            // If the query is blank, the title falls back to key_title, and to an empty string if
            // that key is absent too.
            searchQuery = arguments.getString("search_query", "")
            headerTitle = if (searchQuery.isNotBlank())
                searchQuery
            else
                arguments.getString("key_title", "")
        }
    }

    /**
     * Must run after setArguments, since it reads headerTitle and headerSubTitle.
     */
    private fun initActionBar() {
        val mBinding = binding.appBar
        activity.setSupportActionBar(mBinding.appBar)
        val actionBar: ActionBar? = activity.supportActionBar
        actionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // Replaces the fallback chevron only when the themed arrow is non-null.
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }

        mBinding.tvTitle.text = headerTitle
        // The subtitle stays hidden on the search path because only the book path sets it.
        if (headerSubTitle.isNotBlank()) {
            mBinding.tvSubTitle.text = headerSubTitle
            mBinding.tvSubTitle.visibility = View.VISIBLE
        }
        mBinding.appBar.setNavigationOnClickListener {
            activity.finish()
        }
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    private fun webApi() {
        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java,
            "https://api.vendor-host.example/hadith/api/v2/"
        )

        // ViewModelProvider hands back the existing AllViewModel for this activity if one exists,
        // so the factory and bookId are used only on the first creation.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(this, webInterface, bookId)
            ).get(AllViewModel::class.java)
        mainListAdapter =
            HadithTopicCategoryListAdapterPaging(
                activity,
                jsonBookRow,
                colorModel,
                drawableUtils
            )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // The footer shows append load states, and its retry calls the adapter's retry.
            adapter = mainListAdapter.withLoadStateFooter(
                FooterView(activity, mainListAdapter::retry)
            )
        }


        // collectLatest drops work on an older PagingData as soon as a newer one arrives.
        lifecycleScope.launch {
            viewModel.hadithTopicCategoryListData.collectLatest {
                mainListAdapter.submitData(it)
                Log.e("llll", "Cl")
            }

        }

        lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest {
                // The first matching branch wins. A refresh in progress shows the spinner, and a
                // finished refresh with no rows shows the not-found text.
                when {
                    it.refresh is LoadState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    // All three conditions must hold. For example, a source refresh that is done
                    // with append at its end but one item loaded falls through to the else branch
                    // and only hides the spinner.
                    it.source.refresh is LoadState.NotLoading
                            && it.append.endOfPaginationReached
                            && mainListAdapter.itemCount < 1 -> {
                        binding.progressBar.visibility = View.GONE
                        // This also hides the list. searchApi shows the list again and hides this
                        // text each time a new search starts.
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
     * Called from onCreate and from every submitted query. Each call creates a new adapter and
     * sets it on the RecyclerView, so earlier results are replaced.
     */
    fun searchApi() {
        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java,
            "https://api.vendor-host.example/hadith/api/v2/"
        )

        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(this, webInterface)
            ).get(AllViewModel::class.java)
        mainListAdapter =
            HadithTopicCategoryListAdapterPaging(
                activity,
                colorModel = colorModel,
                drawableUtils = drawableUtils
            )
        // Undoes the hiding done by notFoundTextVisible, so a new search starts with the list
        // visible.
        binding.tvNotFound.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mainListAdapter.withLoadStateFooter(
                FooterView(activity, mainListAdapter::retry)
            )
        }

        lifecycleScope.launch {
            // The query is read when the call is made. onQueryTextSubmit updates searchQuery
            // before it calls this method.
            viewModel.hadithTopicCategoryListDataSearch(searchQuery).collectLatest {
                mainListAdapter.submitData(it)
                Log.e("llll", "Cl")
            }

        }

        lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest {
                when {
                    it.refresh is LoadState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    it.source.refresh is LoadState.NotLoading
                            && it.append.endOfPaginationReached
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
     * Used by both load-state collectors. It hides the list and spinner together so that only the
     * message remains.
     */
    fun notFoundTextVisible() {
        binding.tvNotFound.text =
            Constants.localizedString.noHadithFound
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Runs after the list is set up, so the first frames can show default colors until these are
     * applied.
     */
    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)

        backgroundColor = colorModel.backgroundColorInt
        navbarColor = colorModel.backgroundColorInt
        val backgroundTitleColorSubordinate: Int = colorModel.toolbarColorInt
        val toolbarSubTitleColorInt: Int = colorModel.toolbarSubTitleColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        val backgroundColorInt: Int = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(backgroundTitleColorSubordinate)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvSubTitle.setTextColor(toolbarSubTitleColorInt)
        binding.rootLayout.setBackgroundColor(backgroundColorInt)
        // MULTIPLY tints the spinner's indeterminate drawable with the colorful icon color.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                iconColor,
                PorterDuff.Mode.MULTIPLY
            )
        )
        // Applied here after textColor has been read from colorModel.
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))

    }

    /**
     * A null bundle starts the target activity with no extras.
     */
    fun navigateTo(className: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, className)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu_2, menu)
        val searchMenu = menu.findItem(R.id.search)
        // Outside search mode the search item is hidden, but the listener below is still
        // installed.
        if (!isFromSearch) searchMenu.isVisible = false
        com.melvolio.core_module.Utils.menuIconColor(searchMenu, colorModel.toolbarTitleColorInt)

        val appBar = binding.appBar.appBar
        // The extension builds and styles the SearchView on the app bar with the given hint text.
        searchView = searchMenu.designSearchMenu(
            activity,
            appBar,
            "অনুসন্ধান",
            colorModel,
            drawableUtils
        )
        searchHistory.setSimpleSearchAdapter(searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every submit is saved to history and the suggestions are refreshed, even outside
            // search mode. A new request is made only when isFromSearch is true. Returning false
            // leaves SearchView to run its default submit handling.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchMenu.collapseActionView()
                searchView.clearFocus()
                com.dorrovia.utils.Utils.hideKeyboard(activity)
                searchHistory.saveSearchHistory(query)
                searchHistory.setSimpleSearchAdapter(searchView)
                Log.d("SEARCH", "search key: $query")
                if (isFromSearch) {
                    searchQuery = query
                    headerTitle = searchQuery
                    binding.appBar.tvTitle.text = headerTitle
                    searchApi()
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Created on first use in onCreateOptionsMenu. Its string key keeps this screen's history
     * separate from other screens.
     */
    val searchHistory: SearchHistory by lazy {
        SearchHistory(
            activity,
            "key_hadith_topic_category_search_history",
            colorModel,
            drawableUtils
        )
    }
}
