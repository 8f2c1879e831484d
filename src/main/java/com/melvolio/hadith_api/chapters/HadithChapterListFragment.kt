/*
 * Shows the paged chapter list of one hadith book, with a themed toolbar and two ways of searching
 * hadiths. onCreate reads the selected book from the arguments as JSON, which fills bookId and the
 * header text, and must run first because webApi hands bookId to the view-model factory.
 * onCreateView builds the binding, toolbar, paging pipeline and colors in that order. Two
 * coroutines tied to the view lifecycle feed pages into the adapter and switch the spinner and the
 * empty message from the load state. Every search path and the settings item leave through the
 * navigation controller with a Bundle.
 */
package com.melvolio.hadith_api.chapters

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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.paging.LoadState

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentHadithBinding
import com.melvolio.hadith_api.books.model.Row
import com.melvolio.hadith_api.hadiths.VAL_BOOK_ROWS
import com.melvolio.hadith_api.search.HadithSearch
import com.melvolio.hadith_api.search.HadithSearchPassListener
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.melvolio.webapi.APIServiceCached
import com.utils.designSearchMenu

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class HadithChapterListFragment : Fragment() {

    /**
     * Created on first call to getColorModel and reused afterwards, so every view and menu item is
     * styled from the same instance.
     */
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    /**
     * These colour ints stay 0 until loadTheme reads them from the color model.
     */
    private var textColor = 0
    private var backgroundColor = 0
    private var navbarColor = 0
    private var iconColor = 0
    private var toolbarTitleColor = 0
    lateinit var binding: FragmentHadithBinding
    private var headerTitle = Constants.localizedString.mHadith
    /**
     * An empty or blank value keeps the toolbar subtitle hidden in initActionBar.
     */
    private var headerSubTitle = ""
    /**
     * Stays empty when the arguments carry no "book_row" entry, and is then passed to the
     * view-model factory as it is.
     */
    private var bookId=""
    lateinit var viewModel: AllViewModel
    lateinit var mainListAdapter: HadithChapterListAdapterPaging

    /**
     * Handed to HadithSearch each time the search item is chosen.
     */
    private var searchDialog: Dialog? = null //dialog for search main screen
    private lateinit var appCompatActivity: AppCompatActivity

    private lateinit var webInterface: WebRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this call, onCreateOptionsMenu is not invoked for this fragment and the toolbar
        // shows none of its items.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        appCompatActivity = requireActivity() as AppCompatActivity
        setArguments()
        // Builds the color model now, while the activity is known, so the later getColorModel
        // calls in onCreateView reuse the cached instance.
        getColorUtils(); getColorModel()
    }

    private fun setArguments(){
        arguments?.let {
            if (it.containsKey("book_row")) {
                // The key is checked first, but a null value stored under it would throw here
                // because of the !! operator.
                val chapterRowString = it.getString("book_row")!!
                // The JSON is expected to be one serialized Row, unlike the "book_rows" list that
                // getBookRows reads.
                val info = Gson().fromJson(chapterRowString, Row::class.java)
                bookId = info.id.toString()
                headerTitle = info.title
                if(info.totalHadith.toString().isNotEmpty()){
                    // Builds the section and hadith counts into one localized string, which
                    // Utils.getLocalizedNumber then returns with its digits localized.
                    headerSubTitle = Utils.getLocalizedNumber(info.totalSection.toString() + " \u099f\u09bf \u0985\u09a7\u09cd\u09af\u09be\u09df, " + info.totalHadith.toString() + " \u099f\u09bf \u09b9\u09be\u09a6\u09c0\u09b8")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHadithBinding.inflate(requireActivity().layoutInflater, container, false)
        val view = binding.root
        // The toolbar is set up before loadTheme runs, so the not-found colour it sets is still 0
        // and is only corrected when loadTheme sets it again.
        initActionBar()
        webApi()
        loadTheme()
        com.utils.Utils.showBannerAd(appCompatActivity, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // Clearing after super drops everything the superclass wrote, so a recreated fragment
        // rebuilds its state from its arguments alone.
        oldInstanceState.clear()
    }

    private fun initActionBar() {
        appCompatActivity.setSupportActionBar(binding.appBar.appBar)
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The plain chevron is set first and is kept only when the themed arrow from
            // DrawableUtils comes back null.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val imageDrawable = getDrawableUtils().getToolbarLeftArrow(appCompatActivity, getColorModel())
            if (imageDrawable != null) {
                setHomeAsUpIndicator(imageDrawable)
            }
        }
        binding.appBar.tvTitle.text = headerTitle
        if (headerSubTitle.isNotBlank()){
            binding.appBar.tvSubTitle.text = headerSubTitle
            binding.appBar.tvSubTitle.isVisible = true
        }
        binding.appBar.appBar.setNavigationOnClickListener {
            appCompatActivity.onBackPressed()
        }
        //not found
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    private fun webApi() {

        // A new service is built each time the view is created.
        webInterface = APIServiceCached().createService(WebRequest::class.java, "https://api.topofstacksoftware.com/hadith/api/v2/")

        val viewModelFactory = ViewModelFactory(null, null, webInterface,null,null,bookId,null,null,null,null)
        // The provider is scoped to the fragment, not its view, so a rebuilt view gets the
        // existing view model and its bookId.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AllViewModel::class.java)

        mainListAdapter = HadithChapterListAdapterPaging(appCompatActivity, getColorModel(), getDrawableUtils())
        binding.recyclerView.run {
            setHasFixedSize(true)
            // The footer shows the append load state, and its retry button calls the adapter's
            // retry to load the failed page again.
            adapter = mainListAdapter.withLoadStateFooter(FooterView(appCompatActivity, mainListAdapter::retry))
        }

        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and started again in the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hadithChapterListData.collectLatest {
                // collectLatest cancels a pending submit when a newer PagingData arrives.
                mainListAdapter.submitData(it)
                Log.e("llll", "Cl")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mainListAdapter.loadStateFlow.collectLatest {
                // The spinner shows only during a refresh, so appending more pages does not bring
                // it back.
                if (it.refresh is LoadState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    // Empty means the source refresh is done, there are no more pages to append,
                    // and the adapter holds 0 items, as for a book with no chapters.
                    if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && mainListAdapter.itemCount < 1) {
                        binding.progressBar.visibility = View.GONE
                        notFoundTextVisible()
                    }else{
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun notFoundTextVisible(){
        binding.tvNotFound.text = Constants.localizedString.noHadithFound
        // The message, spinner and list are switched together so that only the message shows.
        binding.tvNotFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(appCompatActivity)
        statusNavigation.setStatusNavigationColor(null, null)
        //colors
        backgroundColor = getColorModel().backgroundColorInt
        // The navigation bar colour is taken from the background colour, not from a separate
        // value.
        navbarColor = getColorModel().backgroundColorInt
        val toolbarColor = getColorModel().toolbarColorInt
        val toolbarSubTitleColor = getColorModel().toolbarSubTitleColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        //toolbar
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvSubTitle.setTextColor(toolbarSubTitleColor)

        //root
        binding.rootLayout.setBackgroundColor(backgroundColor)
        // MULTIPLY tints the existing spinner drawable with iconColor instead of replacing it.
        binding.progressBar.indeterminateDrawable.setColorFilter(PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY))

        //not found
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    private fun getColorUtils(): ColorUtils {
        if (null == colorUtils) {
            colorUtils = ColorUtils()
        }
        // The cast cannot fail because the field was just filled if it was null.
        return colorUtils as ColorUtils
    }

    private fun getColorModel(): ColorModel {
        if (null == colorModel) {
            // The !! operator throws if initColorModel returns null, and onCreate calls this
            // method, so the fragment cannot start without a color model.
            colorModel = getColorUtils().initColorModel(appCompatActivity)!!
        }
        return colorModel as ColorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (null == drawableUtils) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils as DrawableUtils
    }

    //#create menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops the activity's items or another fragment's items from piling up
        // next to this menu.
        menu.clear()
        inflater.inflate(R.menu.masayel_hadith_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val searchItem = menu.findItem(R.id.action_search)
        val searchViewItem = menu.findItem(R.id.search)
        // Only the search dialog item and settings are shown; the inline search, refresh and
        // bookmark items are inflated but hidden.
        searchItem.isVisible = true
        searchViewItem.isVisible = false
        val refreshItem = menu.findItem(R.id.hadith_refresh)
        refreshItem.isVisible = false
        val bookMarkItem = menu.findItem(R.id.book_mark)
        bookMarkItem.isVisible = false
        val settingsItem = menu.findItem(R.id.action_settings)
        settingsItem.isVisible = true
        //applying color
        com.utils.Utils.menuIconColor(searchItem, getColorModel().toolbarTitleColorInt)
        com.utils.Utils.menuIconColor(searchViewItem, getColorModel().toolbarTitleColorInt)
        com.utils.Utils.menuIconColor(refreshItem, getColorModel().toolbarTitleColorInt)
        com.utils.Utils.menuIconColor(bookMarkItem, getColorModel().toolbarTitleColorInt)
        com.utils.Utils.menuIconColor(settingsItem, getColorModel().toolbarTitleColorInt)
        //search
        val searchView = designSearchMenu(
            searchViewItem,
            appCompatActivity,
            binding.appBar.appBar,
            "\u09ac\u09be\u0982\u09b2\u09be/\u0986\u09b0\u09ac\u09bf/\u0987\u0982\u09b0\u09c7\u099c\u09bf \u09b6\u09ac\u09cd\u09a6 \u09a6\u09bf\u09df\u09c7 \u09b9\u09be\u09a6\u09c0\u09b8 \u0985\u09a8\u09c1\u09b8\u09a8\u09cd\u09a7\u09be\u09a8",
            getColorModel(),
            getDrawableUtils()
        )
        // The toast appears when the inline search view expands, before any text is typed.
        searchView.setOnSearchClickListener {
            Toast.makeText(appCompatActivity, R.string.search_in_bangla_for_accurate_result, Toast.LENGTH_SHORT).show()
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // The view is collapsed and the keyboard hidden before navigating, so the toolbar
                // is back to normal when the user returns.
                searchViewItem.collapseActionView()
                searchView.clearFocus()
                com.utils.Utils.hideKeyboard(appCompatActivity)
                val searchQueryBundle = Bundle()
                Log.d("DREG_SEARCH", "search key: $query")
                searchQueryBundle.putString("search_query", query)
                // This bundle holds only "search_query", with no book or hadith id, unlike the
                // dialog search below.
                navigateToHadithListFragment(searchQueryBundle)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    //#options Item Selected
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val hadithSearch = HadithSearch(
                    requireActivity(),
                    getBookRows(),
                    searchDialog,
                    colorModel!!,
                    drawableUtils!!, object: HadithSearchPassListener{
                        override fun getSearch(searchQuery: String, bookId: String, hadithId: String) {
                            com.utils.Utils.hideKeyboard(appCompatActivity)
                            val searchQueryBundle = Bundle()
                            searchQueryBundle.putString("search_query", searchQuery)
                            searchQueryBundle.putString("book_id", bookId)
                            searchQueryBundle.putString("hadith_id", hadithId)
                            // This flag, together with the book and hadith ids, is passed to the
                            // hadith list fragment alongside the query.
                            searchQueryBundle.putBoolean("will_show_hadith_list_as_details", true)
                            navigateToHadithListFragment(searchQueryBundle)
                        }
                    }
                )
                hadithSearch.showSearchDialog()
                true
            }
            // Settings opens with no bundle.
            R.id.action_settings -> navigateToFragment(
                R.id.navigateToHadithSettingsFragment,
                null
            )
            R.id.book_mark -> {
                val searchQueryBundle = Bundle()
                searchQueryBundle.putBoolean("will_show_bookmark", true)
                navigateToHadithListFragment(searchQueryBundle)
                true
            }
            else -> true
        }
        // The value of the when block is not used, so every item, known or not, is reported as
        // handled.
        return true
    }

    private fun getBookRows(): ArrayList<Row> {
        // Stays empty when the fragment has no arguments at all, because both branches below run
        // only inside the let.
        var listHadithSearch = arrayListOf<Row>()
        arguments?.let {
            if (it.containsKey("book_rows")) {
                val hadithSearchRow = it.getString("book_rows")!!
                val type = object : TypeToken<List<Row>?>() {}.type
                listHadithSearch = Gson().fromJson(hadithSearchRow, type)
            }
            // Without a "book_rows" entry the list comes from the bundled VAL_BOOK_ROWS JSON, so
            // the search dialog always gets some books when arguments exist.
            if (!it.containsKey("book_rows")) {
                val type = object : TypeToken<List<Row>?>() {}.type
                listHadithSearch = Gson().fromJson(VAL_BOOK_ROWS, type)
            }
        }
        return listHadithSearch
    }

    fun navigateToHadithListFragment(bundle: Bundle) {
        navigateToFragment(R.id.navigateToHadithListFragment, bundle)
    }

    fun navigateToFragment(fragmentId: Int, bundle: Bundle?) {
        // The controller is found from the binding root, so this only works while the view is
        // attached inside a navigation host.
        Navigation.findNavController(binding.root).navigate(fragmentId, bundle)
    }
}
