/*
 * Shows the hadith home screen: a horizontal header of shortcut icons, an optional Compose menu, a
 * paged list of hadith books loaded from a web service, and a search field that opens the hadith
 * list with the typed query. The willShowBanglaHadith flag decides which header items, menu and
 * options appear. Header clicks and Compose menu clicks both go through menuItemClicked, which
 * uses the clicked item's drawable resource id as its action key. Before opening the topic, rabi
 * or last-read screens, the paging adapter's rows are written into the shared
 * hadithBookRowsLiveData so the next screen can read them. Back presses first hide the keyboard,
 * then either bring back the Compose menu or close the screen.
 */
package com.melvolio.hadith_module.books

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dorrovia.utils.ItemClickSupport
import com.dorrovia.utils.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.dorrovia.utils.hideKeyboard
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.isKeyboardVisible
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeFrameLayoutSetup
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.registerKeyboardVisibilityListener
import com.melvolio.core_module.onQuerySubmit
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.setTypingHintAnimation
import com.melvolio.core_module.smoothSnapToPosition
import com.melvolio.core_module.onHandlerEnds
import com.melvolio.core_module.toggle
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.books.compose.HadithMenuScreenView
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.hadith_params.goToHadithBookmarkScreen
import com.melvolio.hadith_module.hadith_params.initHadithDist
import com.melvolio.hadith_module.hadith_params.offlineHadithClicked
import com.melvolio.hadith_module.hadith_params.setPermissionsRequest
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.hadithBookRowsLiveData
import com.melvolio.hadith_module.hadiths.model.Row as HadithsRow
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory
import com.melvolio.hadith_module.prefs.HadithSharedPreference
import com.melvolio.hadith_module.rabi.RabiListActivity
import com.melvolio.hadith_module.search.HadithSearch
import com.melvolio.hadith_module.search.HadithSearchPassListener
import com.melvolio.hadith_module.settings.HadithSettingsActivity
import com.melvolio.hadith_module.topicwise.books.HadithTopicBookListActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Activity hosting the book list; colors come from a ColorModel that is rebuilt on every
 * getColorModel call, so the lateinit color fields below must be set by those getters before any
 * code reads them directly.
 */
class HadithBookListActivity : AppCompatActivityLib() {
    /**
     * Alias for this activity, so code inside apply blocks and lambdas can pass the activity where
     * `this` would mean the receiver.
     */
    private val activity: HadithBookListActivity get() = this

    /**
     * Read once when the activity is constructed, so the title stays fixed for the life of this
     * instance.
     */
    private val headerTitle: String = Constants.localizedString.mHadith
    /**
     * Lazily computed on first use and then fixed; it selects the five-item or two-item header,
     * whether the Compose menu is built, whether the info option is shown, and how back behaves.
     */
    private val willShowBanglaHadith: Boolean by lazy { getWillShowBanglaHadithKitab(activity) }
    private val hadithLocalization: HadithLocalization by lazy { HadithLocalization(activity) }

    /**
     * In onCreate, colorModel and drawableUtils are first assigned by the getter calls inside
     * initActionBar; loadHeader and loadMenu read them directly, so initActionBar must run before
     * loadBookList or these throw UninitializedPropertyAccessException.
     */
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils
    /**
     * Assigned in webApi and handed to the ViewModelFactory that backs the paged book list.
     */
    private lateinit var webInterface: WebRequest

    /**
     * Created on first access in onCreate; the key string keeps this screen's history apart from
     * others in SearchHistory, and the getter calls replace colorModel and drawableUtils with
     * fresh instances.
     */
    private val searchHistory: SearchHistory by lazy {
        SearchHistory(
            activity,
            "key_hadith_search_history_new",
            getColorModel(),
            getDrawableUtils()
        )
    }

    private var adapter: HadithBookListAdapter? = null
    /**
     * Obtained in webApi through ViewModelProvider, so the same instance is returned for this
     * activity across configuration changes.
     */
    private lateinit var viewModel: AllViewModel
    /**
     * Set in webApi; its getRows result feeds the search dialog and is published to
     * hadithBookRowsLiveData before several navigations, so it must exist before any menu click is
     * handled.
     */
    internal lateinit var mainListAdapter: HadithBookListAdapterPaging
    private var searchDialog: Dialog? = null

    // appearance
    private var backgroundColor = 0
    /**
     * Filled in by loadTheme from colorModel; until loadTheme runs, each of these color fields is
     * 0.
     */
    private var navbarColor = 0
    private var toolbarTitleColor = 0
    private var textColor = 0
    private var iconColor = 0

    /**
     * Inflated lazily the first time onCreate touches it, then reused for every view lookup.
     */
    private val binding: FragmentHadithBinding by lazy {
        FragmentHadithBinding.inflate(layoutInflater)
    }

    /**
     * Runs at construction, before onCreate, so initHadithDist receives the activity before any
     * view or binding exists.
     */
    init {
        initHadithDist(activity)
    }

    /**
     * Builds the screen in a fixed order: content view, action bar (which also creates
     * colorModel), header, menu and book list, theme, then the search field wiring.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val view = binding.root
        setContentView(view)

        // Must precede loadBookList, because the header adapter and the Compose menu read
        // colorModel and drawableUtils, which are first set here.
        initActionBar()
        loadBookList()
        loadTheme()
        BannerAdUtils.showBannerAd(activity, view)

        getColorUtils()
        getColorModel()

        // Logs each new value of the shared book rows as JSON; LiveData only delivers while this
        // activity is at least started.
        hadithBookRowsLiveData.observe(this) {
            val gsonNew = Gson()
            val json = gsonNew.toJson(it)
            Log.e("HADITH_ROW", "Value changed: $json")
        }

        setupHadithDist()

        // Routes system back through afterBackPressed so it behaves the same as the toolbar's up
        // arrow.
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }

        noticeFrameLayoutSetup(
            binding.noticeViewContainer,
            3,
            "HADITH"
        )

        binding.includeHadithSearch.layoutSearch.visibility = View.VISIBLE
        // Hint texts that setTypingHintAnimation cycles through in the search field.
        val texts = listOf(
            "বুখারি ১৯৯ / মুসলিম ২৩০০",
            "\u0995\u09bf\u09df\u09be\u09ae\u09c1\u09b2 \u09b2\u09be\u0987\u09b2 / \u09ae\u09c1\u09b8\u09be\u09ab\u09bf\u09b0\u09c7\u09b0 \u09a8\u09be\u09ae\u09be\u09af",
            " \u0628\u0644\u063a\u0648\u0627 \u0639\u0646\u064a \u0648\u0644\u0648 \u0622\u064a\u0629"
        )

        val etQuery: AutoCompleteTextView = binding.includeHadithSearch.etSearchQuery
        val tilQuery: TextInputLayout = binding.includeHadithSearch.tilSearchQuery

        activity.setTypingHintAnimation(
            texts,
            etQuery,
            tilQuery
        )

        // Every state maps to the same light title color, so the hint keeps one color whatever the
        // field's state; despite its name it is used for the hint text.
        val defaultStrokeColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed)
            ),
            intArrayOf(
                colorModel.backgroundTitleColorLightInt,
                colorModel.backgroundTitleColorLightInt,
                colorModel.backgroundTitleColorLightInt,
                colorModel.backgroundTitleColorLightInt
            )
        )

        // A ColorStateList uses the first entry whose states match; the empty state set matches
        // everything, so it must stay last or the focused color would never apply.
        val focusedStrokeColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),    // Focused
                intArrayOf()                                 // Default (unfocused)
            ),
            intArrayOf(
                colorModel.backgroundHighlightedTitleColorInt,   // highlighted focus color
                colorModel.backgroundTitleColorLightInt          // regular stroke color
            )
        )

        // boxStrokeWidth is in pixels, so this draws a one-pixel outline.
        tilQuery.setBoxStrokeColorStateList(focusedStrokeColor)
        tilQuery.defaultHintTextColor = defaultStrokeColor
        tilQuery.boxStrokeWidth = 1

        // Loads saved queries as suggestions for the field.
        searchHistory.setSimpleSearchAdapter(etQuery)
        etQuery.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        etQuery.setTextColor(colorModel.backgroundTitleColorInt)

        // Posted so the cursor color is applied on a later pass of the main thread's message loop,
        // after the field is attached.
        etQuery.post {
            etQuery.setCursorColor(activity, colorModel.backgroundColorfulTitleColorInt)
        }

        // Making the field non-focusable when the keyboard hides also clears its focus, so the
        // outline drops back from the focused color and the field does not stay active.
        etQuery.registerKeyboardVisibilityListener { isVisible: Boolean ->
            if (isVisible) {
                etQuery.isFocusable = true
                etQuery.isFocusableInTouchMode = true
            } else {
                etQuery.isFocusable = false
                etQuery.isFocusableInTouchMode = false
            }
        }

        // A finished tap makes the field focusable again so it can take focus and show the
        // keyboard; returning false lets the normal touch handling still run.
        etQuery.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                etQuery.isFocusable = true
                etQuery.isFocusableInTouchMode = true
            }
            false
        }

        // On submit the query is saved and the suggestion list reloaded so it includes the new
        // entry, then the hadith list opens in details mode; the text is cleared last so the field
        // is empty when the user returns.
        etQuery.onQuerySubmit { searchQuery: String ->
            searchHistory.saveSearchHistory(searchQuery)
            searchHistory.setSimpleSearchAdapter(etQuery)
            etQuery.hideKeyboard()
            etQuery.isFocusable = false
            etQuery.isFocusableInTouchMode = false
            val bundle = Bundle()
            bundle.putString("search_query", searchQuery)
            bundle.putBoolean("will_show_hadith_list_as_details", true)
            navigateToHadithList(bundle)
            etQuery.text?.clear()
        }

    }


    /**
     * Each time the screen resumes, the search field is made non-focusable so it does not take
     * focus on its own when coming back from another screen.
     */
    override fun onResume() {
        super.onResume()
        val etQuery: EditText = binding.includeHadithSearch.etSearchQuery
        etQuery.isFocusable = false
        etQuery.isFocusableInTouchMode = false
    }

    /**
     * Header first, then the Compose menu, then webApi, which creates mainListAdapter; menu and
     * header clicks need that adapter, but they only happen after onCreate has finished.
     */
    private fun loadBookList() {
        loadHeader()
        loadMenu()
        webApi()
    }

    /**
     * The default chevron is set first and is then replaced by the themed arrow from DrawableUtils
     * whenever that call returns a drawable.
     */
    private fun initActionBar() {
        binding.appBar.apply {
            activity.setSupportActionBar(appBar)
            activity.supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                val arrowDrawable = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
                arrowDrawable?.let { setHomeAsUpIndicator(it) }
            }
            tvTitle.text = headerTitle
            // The toolbar's up arrow follows the same path as the system back button.
            appBar.setNavigationOnClickListener { afterBackPressed() }
        }
        // textColor is still 0 at this point; loadTheme sets it and applies the color to
        // tvNotFound again afterwards.
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    /**
     * Back handling has three outcomes: an open keyboard is only hidden; with the Bangla menu, a
     * visible menu closes the screen while a showing book list brings the menu back; without it,
     * the screen always closes.
     */
    private fun afterBackPressed() {
        val rootView = binding.root
        if (rootView.isKeyboardVisible()) {
            Utils.hideKeyboard(activity)
            return
        }

        if (willShowBanglaHadith) {
            val composeContainer = binding.hadithMenuLayout.composeContainerList
            if (composeContainer.isVisible) {
                finish()
                return
            }
            // The menu is hidden, so the book list is showing; toggle is called on the menu
            // container instead of finishing, so back returns to the menu.
            toggle(rootView, composeContainer, 500, true)
        } else {
            finish()
        }
    }

    /**
     * Builds the web service with a caching client and no auth, creates the ViewModel from it, and
     * connects the paging adapter, its load-state footer and the progress spinner to the
     * ViewModel's book flow.
     */
    private fun webApi() {
        val apiClient = NetworkClient.getClientWithCacheWithoutAuth()
        webInterface = NetworkClient.createService(
            apiClient,
            WebRequest::class.java,
            "https://api.app-host.example/hadith/api/v2/"
        )
        val viewModelFactory = ViewModelFactory(activity, webInterface)
        viewModel = ViewModelProvider(activity, viewModelFactory)[AllViewModel::class.java]

        // Whatever rows the adapter's callback passes are published to the shared
        // hadithBookRowsLiveData.
        mainListAdapter = HadithBookListAdapterPaging(activity, getColorModel(), getDrawableUtils()) {
            hadithBookRowsLiveData.value = it
        }

        binding.apply {
            recyclerView.setHasFixedSize(true)
            // The footer shows append load state; its retry action asks the adapter to retry the
            // failed load.
            recyclerView.adapter = mainListAdapter.withLoadStateFooter(FooterView(activity) {
                mainListAdapter.retry()
            })

            // submitData suspends while a PagingData is being shown; collectLatest cancels that
            // call when a newer PagingData arrives, so only the latest list is displayed.
            lifecycleScope.launch {
                viewModel.hadithBookListData.collectLatest {
                    mainListAdapter.submitData(it)
                    Log.e("llll", "Cl")
                }
            }

            // Spinner rule: a refresh in progress shows it; a finished source refresh with the end
            // of pagination reached hides it, and with zero items also shows the not-found text;
            // any other state hides it. For example, an empty first page gives Loading, then
            // NotLoading with end reached and itemCount 0, so the not-found text appears.
            lifecycleScope.launch {
                mainListAdapter.loadStateFlow.collectLatest {
                    if (it.refresh is LoadState.Loading) {
                        progressBar.isVisible = true
                    } else if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached) {
                        if (mainListAdapter.itemCount < 1) {
                            progressBar.isVisible = false
                            notFoundTextVisible()
                        } else {
                            progressBar.isVisible = false
                        }
                    } else {
                        progressBar.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Shows the shortcut icons as a horizontal, left-to-right list.
     */
    private fun loadHeader() {
        binding.recyclerViewHeader.apply {
            isVisible = true
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = getHeaderAdapter()
        }
    }

    /**
     * Only the Bangla variant builds the Compose menu; otherwise the container keeps whatever
     * visibility the layout gives it.
     */
    private fun loadMenu() {
        if (willShowBanglaHadith) {
            binding.hadithMenuLayout.composeContainerList.apply {
                isVisible = true
                setBackgroundColor(colorModel.backgroundColorInt)

                setContent {
                    HadithMenuScreenView(
                        colorModel,
                        getHadithGridMenuItems(),
                        getHadithListMenuItems(),
                        { menuItemModel ->
                            menuItemModel.imageResource?.let { imageRes ->
                                menuItemClicked(imageRes)
                                HadithSharedPreference.saveHadithLastMenu(activity, imageRes)
                            }
                        },
                        { searchQuery ->
                            val bundle = Bundle()
                            bundle.putString("search_query", searchQuery)
                            bundle.putBoolean("will_show_hadith_list_as_details", true)
                            navigateToHadithList(bundle)
                        }
                    )
                }
            }
        }
    }

    /**
     * getting the header adapter with necessary data
     */
    private fun getHeaderAdapter(): HadithHeaderAdapter {
        val headerTitles: Array<String>
        val headerImages: Array<Int>

        if (willShowBanglaHadith) {
            headerTitles = arrayOf(
                "সর্বশেষ পঠিত",
                "সংরক্ষিত হাদীসসমূহ",
                "\u09ac\u09bf\u09b7\u09df\u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u0995 \u09b9\u09be\u09a6\u09c0\u09b8",
                "হাদীসের রাবী",
                "অফলাইন হাদীস"
            )

            headerImages = arrayOf(
                R.drawable.ic_last_read,
                R.drawable.ic_bookmarked_menu,
                R.drawable.ic_topicwise_hadith,
                R.drawable.ic_rabi,
                R.drawable.ic_offline_hadith
            )
        } else {
            headerTitles = arrayOf(
                "Last Read",
                "Hadith Bookmarks"
            )

            headerImages = arrayOf(
                R.drawable.ic_last_read,
                R.drawable.ic_bookmarked_menu
            )
        }

        // Copying header icons and names
        val hadithList: ArrayList<HadithHeaderModel> = ArrayList()

        // Builds one header model per title, taking the image at the same index.
        for (i in headerTitles.indices) {
            hadithList.add(
                HadithHeaderModel(
                    headerTitles[i],
                    headerImages[i]
                )
            )
        }

        // setting header adapter
        val hadithAdapterParam = hadithList.hadithAdapterParams()
        return HadithHeaderAdapter(hadithAdapterParam)
    }


    private fun getHadithMenuList(): ArrayList<HadithHeaderModel> {
        val arrayList: ArrayList<HadithHeaderModel> = arrayListOf(
            HadithHeaderModel("সকল হাদীস", R.drawable.ic_hadith),
            HadithHeaderModel(
                "\u09ac\u09bf\u09b7\u09df\u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u0995 \u09b9\u09be\u09a6\u09c0\u09b8",
                R.drawable.ic_topicwise_hadith
            ),
            HadithHeaderModel("অফলাইন হাদীস", R.drawable.ic_offline_hadith),
            HadithHeaderModel("হাদীসের রাবী", R.drawable.ic_rabi),
            HadithHeaderModel("সর্বশেষ পঠিত", R.drawable.ic_vector_last_read),
            HadithHeaderModel("সংরক্ষিত হাদীসসমূহ", R.drawable.ic_bookmarked_menu)
        )
        return arrayList
    }

    /**
     * The drawable ids here are also the action keys in menuItemClicked, so changing an icon means
     * updating the matching when branch.
     */
    private fun getHadithGridMenuItems(): ArrayList<MenuItemModel> {
        val arrayList: ArrayList<MenuItemModel> = arrayListOf(
            MenuItemModel("সকল হাদীস", "সম্পূর্ন সংগ্রহ", R.drawable.ic_vector_hadith_book),
            MenuItemModel(
                "\u09ac\u09bf\u09b7\u09df\u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u0995 \u09b9\u09be\u09a6\u09c0\u09b8",
                "\u09ac\u09bf\u09b7\u09df \u0985\u09a8\u09c1\u09af\u09be\u09df\u09c0",
                R.drawable.ic_vector_folder,
            ),
            MenuItemModel(
                "অফলাইন হাদীস",
                "\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1\u0995\u09c3\u09a4",
                R.drawable.ic_vector_offline_hadith_download
            ),
            MenuItemModel(
                "হাদীসের রাবী",
                "হাদীস বর্ণনাকারীগণ",
                R.drawable.ic_vector_hadith_rabi_user
            )
        )
        return arrayList
    }

    /**
     * As with the grid items, these drawable ids must match branches in menuItemClicked or a click
     * does nothing.
     */
    private fun getHadithListMenuItems(): ArrayList<MenuItemModel> {
        val arrayList: ArrayList<MenuItemModel> = arrayListOf(
            MenuItemModel(
                "সর্বশেষ পঠিত",
                "ইতিহাস",
                R.drawable.ic_vector_last_read
            ),
            MenuItemModel(
                "সংরক্ষিত হাদীসসমূহ",
                "বুকমার্ককৃত হাদীসসমূহ",
                R.drawable.ic_vector_hadith_bookmark
            )
        )
        return arrayList
    }

    /**
     * The click listener looks up the item at the clicked position in this list and dispatches on
     * its image id; when willSaveAfterClick is true, that id is also stored as the last opened
     * menu.
     */
    private fun ArrayList<HadithHeaderModel>.hadithAdapterParams(
        willSaveAfterClick: Boolean = false
    ): HadithHeaderAdapterParams {

        val listener = ItemClickSupport.OnClickListener { position: Int ->
            val clickedItem = this[position]
            val imageResId = clickedItem.image

            menuItemClicked(imageResId)

            if (willSaveAfterClick) {
                HadithSharedPreference.saveHadithLastMenu(activity, imageResId)
            }
        }

        return HadithHeaderAdapterParams(
            activity,
            colorModel,
            drawableUtils,
            this,
            listener
        )
    }


    /**
     * Jumps the header to the start, waits startsAfter, snaps smoothly to the last item, then
     * after a further 500 + 100 snaps back to the first, so the user sees that the row scrolls.
     */
    private fun headerRecyclerViewAnimation(startsAfter: Int) {
        val recyclerView: RecyclerView = binding.recyclerViewHeader
        recyclerView.scrollToPosition(0)
        onHandlerEnds({
            // Last index of the header adapter; the adapter is set by loadHeader, so the non-null
            // assertion holds once onCreate has run.
            val itemCount: Int = recyclerView.adapter!!.itemCount - 1
            recyclerView.smoothSnapToPosition(
                itemCount,
                500,
                true
            )
            onHandlerEnds({
                recyclerView.smoothSnapToPosition(0, 500, true)
            }, 500 + 100)
        }, startsAfter)
    }

    /**
     * @param menuClickedPosition drawable id of the clicked menu item, from the header or the compose menu
     */
    private fun menuItemClicked(menuClickedPosition: Int) {
        when (menuClickedPosition) {
            // Hides the Compose menu to reveal the book list, then runs the header scroll
            // animation 600 after that.
            R.drawable.ic_hadith, R.drawable.ic_vector_hadith_book -> {
                val composeContainer = binding.hadithMenuLayout.composeContainerList
                binding.root.apply {
                    toggle(this, composeContainer, 500, false)
                }
                headerRecyclerViewAnimation(500 + 100);
            }

            R.drawable.ic_vector_folder, R.drawable.ic_topicwise_hadith -> {
                // Publishes the rows the paging adapter currently holds before the topic screen
                // opens, so that screen reads this list and not an older one.
                hadithBookRowsLiveData.value = mainListAdapter.getRows()
                navigateTo(HadithTopicBookListActivity::class.java, null)
            }

            R.drawable.ic_rabi, R.drawable.ic_vector_hadith_rabi_user -> {
                rabiListClicked()
            }

            R.drawable.ic_vector_last_read, R.drawable.ic_last_read -> {
                val bundle = Bundle()
                bundle.putBoolean("will_show_last_read", true)

                // The last-read flag tells the hadith list to open the last read position; the
                // current rows are published first for that screen.
                hadithBookRowsLiveData.value = mainListAdapter.getRows()
                navigateToHadithList(bundle)
            }

            R.drawable.ic_vector_hadith_bookmark, R.drawable.ic_bookmarked_menu -> {
                startBookmarkFragment()
            }

            R.drawable.ic_vector_offline_hadith_download, R.drawable.ic_offline_hadith -> {
                offlineHadithClicked()
            }
        }
    }

    /**
     * Reads the stored menu id and, after a delay of 200, reopens it only when it is ic_hadith,
     * ic_topicwise_hadith or ic_rabi; every other stored value is ignored.
     */
    private fun openHadithLastMenu() {
        val lastMenuImageId = HadithSharedPreference.getHadithLastMenu(activity)
        Log.d("HADITH_HOME", "lastMenuImageId: $lastMenuImageId")
        when (lastMenuImageId) {
            R.drawable.ic_hadith, R.drawable.ic_topicwise_hadith, R.drawable.ic_rabi -> {
                onHandlerEnds({
                    menuItemClicked(lastMenuImageId)
                }, 200)
            }
        }
    }

    private fun startBookmarkFragment() {
        goToHadithBookmarkScreen()
    }


    /**
     * [hadithList]: bookmarked hadith rows
     *
     * @return distinct books of the given hadiths, sorted by id and numbered in sequence
     */
    fun getHadithBookListFromBookmark(hadithList: ArrayList<HadithsRow?>): ArrayList<Row> {
        // remove duplicate item by book
        val hadithBookList = ArrayList<Row>()
        for (hadithModel in hadithList) {
            var isBookAdded = false
            val hadithBook = hadithModel?.book
            Log.d("HADITH", "hadithBook: ${Gson().toJson(hadithBook)}")
            for (book in hadithBookList) {
                // Reassigned on every loop pass, but the break on the first match leaves it true
                // when a duplicate is found.
                isBookAdded = book.id == hadithBook?.id
                if (isBookAdded) break
            }
            if (!isBookAdded && hadithBook != null) {
                val hadithBookRow = Row().apply {
                    id = hadithBook.id
                    title = hadithBook.title
                    titleEn = hadithBook.titleEn
                    titleAr = hadithBook.titleAr
                    englishTitle = hadithBook.englishTitle
                    publication = hadithBook.publication
                }
                hadithBookList.add(hadithBookRow)
            }
        }
        val newList = ArrayList<Row>()
        // Sorted by the natural order of id's type, then each row's sequence is set to its 1-based
        // position as text.
        val sortedList = hadithBookList.sortedWith(compareBy { it.id })
        sortedList.forEachIndexed { index, row ->
            row.sequence = (index + 1).toString()
            newList.add(row)
        }
        return newList
    }

    /**
     * Replaces the list with the localized not-found message and hides both the spinner and the
     * list.
     */
    internal fun notFoundTextVisible() {
        binding.tvNotFound.apply {
            text = Constants.localizedString.noHadithFound
            isVisible = true
        }

        binding.apply {
            progressBar.isVisible = false
            recyclerView.isVisible = false
        }
    }


    /**
     * Applies toolbar, background, text and spinner colors from colorModel; the local
     * backgroundColor shadows the field but holds the same value.
     */
    private fun loadTheme() {
        // appearance
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(activity, getColorModel(), getColorUtils())
        backgroundColor = colorModel.backgroundColorInt
        navbarColor = colorModel.backgroundColorInt
        val toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        val backgroundColor = colorModel.backgroundColorInt
        val titleColor = colorModel.backgroundTitleColorBoldInt
        textColor = titleColor
        iconColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.apply {
            appBar.setBackgroundColor(toolbarColor)
            tvTitle.setTextColor(toolbarTitleColor)
        }
        binding.rootLayout.setBackgroundColor(backgroundColor)

        // MULTIPLY tints the indeterminate spinner with the icon color.
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)

        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    /**
     * Creates a new ColorUtils on every call and replaces the field with it.
     */
    private fun getColorUtils(): ColorUtils {
        colorUtils = ColorUtils()
        return colorUtils
    }

    /**
     * Builds a new ColorModel on every call and overwrites colorModel; the non-null assertion
     * throws if initColorModel returns null.
     */
    private fun getColorModel(): ColorModel {
        colorModel = getColorUtils().initColorModel(activity)!!
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils
    }

    // menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hadith_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val infoItem = menu.findItem(R.id.info)
        val settingsItem = menu.findItem(R.id.action_settings)
        searchItem.title = hadithLocalization.search
        infoItem.title = hadithLocalization.hadithInfo
        settingsItem.title = hadithLocalization.settings
        searchItem.isVisible = true

        infoItem.isVisible = willShowBanglaHadith
        settingsItem.isVisible = true

        com.melvolio.core_module.Utils.menuIconColor(searchItem, getColorModel().toolbarTitleColorInt)
        com.melvolio.core_module.Utils.menuIconColor(infoItem, getColorModel().toolbarTitleColorInt)
        com.melvolio.core_module.Utils.menuIconColor(settingsItem, getColorModel().toolbarTitleColorInt)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Search opens a dialog over the rows the paging adapter currently holds; its callback opens
     * the hadith list in details mode with the query, book id and hadith id. Every item returns
     * true, so the event counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId;
        if (itemId == R.id.action_search) {
            val list = mainListAdapter.getRows()
            val listener = object : HadithSearchPassListener {
                override fun getSearch(
                    searchQuery: String,
                    bookId: String,
                    hadithId: String
                ) {
                    Utils.hideKeyboard(activity)
                    val bundle = Bundle()
                    bundle.putString("search_query", searchQuery)
                    bundle.putString("book_id", bookId)
                    bundle.putString("hadith_id", hadithId)
                    bundle.putBoolean("will_show_hadith_list_as_details", true)

                    navigateToHadithList(bundle)
                }
            }
            HadithSearch(
                activity,
                list,
                searchDialog,
                colorModel,
                drawableUtils,
                listener
            ).showSearchDialog()
        } else if (itemId == R.id.info) {
            openExpandedInfo()
        } else if (itemId == R.id.action_settings) {
            navigateTo(HadithSettingsActivity::class.java, null)
        }
        return true
    }

    /**
     * The info screen is started by class name, so no compile-time reference is needed; if that
     * class is not in the app, startActivity throws ActivityNotFoundException.
     */
    private fun openExpandedInfo(canSkip: Boolean = false) {
        val className = "com.melvolio.info.ExpandedInfoActivity"
        val headerTitle = hadithLocalization.hadithFaq
        val assetJsonFileName = "json_files/hadith_infos.json"
        val willSkip = canSkip

        val bundle = Bundle()
        bundle.putString("header_title", headerTitle)
        bundle.putString("asset_json", assetJsonFileName)
        bundle.putBoolean("can_skip", willSkip)

        navigateTo(className, bundle)
    }

    private fun navigateToHadithList(bundle: Bundle) {
        navigateTo(HadithListActivity::class.java, bundle)
    }

    /**
     * Starts the given activity, copying the bundle's extras only when a bundle is passed.
     */
    fun navigateTo(className: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, className)
        // you can add values(if any) to the intent
        if (bundle != null) intent.putExtras(bundle)

        startActivity(intent)
    }

    // navigate by class name, e.g. to the Expanded Info Activity
    fun navigateTo(className: String, bundle: Bundle?) {
        val intent = Intent()
        intent.setClassName(activity, className)
        if (bundle != null) intent.putExtras(bundle)

        startActivity(intent)
    }

    /**
     * Publishes the current book rows before opening the rabi list, like the topic and last-read
     * branches.
     */
    private fun rabiListClicked() {
        val intent = Intent(activity, RabiListActivity::class.java)
        hadithBookRowsLiveData.value = mainListAdapter.getRows()
        startActivity(intent)
    }

    /**
     * The fully qualified call makes clear that the top-level function of the same name is called,
     * not this member.
     */
    private fun setupHadithDist() {
        val rootViewRelativeLayout = binding.root
        com.melvolio.hadith_module.hadith_params.setupHadithDist(activity, rootViewRelativeLayout, getColorModel())
    }

    /*
     * permission check
     * */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        setPermissionsRequest(requestCode)

        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    /**
     * Permission results reach the same two handlers; the notice handler gets no result code here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        setPermissionsRequest(requestCode)

        noticeActivityOrPermissionResult(requestCode)
    }
}
