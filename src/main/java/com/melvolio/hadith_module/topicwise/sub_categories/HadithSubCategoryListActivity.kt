/*
 * Shows a paged list of hadith subcategories for one topic category. onCreate reads the book and
 * category rows, passed as JSON in the intent extras, into ids and header text. It then builds the
 * toolbar, wires a network-backed paging ViewModel and adapter into the RecyclerView, and applies
 * theme colours from colorModel. A load-state collector switches between the progress bar, the
 * list and a "not found" message.
 */
package com.melvolio.hadith_module.topicwise.sub_categories

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory
import com.melvolio.hadith_module.topicwise.categories.model.Row
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HadithSubCategoryListActivity : AppCompatActivityLib() {
    private lateinit var webInterface: WebRequest
    private lateinit var viewModel: AllViewModel
    /**
     * Public lateinit that is assigned only in webApi, so reading it before onCreate has run
     * webApi throws UninitializedPropertyAccessException.
     */
    lateinit var mainListAdapter: HadithSubCategoryListAdapterPaging

    val binding by lazy { FragmentHadithBinding.inflate(layoutInflater) }
    private val showBanglaHadith: Boolean by lazy { getWillShowBanglaHadithKitab(this) }

    /**
     * These colour fields hold 0 until loadTheme copies the real values out of colorModel.
     */
    private var navbarColor: Int = 0
    private var textColor: Int = 0
    private var iconColor: Int = 0
    private var backgroundColor: Int = 0
    private var toolbarTitleColor: Int = 0
    /**
     * Keeps this localized default unless the intent carries a category row, whose title then
     * replaces it.
     */
    private var headerTitle: String = Constants.localizedString.mHadith
    private var headerSubTitle: String = ""
    /**
     * The raw JSON is kept unparsed and handed to the adapter as is, and stays empty when the
     * extra is absent.
     */
    private var jsonCategoryRow: String = ""
    private var bookId: String = ""
    private var categoryId: String = ""

    private val colorUtils by lazy { ColorUtils() }
    /**
     * The !! throws if initColorModel returns null, so a missing colour model crashes the first
     * access.
     */
    private val colorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)

        // Must run before initActionBar and webApi, because both read headerTitle, headerSubTitle,
        // bookId and categoryId, which this call fills in.
        setArguments()
        // Reading the lazy properties forces their initialization at this point in onCreate rather
        // than at first use inside a later call.
        @Suppress("UNUSED_EXPRESSION")
        colorUtils
        @Suppress("UNUSED_EXPRESSION")
        colorModel
        initActionBar()
        webApi()
        loadTheme()
        com.dorrovia.utils.ads.BannerAdUtils.showBannerAd(this, view)
    }


    /**
     * Reads each extra only if its key is present, so bookId, categoryId and the header fields
     * keep their defaults when an extra is missing.
     */
    private fun setArguments() {
        intent.extras?.let { args ->
            if (args.containsKey("topic_book_row")) {
                // The !! throws if the key exists but maps to null, and Gson throws on malformed
                // JSON.
                val rowJson = args.getString("topic_book_row")!!
                bookId = Gson().fromJson(rowJson, com.melvolio.hadith_module.topicwise.books.model.Row::class.java).id.toString()
            }
            if (args.containsKey("topic_category_row")) {
                jsonCategoryRow = args.getString("topic_category_row")!!
                val categoryRow = Gson().fromJson(jsonCategoryRow, Row::class.java)
                categoryId = categoryRow.id.toString()
                headerTitle = categoryRow.title
                Log.d("HADITH_SUBCATEGORY", "categoryRow -> title: ${categoryRow.title}, categoryId: $categoryId")
                // For a total of 25, the localized number is followed by the Bengali or the
                // English suffix, chosen by showBanglaHadith.
                if (categoryRow.totalHadith.toString().isNotEmpty()) {
                    val totalHadith = Utils.getLocalizedNumber(categoryRow.totalHadith.toString())
                    headerSubTitle = if (showBanglaHadith) "$totalHadith টি হাদীস" else "$totalHadith hadiths"
                }
            }
        }
    }

    private fun initActionBar() {
        with(binding.appBar) {
            // Installing the toolbar as the support action bar is what makes supportActionBar
            // non-null in the block below.
            setSupportActionBar(appBar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                // The plain chevron set just above is only the fallback and is replaced when the
                // themed arrow is non-null.
                val arrow = drawableUtils.getToolbarLeftArrow(this@HadithSubCategoryListActivity, colorModel)
                if (arrow != null) setHomeAsUpIndicator(arrow)
            }
            tvTitle.text = headerTitle
            tvTitle.maxLines = 2
            // The subtitle view is made visible only for a non-blank subtitle; otherwise it keeps
            // the layout's own visibility.
            if (headerSubTitle.isNotBlank()) {
                tvSubTitle.text = headerSubTitle
                tvSubTitle.visibility = View.VISIBLE
            }
            appBar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }


    private fun webApi() {


        webInterface = NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            WebRequest::class.java,
            "https://api.hadith-service.example/hadith/api/v2/"
        )

        Log.d("HADITH", "bookId: $bookId, categoryId: $categoryId")


        // The factory is bound to bookId, while categoryId is passed per query below, so this
        // ViewModel instance is tied to one book.
        val viewModelFactory: ViewModelProvider.Factory =
            ViewModelFactory(this, webInterface, bookId)

        viewModel = ViewModelProvider(this, viewModelFactory)[AllViewModel::class.java]
        mainListAdapter = HadithSubCategoryListAdapterPaging(
            this,
            jsonCategoryRow,
            colorModel,
            drawableUtils
        )
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // withLoadStateFooter appends a footer row driven by the adapter's load states, and
            // the retry reference lets that footer re-request a failed page.
            adapter = mainListAdapter.withLoadStateFooter(
                FooterView(this@HadithSubCategoryListActivity, mainListAdapter::retry)
            )
        }
        // collectLatest cancels an in-progress submitData when a newer PagingData is emitted.
        lifecycleScope.launch {
            viewModel.hadithTopicSubCategoryListData(
                categoryId
            ).collectLatest { pagingData ->
                mainListAdapter.submitData(pagingData)
                Log.e("llll", "Cl")
            }
        }
        lifecycleScope.launch {
            // A loading refresh shows the spinner. A finished source refresh with the end of
            // pagination reached hides it, and shows the empty message when there are no items,
            // for example when the category returns zero rows. Every other state, including
            // errors, only hides the spinner.
            mainListAdapter.loadStateFlow.collectLatest { loadState ->
                if (loadState.refresh is LoadState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached
                ) {
                    if (mainListAdapter.itemCount < 1) {
                        binding.progressBar.visibility = View.GONE
                        notFoundTextVisible()
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                }

            }
        }

    }

    /**
     * Hides both the list and the spinner, and nothing in this class makes the RecyclerView
     * visible again afterwards.
     */
    internal fun notFoundTextVisible() {
        binding.apply {
            tvNotFound.setText(Constants.localizedString.noHadithFound)
            tvNotFound.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)

        // Passes null for both colours to StatusNavigation.
        statusNavigation.setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, colorModel, colorUtils)

        backgroundColor = colorModel.backgroundColorInt
        navbarColor = colorModel.backgroundColorInt

        val appBarColor = colorModel.toolbarColorInt
        val toolbarSubTitleColor = colorModel.toolbarSubTitleColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        val bodyBackgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(appBarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvSubTitle.setTextColor(toolbarSubTitleColor)
        binding.rootLayout.setBackgroundColor(bodyBackgroundColor)

        // MULTIPLY mode tints the indeterminate spinner drawable with iconColor.
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
        binding.tvNotFound.setTextColor(ColorStateList.valueOf(textColor))
    }

    /**
     * Starts the given activity class and copies the bundle into the intent's extras only when the
     * bundle is non-null.
     */
    fun navigateTo(
        className: Class<*>,
        bundle: Bundle?,
    ) {
        Intent(this, className).let {
            if (bundle != null) {
                it.putExtras(bundle)
            }
            startActivity(it)
        }
    }
}
