/*
 * Shows a list of questions, choosing its data source from the launching intent: a
 * latest-questions or search feed, a bookmark list passed through a shared static, or a topic or
 * signed-in user's paged feed. onCreate must run initActionBar before loadTheme, because loadTheme
 * needs the toolbar, and loadTheme before the fast scroller and button styling, because they read
 * the colour fields it fills. Each paged load builds a new WebRequest service, AllViewModel and
 * QuestionListAdapterPaging, then collects the view model's PagingData and the adapter's load
 * states into handler objects. Search submit, search close, back and the home arrow all go through
 * afterSearchHit and afterBackPressed, which reload the feed or toggle the menu panel.
 */
package com.melvolio.question

import android.widget.Toast
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.R
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.designSearchMenu
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isDarkTheme
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.runDelayed
import com.melvolio.core_module.setInvertedTint
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.styleCardView
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.toggle
import com.melvolio.databinding.ActivityQuestionListBinding
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.melvolio.question.adapter.QuestionListAdapter
import com.melvolio.question.adapter.QuestionListAdapterPaging
import com.melvolio.question.additional_question.AudioQuestion
import com.melvolio.question.helper.goToMasayelLastRead
import com.melvolio.question.helper.goToMyMasayel
import com.melvolio.question.helper.setupMasayelFAB
import com.melvolio.question.helper.setupMasayelHeaderRecyclerView
import com.melvolio.webapi.questionResponse.Row
import com.utils.Constants
import com.utils.Utils
import com.utils.isGoogleReviewing
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * activity, context, colorModel, colorUtils and drawableUtils are used unqualified here and are
 * not declared in this class; onCreate assigns activity and context before any helper receives
 * them.
 */
class QuestionListActivity : BaseActivity() {

    /**
     * Inflation waits until first access, which is the setContentView call in onCreate, so
     * layoutInflater is read only after the activity is attached.
     */
    private val binding: ActivityQuestionListBinding by lazy { ActivityQuestionListBinding.inflate(layoutInflater) }

    /**
     * Lazy, so activity, colorModel and drawableUtils are read when the search menu first uses it,
     * after onCreate has assigned activity; the history is stored under the key
     * "key_masayel_search_history".
     */
    private val searchHistory by lazy {
        SearchHistory(
            activity,
            "key_masayel_search_history",
            colorModel,
            drawableUtils
        )
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. results maps each requested permission to whether it was
     * granted; a single false is enough to stop, so one granted and one denied permission still
     * ends in the toast.
     */
    private val audioQuestionPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results.containsValue(false)) {
            Utils.showToast(this, "Microphone permission required", Toast.LENGTH_SHORT)
            // The label leaves only this callback, so the audio question flow below never starts
            // after a denial.
            return@registerForActivityResult
        }

        // ALL permissions granted → proceed
        lifecycleScope.launch { AudioQuestionLaunch(this@QuestionListActivity)() }
    }

    /**
     * Read from the "isAuthorised" extra; it selects the authenticated feed in webApi and the
     * fixed "আমার প্রশ্ন" title in initActionBar.
     */
    private var isAuthorised = false
    private var topicId: String? = null
    /**
     * Non-blank only while search results are shown; afterBackPressed checks it to clear the
     * search before it leaves or toggles the menu.
     */
    private var searchQuery = ""
    /**
     * Set only on the topic path of handleIntent; together with willShowEverything it decides
     * whether onCreateOptionsMenu builds the search menu.
     */
    private var willShowSearchbar = false
    /**
     * Set only when the latest-question flag is present; it also shows the header list and ask
     * menu, opens the menu panel on launch and changes how back behaves.
     */
    private var willShowEverything = false
    /**
     * Replaced with a new adapter on every paged load, so pagingDifferentStateHandle must run
     * after the assignment to observe the current instance.
     */
    lateinit var questionListAdapterPaging: QuestionListAdapterPaging
    /**
     * Assigned only in bookmark mode, which shows a fixed list rather than a paged one.
     */
    private lateinit var questionListAdapter: QuestionListAdapter

    /**
     * Obtained through ViewModelProvider scoped to this activity, so later requests return the
     * same stored instance.
     */
    lateinit var viewModel: AllViewModel

    /**
     * Rebuilt on each load with the base URL that load needs.
     */
    private lateinit var webInterface: WebRequest

    private lateinit var toolbar: Toolbar
    /**
     * All colour fields stay 0 until loadTheme copies them from colorModel, so anything that reads
     * them earlier gets 0.
     */
    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var backgroundSelectedColor = 0
    private var navbarColor = 0
    private var textColor = 0
    private var textColorBold = 0
    private var textColorLight = 0
    private var iconColor = 0
    private var backgroundHighlightedTitleColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        activity = this
        context = this
        isAuthorised = intent.getBooleanExtra("isAuthorised", false)

        // Stays null when the extra is absent; a non-null value switches handleIntent to topic
        // mode and is sent to the feeds as the topic filter.
        topicId = if (intent.hasExtra("topicId")) {
            intent.getStringExtra("topicId")
        } else {
            null
        }

        // The toolbar is assigned here, and loadTheme on the next step sets its background, so the
        // two calls cannot swap places.
        initActionBar()

        loadTheme()

        setBottomButtons()

        // handleIntent is the only place that sets willShowEverything, so it must run before the
        // checks below that read it.
        handleIntent(intent)

        if (willShowEverything) {
            binding.recyclerViewHeader.setupMasayelHeaderRecyclerView(
                activity,
                colorModel,
                drawableUtils,
                binding
            )
        }

        // Uses colours filled by loadTheme above.
        binding.recyclerView.initRecyclerViewFastScroller()

        // With no network the banner container is removed from the layout instead of showing an
        // ad.
        if (Utils.isNetworkAvailable(activity)) {
            Utils.showBannerAd(activity)
        } else {
            findViewById<RelativeLayout>(R.id.bannerAdRelativeLayout).visibility = View.GONE
        }

        binding.fabMasayel.setupMasayelFAB(activity, colorModel)
        // The FAB is configured and then hidden straight away.
        binding.fabMasayel.visibility = View.GONE

        if (willShowEverything) {
            binding.recyclerViewHeader.visibility = View.VISIBLE
            binding.askMasayelMenuLayout.layoutAskMasayelMenu.visibility = View.VISIBLE

        } else {
            binding.recyclerViewHeader.visibility = View.GONE
            binding.askMasayelMenuLayout.layoutAskMasayelMenu.visibility = View.GONE
        }

        // Runs after the willShowEverything block, so on this branch it overrides the ask menu
        // that block may have made visible.
        if (context.isGoogleReviewing()) {
            binding.masayelMenuLayout.viewQuestionSeparator.isVisible = false
            binding.masayelMenuLayout.cvMyQuestion.isVisible = false
            binding.masayelMenuLayout.tvAskQuestion.isVisible = false

            binding.masayelMenuLayout.layoutAskQuestion.isVisible = false
            binding.askMasayelMenuLayout.layoutAskMasayelMenu.isVisible = false
        }

        // The system back action and the toolbar home arrow both end in afterBackPressed.
        onBackPressedDispatcher.addCallback(this) { afterBackPressed() }

        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 19, "MASAYEL")

        // To show MasayelMenu layout on activity open
        if (willShowEverything) {
            // Opens the menu panel once on launch, with a duration of 0 instead of the 500 used
            // elsewhere, and only if it is not already visible.
            runDelayed({
                val rootLayout = binding.masayelMenuLayout.layoutMasayelMenu
                if (rootLayout.isVisible.not()) toggle(binding.root, rootLayout, 0, true)
            }, 0L)
        }
    }

    /**
     * Results from other activities are only forwarded to the notice helper set up in onCreate.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards only the request code, since permission results carry no result code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    /**
     * Thumb and popup colours come from the theme fields, so this must run after loadTheme.
     */
    private fun FastScrollRecyclerView.initRecyclerViewFastScroller() {
        this.setFastScrollEnabled(true)
        this.setThumbColor(iconColor)
        this.setThumbInactiveColor(textColorLight)
        this.setPopupBgColor(toolbarColor)
        this.setPopupTextColor(toolbarTitleColor)
    }

    /**
     * The latest-question flag wins over the bookmark flag, which wins over a topicId. For
     * example, an intent with the latest flag set and a topicId takes the first branch and calls
     * doMySearch("") with that topic.
     */
    private fun handleIntent(intent: Intent) {
        val willHaveMySearch = (topicId != null)
        
        if (
            intent.hasExtra(Constants.SHOW_LATEST_QUESTION) &&
            intent.getBooleanExtra(Constants.SHOW_LATEST_QUESTION, false)
        ) {
            // The flag is set before the search so that onCreate and the options menu see
            // latest-question mode.
            willShowEverything = true
            doMySearch("")
            return
        }

        if (
            intent.hasExtra(Constants.SHOW_QUESTION_BOOKMARK) &&
            intent.getBooleanExtra(Constants.SHOW_QUESTION_BOOKMARK, false)
        ) {
            // Bookmark mode leaves both mode flags false, so no search menu is built and back
            // simply finishes.
            loadBookMark()
            return
        }

        // Both remaining paths call webApi; the topic path only adds the search bar.
        if (willHaveMySearch) {
            willShowSearchbar = true
            webApi()
            return
        }

        webApi() // no match
        return
    }

    private fun initActionBar() {

        val appBarBinding = binding.appBar
        toolbar = appBarBinding.appBar
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            // Themed back arrow, when one is available
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { icon ->
                it.setHomeAsUpIndicator(icon)
            }
        }

        appBarBinding.ivSync.visibility = View.GONE
        // Falls back to toolbarTitle() when no "topicTitle" extra is given.
        appBarBinding.tvTitle.text = intent.getStringExtra("topicTitle") ?: toolbarTitle()

        // An authorised launch always shows this fixed title, whatever topicTitle held.
        if (isAuthorised) {
            appBarBinding.tvTitle.text = "আমার প্রশ্ন"
        }

    }

    private fun loadBookMark() {
        binding.apply {

            // A missing or blank bookmark tag falls back to a Bangla or English title, depending
            // on isBanglaLanguage().
            appBar.tvTitle.text = intent?.getStringExtra(Constants.ARG_BOOKMARK_TAG).orEmpty()
                .ifBlank { if (isBanglaLanguage()) "সংরক্ষিত মাসাইল" else "Bookmarked Masail" }

            val rowList: MutableList<Row> = mutableListOf()

            // The rows are copied out of the shared static and the static is then set to null, so
            // the hand-off is used once; a second load in the same process finds null and shows
            // the not-found text.
            if (Constants.QUESTION_BOOKMARK_ROW_LIST.isNullOrEmpty().not()) {
                rowList.addAll(Constants.QUESTION_BOOKMARK_ROW_LIST.orEmpty())
                Constants.QUESTION_BOOKMARK_ROW_LIST = null
            }

            if (rowList.isNotEmpty()) {
                questionListAdapter = QuestionListAdapter(
                    activity,
                    isAuthorised,
                    colorUtils,
                    colorModel,
                    rowList
                )
                recyclerView.adapter = questionListAdapter
                questionListAdapter.notifyDataSetChanged()
            } else notFoundTextVisible()

            // The progress bar is hidden on both branches, because this list is not paged and no
            // load-state handler will hide it.
            progressBar.visibility = View.GONE
        }
    }

    private fun webApi() {
        binding.apply {
            // The authorised branch fetches the user's own feed with the bearer token; the other
            // branch fetches the public feed filtered by topicId.
            if (isAuthorised) {

                webInterface = NetworkClient.createService(
                    NetworkClient.getClientWithCache(),
                    WebRequest::class.java,
                    "https://api.qa-backend.example/quran-hadith/api/v2/"
                )

                // getUserBearerToken() must return a non-null token here, which holds only for a
                // signed-in user.
                viewModel = ViewModelProvider(
                    this@QuestionListActivity,
                    ViewModelFactory(service = webInterface, token = getUserBearerToken()!!)
                )[AllViewModel::class.java]

                questionListAdapterPaging = QuestionListAdapterPaging(
                    activity,
                    isAuthorised,
                    colorUtils,
                    colorModel
                )

                recyclerView.apply {
                    layoutManager = LinearLayoutManager(this.context)
                    setHasFixedSize(true)
                    adapter = questionListAdapterPaging.withLoadStateFooter(
                        footer = FooterView(activity, questionListAdapterPaging::retry)
                    )
                }

                // collectLatest cancels the handling of the previous PagingData as soon as a newer
                // one arrives.
                lifecycleScope.launch {
                    viewModel.authQuesListData.collectLatest {
                        WebApiSubmit(this@QuestionListActivity)(it)
                    }
                }

            } else {
                webInterface = NetworkClient.createService(
                    NetworkClient.getClientWithCacheWithoutAuth(),
                    WebRequest::class.java, "https://api.qa-backend.example/quran-hadith/api/v2/"
                )

                // With no topicId the factory receives an empty string as the topic.
                viewModel = ViewModelProvider(
                    this@QuestionListActivity,
                    ViewModelFactory(service = webInterface, topicId = topicId.orEmpty())
                )[AllViewModel::class.java]

                questionListAdapterPaging = QuestionListAdapterPaging(
                    activity,
                    isAuthorised,
                    colorUtils,
                    colorModel
                )

                recyclerView.apply {
                    layoutManager = LinearLayoutManager(this.context)
                    setHasFixedSize(true)
                    adapter = questionListAdapterPaging.withLoadStateFooter(
                        footer = FooterView(activity, questionListAdapterPaging::retry)
                    )
                }

                lifecycleScope.launch {
                    viewModel.questionListData.collectLatest {
                        WebApiSubmitWithLog(this@QuestionListActivity)(it)
                    }
                }
            }

            // Called after the adapter for this load is assigned, so the load-state handler
            // watches the right instance.
            pagingDifferentStateHandle()
        }
    }

    private fun afterSearchHit(query: String) {

        // Clears any not-found state from the last load before the new results arrive.
        initVisibility()
        searchQuery = query
        if (query.isNotBlank()) {
            // The query replaces the title while results are shown; a blank query restores the
            // intent title or the default.
            binding.appBar.tvTitle.text = searchQuery
            doMySearch(searchQuery)
        } else {
            binding.appBar.tvTitle.text = intent.getStringExtra("topicTitle") ?: toolbarTitle()
            doMySearch("")
        }
    }

    private fun toolbarTitle(): String = "মাসাইল"
    
    /**
     * Every call rebuilds the service, adapter and collectors. A blank query reloads the
     * unsearched feed from the API host; any other query goes to the search host.
     */
    private fun doMySearch(strQuery: String) {

        binding.apply {

            // Utils.getEnglishNumber normalizes the query before it reaches the factory and the
            // search call, while the URL choice below still tests the raw strQuery.
            val query = Utils.getEnglishNumber(strQuery)

            var baseUrl = ""
            // For example, a query of "12" selects the search host, while "" selects the API host.
            baseUrl = if (strQuery.isNotBlank()) {
                "https://search.qa-search.example/search/"
            } else {
                "https://api.qa-backend.example/quran-hadith/api/v2/"
            }

            webInterface = NetworkClient.createService(
                NetworkClient.getClientWithCacheWithoutAuth(),
                WebRequest::class.java, baseUrl
            )

            // ViewModelProvider returns the instance already stored for this activity, so the
            // factory arguments only apply when it is first created; the current service and query
            // reach the search through the arguments of searchQuestionListData below.
            viewModel = ViewModelProvider(
                this@QuestionListActivity,
                ViewModelFactory(service = webInterface, topicId = topicId.orEmpty(), searchQuery = query)
            )[AllViewModel::class.java]

            questionListAdapterPaging = QuestionListAdapterPaging(
                activity,
                isAuthorised,
                colorUtils,
                colorModel
            )

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this.context)
                setHasFixedSize(true)
                adapter = questionListAdapterPaging.withLoadStateFooter(
                    footer = FooterView(activity, questionListAdapterPaging::retry)
                )
            }

            lifecycleScope.launch {
                viewModel.searchQuestionListData(webInterface,query).collectLatest {
                    DoMySearchSubmit(this@QuestionListActivity)(it)
                }
            }

            pagingDifferentStateHandle()
        }
    }

    /**
     * questionListAdapterPaging is read when the coroutine starts, so this watches the adapter
     * assigned just before the call; collectLatest drops handling of an older state once a newer
     * one arrives.
     */
    private fun ActivityQuestionListBinding.pagingDifferentStateHandle() {

        lifecycleScope.launch {
            questionListAdapterPaging.loadStateFlow.collectLatest { state ->
                PagingStateHandler(this@pagingDifferentStateHandle, this@QuestionListActivity)(state)
            }
        }
    }

    /**
     * Unlike itemFoundVisible, this leaves the progress bar as it is.
     */
    private fun initVisibility() {
        binding.apply {
            tvNotFound.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Member extensions on the binding, so they can be called only where both the binding and this
     * activity are in scope.
     */
    fun ActivityQuestionListBinding.itemFoundVisible() {
        tvNotFound.visibility = View.GONE
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    fun ActivityQuestionListBinding.notFoundTextVisible() {
        tvNotFound.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves exactly like back, including clearing an active search.
        if (item.itemId == android.R.id.home) {
            afterBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setBottomButtons() {
        // Both bottom-bar actions first pass the login gate; signed-out users get only the login
        // prompt.
        binding.askMasayelMenuLayout.cvWrittenQuestion.setOnClickListener {
            setBottomButtonsIfLoggedIn {
                lifecycleScope.launch { WrittenQuestionLaunch(this@QuestionListActivity)() }
            }
        }

        binding.askMasayelMenuLayout.cvVoiceCall.setOnClickListener {
            setBottomButtonsIfLoggedIn {
                audioQuestionPermissionLauncher.launch(AudioQuestion.AUDIO_QUESTION_PERMISSIONS)
            }
        }
        // Styling
        binding.apply {
            // Local copies capture the inherited values once for the styling below.
            val colorModel = colorModel
            val drawableUtils = drawableUtils

            // Bottom Menu
            val askLayout = askMasayelMenuLayout
            askLayout.layoutAskMasayelMenu.setBackgroundColor(toolbarColor)

            askLayout.tvVoiceCall.setTextColor(textColor)
            askLayout.tvWrittenQuestion.setTextColor(textColor)

            // Drawable Tint
            if (colorUtils.isDarkTheme(colorModel)) {
                val textDrawables = listOf<ImageView>(
                    askLayout.ivVoiceCall,
                    askLayout.ivWrittenQuestion
                )
                // Each icon keeps its own tint's default colour, or textColor when it has no tint
                // list, as the base passed to setInvertedTint.
                textDrawables.forEach { drawable ->
                    val fallbackTint = ImageViewCompat.getImageTintList(drawable)?.defaultColor ?: textColor
                    drawable.setInvertedTint(fallbackTint)
                }
            }

            // CardViews
            listOf<CardView>(
                askLayout.cvVoiceCall,
                askLayout.cvWrittenQuestion
            ).forEach { cv -> cv.styleCardView(backgroundColor) }

            // Card Ripple effect
            askLayout.layoutVoiceCall.background = layoutDrawable(drawableUtils, 10)
            // The bottom-bar cards use a 10 dp ripple radius, the first four menu cards 25 dp and
            // the other four 15 dp.
            askLayout.layoutWrittenQuestion.background = layoutDrawable(drawableUtils, 10)

            // Masayel Menu
            val menuLayout = masayelMenuLayout

            // Visibility update
            menuLayout.cvAnswerQuestion.isVisible = with(AudioQuestion) { this@QuestionListActivity.isEligibleForAnsweringAudioQuestion() }

            // Styling

            menuLayout.layoutMasayelMenu.setBackgroundColor(backgroundColor)

            menuLayout.tvAskQuestion.setTextColor(textColorBold)
            menuLayout.tvOthers.setTextColor(textColorBold)
            menuLayout.tvAllMasayel.setTextColor(textColor)
            menuLayout.tvMyQuestion.setTextColor(textColor)
            menuLayout.tvVoiceCall.setTextColor(textColor)
            menuLayout.tvWrittenQuestion.setTextColor(textColor)

            menuLayout.tvAnswerQuestion.setTextColor(textColor)
            menuLayout.tvTopics.setTextColor(textColor)
            menuLayout.tvBookmarkedMasayel.setTextColor(textColor)
            menuLayout.tvLastRead.setTextColor(textColor)

            // Drawable Tint
            if (colorUtils.isDarkTheme(colorModel)) {
                val textDrawables = listOf<ImageView>(
                    menuLayout.ivAllMasayel,
                    menuLayout.ivMyQuestion,
                    menuLayout.ivVoiceCall,
                    menuLayout.ivWrittenQuestion,
                    menuLayout.ivAnswerQuestion,
                    menuLayout.ivTopics,
                    menuLayout.ivBookmarkedMasayel,
                    menuLayout.ivLastRead
                )
                textDrawables.forEach { drawable ->
                    val fallbackTint = ImageViewCompat.getImageTintList(drawable)?.defaultColor ?: textColor
                    drawable.setInvertedTint(fallbackTint)
                }
            }

            // CardViews
            listOf<CardView>(
                menuLayout.cvAllMasayel,
                menuLayout.cvMyQuestion,
                menuLayout.cvVoiceCall,
                menuLayout.cvWrittenQuestion
            ).forEach { cv -> cv.styleCardView(backgroundColor) }

            listOf<CardView>(
                menuLayout.cvAnswerQuestion,
                menuLayout.cvTopics,
                menuLayout.cvBookmarkedMasayel,
                menuLayout.cvLastRead
            ).forEach { cv -> cv.styleCardView(backgroundColor) }

            // Card Ripple effect

            menuLayout.layoutAllMasayel.background = layoutDrawable(drawableUtils, 25)
            menuLayout.layoutMyQuestion.background = layoutDrawable(drawableUtils, 25)
            menuLayout.layoutVoiceCall.background = layoutDrawable(drawableUtils, 25)
            menuLayout.layoutWrittenQuestion.background = layoutDrawable(drawableUtils, 25)

            menuLayout.layoutAnswerQuestion.background = layoutDrawable(drawableUtils, 15)
            menuLayout.layoutTopics.background = layoutDrawable(drawableUtils, 15)
            menuLayout.layoutBookmarkedMasayel.background = layoutDrawable(drawableUtils, 15)
            menuLayout.layoutLastRead.background = layoutDrawable(drawableUtils, 15)

            // Click Listeners

            val activity = this@QuestionListActivity

            // Hides the menu panel over 500 to reveal the full list underneath.
            menuLayout.cvAllMasayel.setOnClickListener {
                toggle(activity.binding.root, menuLayout.layoutMasayelMenu, 500, false)
            }

            // Unlike the voice and written entries, My question opens without the login gate here.
            menuLayout.cvMyQuestion.setOnClickListener {
                activity.goToMyMasayel()
            }
            menuLayout.cvVoiceCall.setOnClickListener {
                setBottomButtonsIfLoggedIn {
                    activity.audioQuestionPermissionLauncher.launch(AudioQuestion.AUDIO_QUESTION_PERMISSIONS)
                }
            }
            // The menu's written-question entry starts WrittenQuestionLaunchSecond, while the
            // bottom bar starts WrittenQuestionLaunch.
            menuLayout.cvWrittenQuestion.setOnClickListener {
                setBottomButtonsIfLoggedIn {
                    lifecycleScope.launch { WrittenQuestionLaunchSecond(this@QuestionListActivity)() }
                }
            }

            menuLayout.cvAnswerQuestion.setOnClickListener {
                with(AudioQuestion) { activity.openAnsweringHistoryActivity(colorModel, activity.isLightTheme()) }
            }

            menuLayout.cvTopics.setOnClickListener {
                // The local activity shadows the inherited field, so activity.activity reads the
                // inherited one as the Intent context.
                activity.startActivity(Intent(activity.activity, TopicListActivity::class.java))
            }
            // The "EXTRA_CATEGORY_TYPE" value "MASAIL" is the only thing passed to
            // BookmarkActivity.
            menuLayout.cvBookmarkedMasayel.setOnClickListener {
                Intent(activity.activity, BookmarkActivity::class.java)
                    .apply { putExtra("EXTRA_CATEGORY_TYPE", "MASAIL") }
                    .let(activity::startActivity)
            }
            menuLayout.cvLastRead.setOnClickListener {
                activity.goToMasayelLastRead()
            }
        }
    }

    private fun loadTheme() {
        StatusNavigation(activity).apply {
            setStatusNavigationColor(null, null)
        }

        // activity must already be assigned, which onCreate does before calling loadTheme.
        activity.fixContentOverlappingIssue(colorModel, colorUtils)

        backgroundColor = colorModel.backgroundColorInt
        backgroundSelectedColor = colorModel.backgroundColorSelectedInt
        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        navbarColor = colorModel.navigationColorInt
        textColor = colorModel.backgroundTitleColorInt
        textColorBold = colorModel.backgroundTitleColorBoldInt
        textColorLight = colorModel.backgroundTitleColorLightInt
        iconColor = colorModel.backgroundColorfulTitleColorInt
        backgroundHighlightedTitleColor = colorModel.backgroundHighlightedTitleColorInt

        // toolbar is lateinit and is assigned by initActionBar, which must therefore run first.
        toolbar.setBackgroundColor(toolbarColor)
        binding.apply {

            appBar.tvTitle.setTextColor(toolbarTitleColor)

            rootLayout.setBackgroundColor(backgroundColor)
            // MULTIPLY combines the icon colour with the spinner drawable's own colour rather than
            // replacing it.
            progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
            with(tvNotFound) {
                setTextColor(colorModel.backgroundTitleColorLightInt)
                text = com.melvolio.core_module.localization.Constants.localizedString.noMasayelFound
            }


        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // In other modes no items are inflated, but returning true still shows the empty menu.
        if (willShowEverything || willShowSearchbar) {
            // Cleared first so that repeated menu creation does not add duplicate items.
            menu.clear()
            menuInflater.inflate(R.menu.masayel_hadith_menu, menu)

            val searchMI = menu.findItem(R.id.search)
            val refreshMI = menu.findItem(R.id.hadith_refresh)
            val bookmarkMI = menu.findItem(R.id.book_mark)

            // Refresh and bookmark are hidden here, though they are still tinted below.
            refreshMI.isVisible = false
            bookmarkMI.isVisible = false

            val colorModel = colorModel
            Utils.menuIconColor(searchMI, colorModel.toolbarTitleColorInt)
            Utils.menuIconColor(refreshMI, colorModel.toolbarTitleColorInt)
            Utils.menuIconColor(bookmarkMI, colorModel.toolbarTitleColorInt)

            val hintText = "প্রশ্নের নম্বর / টপিক লিখে অনুসন্ধান"

            val searchViewAndroid = searchMI.designSearchMenu(activity, toolbar, hintText, colorModel, drawableUtils)
            searchViewAndroid.setOnSearchClickListener {
                Utils.showToast(activity, R.string.search_in_bangla_for_accurate_result,
                    Toast.LENGTH_SHORT)
            }
            // Closing the search reloads the unsearched feed; returning false lets the SearchView
            // clear its text and collapse as usual.
            searchViewAndroid.setOnCloseListener {
                searchViewAndroid.clearFocus()
                afterSearchHit("")
                false
            }

            // Fills the suggestion list from saved history before any typing.
            searchHistory.setSimpleSearchAdapter(searchViewAndroid)

            searchViewAndroid.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Requires at least 2 characters after a non-blank check: "ab" is searched,
                    // while "a" or "   " shows the toast.
                    if (!query.isNullOrBlank() && query.length >= 2) {
                        // The query is saved first, then the adapter is reset so the new entry
                        // appears in later suggestions.
                        searchHistory.saveSearchHistory(query)
                        searchHistory.setSimpleSearchAdapter(searchViewAndroid)

                        Utils.hideKeyboard(activity)
                        searchMI.collapseActionView()
                        searchViewAndroid.clearFocus()
                        afterSearchHit(query)

                        // The menu panel is hidden so the results are not covered.
                        binding.masayelMenuLayout.layoutMasayelMenu.isVisible = false
                    } else Utils.showToast(activity, "কমপক্ষে ২ টি শব্দ লিখে সার্চ করুন",
                        Toast.LENGTH_LONG)

                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
        }

        return true
    }

    /**
     * With a search active, back only clears it, because afterSearchHit("") resets searchQuery;
     * the next back then goes on. In latest-question mode a visible menu means finish, and a
     * hidden one is reopened over 500. Every other mode finishes.
     */
    private fun afterBackPressed() {
        if (searchQuery.isNotBlank()) {
            afterSearchHit("")
        } else if (willShowEverything) {
            val rootLayout = binding.masayelMenuLayout.layoutMasayelMenu
            if (rootLayout.isVisible) finish()
            else toggle(binding.root, rootLayout, 500, true)
        } else finish()
    }

    companion object {
        /**
         * Runs block only for a logged-in user; crossinline stops the passed lambdas from
         * returning out of the enclosing click listener.
         */
        private inline fun QuestionListActivity.setBottomButtonsIfLoggedIn(
            crossinline block: () -> Unit
        ) {
            // A signed-out user gets the login prompt and block is skipped entirely.
            if (!activity.isLoggedInUser()) {
                Utils.authenticationRequest(
                    activity,
                    "মাসাইল জিজ্ঞেস করার জন্য অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?",
                    false
                )
                return
            }
            block()                                               // proceed only when logged in
        }

        /**
         * Reads backgroundColor and backgroundSelectedColor when called, so it must run after
         * loadTheme; radius is in dp and converted with dpToPx, e.g. 25 for the top menu cards.
         */
        private fun QuestionListActivity.layoutDrawable(drawableUtils: DrawableUtils, radius: Int) =
            drawableUtils.getAdaptiveRippleDrawable(
                backgroundColor,
                backgroundSelectedColor,
                drawableUtils.dpToPx(radius)
            )
    }
}
