/*
 * Shows hadith books in one of two modes, chosen by the "will_show_bookmark" argument: a paged
 * online list loaded through AllViewModel, or an offline list built by grouping bookmarked hadith
 * rows from shared preferences by their book. onCreate resolves the host activity and the color
 * model. onCreateView then sets up the toolbar, loads the list and applies theme colors, in that
 * order. onViewCreated may open an info screen once. The header grid, the options menu and both
 * search paths all leave this screen through navigateToFragment, passing a Bundle of string keys;
 * bookmark mode hides the search and settings items.
 */
package com.melvolio.hadith_api.books

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentHadithBinding
import com.melvolio.hadith_api.books.model.Row as HadithBook
import com.melvolio.hadith_api.hadiths.model.Row
import com.melvolio.hadith_api.hadiths.VAL_BOOK_ROWS
import com.melvolio.hadith_api.search.HadithSearch
import com.melvolio.hadith_api.search.HadithSearchPassListener
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.melvolio.webapi.APIServiceCached
import com.utils.Utils
import com.utils.designSearchMenu
import com.utils.prefs.MySharedPreference

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class HadithBookListFragment : Fragment() {


    /**
     * Only assigned in webApi, so it exists in online mode alone.
     */
    lateinit var viewModel: AllViewModel
    /**
     * Set only in online mode; the search dialog in onOptionsItemSelected takes its rows as the
     * list of books to choose from.
     */
    lateinit var mainListAdapter: HadithBookListAdapterPaging
    private lateinit var webInterface: WebRequest
    private lateinit var drawableUtils: DrawableUtils
    /**
     * Replaced by a new instance on every getColorUtils call.
     */
    private var colorUtils: ColorUtils? = null
    /**
     * Written by getColorModel on each call; getHeaderAdapter and loadOfflineHadithBooks read this
     * field directly instead of rebuilding it.
     */
    private lateinit var colorModel: ColorModel
    private lateinit var activity: AppCompatActivity
    private lateinit var binding: FragmentHadithBinding

    /**
     * These color fields are filled in loadTheme, which runs after initActionBar and loadBookList
     * in onCreateView.
     */
    private var backgroundColor: Int = 0
    private var navbarColor: Int = 0
    private var toolbarTitleColor: Int = 0
    private var textColor: Int = 0
    private var iconColor: Int = 0

    /**
     * Online-mode title; bookmark mode uses a fixed label in initActionBar instead.
     */
    private var headerTitle = Constants.localizedString.mHadith
    /**
     * Never assigned in this class; it is handed unchanged to each HadithSearch.
     */
    private var searchDialog: Dialog? = null

    /**
     * Adapter for bookmark mode only; online mode uses mainListAdapter.
     */
    lateinit var adapter: HadithBookListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Must be set before getColorModel, because initColorModel is given this activity.
        activity = requireActivity() as AppCompatActivity
        getColorUtils()
        getColorModel()

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the activity's inflater rather than the one passed in.
        binding = FragmentHadithBinding.inflate(requireActivity().layoutInflater, container, false)
        val view = binding.root

        // Order matters: initActionBar calls getDrawableUtils, which sets the lateinit
        // drawableUtils field that loadBookList reads when it builds the header and bookmark
        // adapters.
        initActionBar()
        loadBookList()
        loadTheme()
        Utils.showBannerAd(activity, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bookmark mode never shows the first-run info screen.
        if (isFromBookmark()) return

        // The preference defaults to true, so the first online visit opens the info screen with
        // canSkip set; the flag is cleared before navigating, so it shows only once.
        if (Utils.getBoolean(activity, "KEY_WILL_SHOW_BOOK_CONFIRMATION_DIALOG", true)) {
            Utils.putBoolean(activity, "KEY_WILL_SHOW_BOOK_CONFIRMATION_DIALOG", false)
            openExpandedInfoFragment(true)
        }
    }

    private fun loadBookList() {
        if (isFromBookmark()) {
            loadBookmark()
            return
        }
        webApi()
    }

    private fun isFromBookmark(): Boolean {
        // Missing arguments or a missing key give false, so online mode is the default.
        return arguments?.containsKey("will_show_bookmark") == true && arguments?.getBoolean("will_show_bookmark") == true
    }

    private fun loadBookmark() {
        //load bookmark
        val hadithList = MySharedPreference.getHadithList(MySharedPreference.getInstance(activity), com.utils.Constants.KEY_HADITH_API_BOOKMARK)
        // Both a null list and an empty list lead to the not-found message.
        if (hadithList != null && hadithList.size > 0) {
            loadOfflineHadithBooks(hadithList)
        } else {
            notFoundTextVisible()
        }
        // Nothing loads asynchronously here, so the progress bar is hidden right away in both
        // branches.
        binding.progressBar.visibility = View.GONE

    }

    private fun loadOfflineHadithBooks(hadithList: ArrayList<Row>){
        // Collapses the bookmarked rows into one entry per distinct book; the click callback below
        // indexes into this same list by adapter position.
        val hadithBookListFromBookmark = getHadithBookListFromBookmark(hadithList)
        adapter = HadithBookListAdapter(activity, this, colorModel, drawableUtils,
            hadithBookListFromBookmark) { position: Int ->
            val hadithBook = hadithBookListFromBookmark[position]
            //filter bookmark list with hadithBook id and send it to next fragment
            val filteredList = ArrayList<Row>()
            // Keeps only rows whose book id equals the tapped book's id; rows with no book are
            // skipped. For example, bookmarks with book ids 3, 1 and 3 and a tap on book 3 give
            // two rows.
            hadithList.forEach {
                Log.d("DREG_HADITH", "hadithBook: ${Gson().toJson(it)}")
                Log.d("DREG_HADITH", "hadithBook.id: ${hadithBook.id}")
                it.book?.let { _ ->
                    Log.d("DREG_HADITH", "it.book.id: ${it.book?.id}")
                    if (hadithBook.id == it.book?.id) {
                        filteredList.add(it)
                    }
                }

            }

            // The matching rows travel as one JSON string, together with the bookmark flag.
            val bundle = Bundle().apply {
                putBoolean("will_show_bookmark", true)
                putString("hadith_row_list", Gson().toJson(filteredList))
            }
            navigateToHadithListFragment(bundle)
        }

        binding.recyclerView.adapter = adapter
    }

    private fun initActionBar() {
        binding.apply {
            //initialize toolbar
            activity.setSupportActionBar(appBar.appBar)
            val supportActionBar = activity.supportActionBar
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                // The chevron is set first as a fallback; it is replaced only when DrawableUtils
                // returns a tinted arrow, and a null result keeps the chevron.
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                val drawableUtils = getDrawableUtils()
                val toolbarLeftArrow = drawableUtils.getToolbarLeftArrow(activity, getColorModel())
                if (toolbarLeftArrow != null) setHomeAsUpIndicator(toolbarLeftArrow)
            }

            // Bookmark mode shows a fixed title instead of headerTitle.
            val text = if (isFromBookmark()) "সংরক্ষিত হাদীসসমূহ" else headerTitle
            appBar.tvTitle.text = text


            appBar.appBar.setNavigationOnClickListener {
                activity.onBackPressed()
            }
            // textColor still holds its initial 0 at this point; loadTheme sets the not-found text
            // color again once the real color is known.
            tvNotFound.setTextColor(ColorStateList.valueOf(textColor))

        }
    }
    private fun webApi() {
        // Builds the WebRequest service against a fixed base address; only online mode reaches
        // this line.
        webInterface = APIServiceCached().createService(WebRequest::class.java, "https://api.appmaker.example/hadith/api/v2/")

        viewModel = activity.run {
            // The provider owner is the fragment itself, so the view model lasts as long as this
            // fragment; of all the factory slots, only webInterface is supplied.
            ViewModelProvider(
                this@HadithBookListFragment, ViewModelFactory(
                    null, null,
                    webInterface, null, null, null, null, null, null, null
                )
            ).get(AllViewModel::class.java)
        }



        mainListAdapter = HadithBookListAdapterPaging(activity, this, getColorModel(), getDrawableUtils())

        binding.run {
            // The header grid is shown only in online mode; two columns fit its two entries side
            // by side.
            recyclerViewHeader.visibility = View.VISIBLE
            recyclerViewHeader.setHasFixedSize(true)

            recyclerViewHeader.layoutManager = GridLayoutManager(activity, 2)
            recyclerViewHeader.adapter = getHeaderAdapter()

            recyclerView.setHasFixedSize(true)
            // The footer shows the append load state and retries through the adapter's retry.
            recyclerView.adapter = mainListAdapter.withLoadStateFooter(FooterView(activity, mainListAdapter::retry))

            // Runs on the view lifecycle, so collection stops when the view is destroyed;
            // collectLatest cancels a pending submitData as soon as newer PagingData arrives.
            viewLifecycleOwner.lifecycleScope.launch {
               viewModel.hadithBookListData.collectLatest {
               mainListAdapter.submitData(it)
               Log.e("llll", "Cl")
           } }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest {
                // Three cases: while a refresh is loading, show the progress bar; when a refresh
                // has finished with the end reached and no items, show the not-found message; in
                // every other case, just hide the progress bar.
                val showProgressBar = it.refresh is LoadState.Loading
                if (showProgressBar) binding.progressBar.visibility = View.VISIBLE
                else if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && mainListAdapter.itemCount < 1) {
                    binding.progressBar.visibility = View.GONE
                    notFoundTextVisible()
                } else binding.progressBar.visibility = View.GONE

            }
        }


    }

    private fun getHeaderAdapter(): HadithHeaderAdapter {
        // Two fixed entries; the click handler tells them apart by drawable id rather than by
        // position, so reordering the list keeps each action.
        val list = arrayListOf(
            HadithHeaderModel(
                "সর্বশেষ পঠিত",
                R.drawable.ic_last_read
            ),
            HadithHeaderModel(
                "সংরক্ষিত হাদীসসমূহ",
                R.drawable.ic_bookmark
            )
        )
        val params = HadithHeaderAdapterParams(
            requireActivity(), colorModel, drawableUtils, list
        ) { position: Int ->
            if (list[position].image == R.drawable.ic_bookmark) {
                startBookmarkFragment()
            } else if (list[position].image == R.drawable.ic_last_read) {
                // Asks the list screen for the last-read view; no other data is passed.
                val bundle = Bundle().apply {
                    putBoolean("will_show_last_read", true)
                }
                navigateToHadithListFragment(bundle)
            }

        }

        return HadithHeaderAdapter(params)
    }

    private fun startBookmarkFragment() {
        // The list may be empty; getHadithBookListFromBookmark then returns an empty list.
        val hadithList = MySharedPreference.getHadithList(MySharedPreference.getInstance(activity), com.utils.Constants.KEY_HADITH_API_BOOKMARK)
        Log.d("DREG_HADITH", "hadithList: ${Gson().toJson(hadithList)}")
        val hadithBookArrayList = getHadithBookListFromBookmark(hadithList)
        Log.d("DREG_HADITH", "hadithBookArrayList: ${Gson().toJson(hadithBookArrayList)}")
        val bookListStr = Gson().toJson(hadithBookArrayList)
        val bundle = Bundle().apply {
            putBoolean("will_show_bookmark", true)
            putString("book_rows", bookListStr)
        }
        // The same JSON is stored both in the bundle under book_rows and in the shared
        // VAL_BOOK_ROWS value before navigating.
        VAL_BOOK_ROWS = bookListStr
        navigateToFragment(R.id.navigateToHadithBookListFragment, bundle)
    }


    /**
     * Returns one HadithBook per distinct book id found in the rows, sorted by id, with sequence
     * numbered from "1". For example, rows with book ids 5, 2 and 5 give books 2 and 5 with
     * sequences "1" and "2".
     */
    fun getHadithBookListFromBookmark(hadithList: ArrayList<Row>): ArrayList<HadithBook> {
        val hadithBookArrayList = ArrayList<HadithBook>()
        for (hadithRow in hadithList) {
            var hadithBookExists: HadithBook? = null
            // Null rows, and rows without a book, yield null here and add nothing.
            val hadithBook = hadithRow?.book
            Log.d("DREG_HADITH", "hadithBook: ${Gson().toJson(hadithBook)}")
            // Linear search through the books collected so far decides whether this book id is
            // already present.
            hadithBookArrayList.forEach {
                if (it.id == hadithBook?.id) {
                    hadithBookExists = it
                    return@forEach
                }
            }
            // A fresh copy of five fields is added, so writing sequence later does not change the
            // book objects held by the bookmark rows.
            if (hadithBookExists == null && hadithBook != null) {
                val hadithBookNew = HadithBook()
                hadithBookNew.id = hadithBook.id
                hadithBookNew.title = hadithBook.title
                hadithBookNew.titleEn = hadithBook.titleEn
                hadithBookNew.titleAr = hadithBook.titleAr
                hadithBookNew.publication = hadithBook.publication
                hadithBookArrayList.add(hadithBookNew)
            }
        }

        val tempHadithBookArrayList = ArrayList<HadithBook>()
        // sortedBy returns a new list, and sequence is assigned in that sorted order.
        hadithBookArrayList.sortedBy { it.id }.forEachIndexed { index, hadithBook ->
            hadithBook.sequence = (index + 1).toString()
            tempHadithBookArrayList.add(hadithBook)
        }

        return tempHadithBookArrayList
    }


    /**
     * Used when no rows exist in either mode; it hides both the list and the progress bar.
     */
    internal fun notFoundTextVisible() {
        binding.run {
            tvNotFound.text = Constants.localizedString.noHadithFound
            tvNotFound.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.GONE

        }

    }

    private fun loadTheme() {
        //Theme loading
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt
        val toolbarColorInt = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val backgroundColorInt = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        binding.run {
            appBar.appBar.setBackgroundColor(toolbarColorInt)
            appBar.tvTitle.setTextColor(toolbarTitleColor)
            rootLayout.setBackgroundColor(backgroundColorInt)
            // MULTIPLY tints the indeterminate progress drawable with the icon color.
            progressBar.indeterminateDrawable.setColorFilter(
                PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
            )
            tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
        }
    }

    /**
     * Creates a new ColorUtils on every call and also stores it in the field.
     */
    private fun getColorUtils(): ColorUtils {
        return ColorUtils().also { colorUtils = it }
    }

    private fun getColorModel(): ColorModel {
        // Throws if initColorModel returns null; every call rebuilds the model and overwrites the
        // colorModel field.
        return getColorUtils().initColorModel(activity)!!.also { colorModel = it }
    }

    private fun getDrawableUtils(): DrawableUtils {
        return DrawableUtils().also { drawableUtils = it }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items already in the menu from being duplicated when this
        // fragment's menu is inflated.
        menu.clear()
        inflater.inflate(com.melvolio.R.menu.masayel_hadith_menu, menu);

        super.onCreateOptionsMenu(menu, inflater)

        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchBookMenuItem = menu.findItem(R.id.search)
        val refresh = menu.findItem(R.id.hadith_refresh)
        val bookMark = menu.findItem(R.id.book_mark)
        val info = menu.findItem(R.id.info)
        val settings = menu.findItem(R.id.action_settings)

        // The dialog search item starts visible and the inline search item starts hidden; refresh
        // and bookmark are never shown from this screen.
        searchMenuItem.isVisible = true
        searchBookMenuItem.isVisible = false
        info.isVisible = true
        settings.isVisible = true
        refresh.isVisible = false
        bookMark.isVisible = false

        // In bookmark mode only the info item remains visible.
        if (isFromBookmark()) {
            searchMenuItem.isVisible = false
            settings.isVisible = false
        }

        Utils.menuIconColor(
            searchMenuItem, getColorModel().toolbarTitleColorInt
        )
        Utils.menuIconColor(
            searchBookMenuItem, getColorModel().toolbarTitleColorInt
        )
        Utils.menuIconColor(
            refresh, getColorModel().toolbarTitleColorInt
        )
        Utils.menuIconColor(
            bookMark, getColorModel().toolbarTitleColorInt
        )
        Utils.menuIconColor(
            info, getColorModel().toolbarTitleColorInt
        )

        Utils.menuIconColor(
            settings, getColorModel().toolbarTitleColorInt
        )
        // Builds a SearchView for the inline search item, themed with the current colors, with the
        // Bengali hint text.
        val view = designSearchMenu(
            searchBookMenuItem, activity, binding.appBar.appBar,
            "বাংলা/আরবি/ইংরেজি শব্দ দিয়ে হাদীস অনুসন্ধান", getColorModel(), getDrawableUtils()
        )
        view.run {
            setOnSearchClickListener {
                Toast.makeText(
                    activity,
                    com.melvolio.R.string.search_in_bangla_for_accurate_result,
                    Toast.LENGTH_SHORT
                ).show()
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                // Collapses the view, drops focus and hides the keyboard before opening the list
                // screen with the raw query.
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchBookMenuItem.collapseActionView()
                    clearFocus()
                    Utils.hideKeyboard(activity)

                    val bundle = Bundle().apply {
                        Log.d("DREG_SEARCH", "search key: $query")
                        putString("search_query", query)
                    }
                    navigateToHadithListFragment(bundle)
                    return false
                }

                // Typing does nothing; a search runs only on submit.
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // The dialog lists the paged adapter's rows; its callback opens the list screen in
                // details mode with the chosen query, book id and hadith id.
                HadithSearch(
                    requireActivity(), mainListAdapter.rows, searchDialog, colorModel, drawableUtils,
                    object : HadithSearchPassListener {
                        override fun getSearch(searchQuery: String, bookId: String, hadithId: String) {

                            Utils.hideKeyboard(activity)

                            val bundle = Bundle().apply {
                                putString("search_query", searchQuery)
                                putString("book_id", bookId)
                                putString("hadith_id", hadithId)
                                putBoolean("will_show_hadith_list_as_details", true)
                            }
                            navigateToHadithListFragment(bundle)
                        }
                    }).showSearchDialog()
                return true
            }

            R.id.action_settings -> {
                navigateToFragment(R.id.navigateToHadithSettingsFragment, null)
                return true
            }

            // Opens bookmarks straight in the list screen, unlike the header entry, which first
            // groups them by book.
            R.id.book_mark -> {
                val bundle = Bundle().apply {
                    putBoolean("will_show_bookmark", true)
                }
                navigateToHadithListFragment(bundle)
                return true
            }

            R.id.info -> {
                openExpandedInfoFragment()
                return true
            }
        }
        // Every item, matched or not, is reported as handled.
        return true
    }

    /**
     * canSkip is true only on the first-run path from onViewCreated; the menu's info item uses the
     * default false.
     */
    private fun openExpandedInfoFragment(canSkip: Boolean = false) {
        val bundle = Bundle().apply {
            putString("header_title", getString(R.string.hadith_info_title))
            putString("asset_json", "json_files/hadith_infos.json")
            putBoolean("can_skip", canSkip)
        }
        // The info screen gets its title, the asset JSON path to show and the skip flag.
        navigateToFragment(R.id.navigateToExpandedInfoFragment, bundle)
    }

    internal fun navigateToHadithListFragment(bundle: Bundle) {
        navigateToFragment(R.id.navigateToHadithListFragment, bundle)
    }

    fun navigateToFragment(id: Int, bundle: Bundle?) {
        // Looks up the NavController from the binding's root, so this must run only after
        // onCreateView has assigned binding.
        Navigation.findNavController(binding.root).navigate(id, bundle)
    }

}
