/*
 * Shows a paged list of the hadith sections in one chapter, with a themed toolbar and a banner ad.
 * onCreate runs its steps in a fixed order: setArguments turns the intent extras into the book id,
 * chapter id and header text, and initActionBar and webApi then read those fields. webApi builds
 * the network service, the ViewModel and the paging adapter, then collects both the page data and
 * the load states. loadTheme colours the views, and the lazily cached ColorUtils, ColorModel and
 * DrawableUtils getters are shared by every step.
 */
package com.melvolio.hadith_module.ci_sections

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.databinding.FragmentHadithBinding
import com.melvolio.hadith_module.paging.FooterView
import com.melvolio.hadith_module.paging.network.WebRequest
import com.melvolio.hadith_module.paging.view_model.AllViewModel
import com.melvolio.hadith_module.paging.view_model.ViewModelFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class HadithSectionListActivity : AppCompatActivityLib() {

    private val activity: HadithSectionListActivity by lazy { this@HadithSectionListActivity }

    val binding: FragmentHadithBinding by lazy {
        FragmentHadithBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so it is first read inside setArguments, where it picks the language of the hadith
     * count subtitle.
     */
    private val showBanglaHadith: Boolean by lazy {
        getWillShowBanglaHadithKitab(activity)
    }

    /**
     * Both are lateinit and only assigned in webApi, so reading them before onCreate reaches that
     * call throws.
     */
    private lateinit var viewModel: AllViewModel
    private lateinit var webInterface: WebRequest

    lateinit var mainListAdapter: HadithSectionListAdapterPaging
    /**
     * These are null until the matching getter first builds them, and after that one instance is
     * reused.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    private var headerTitle: String = Constants.localizedString.mHadith
    private var headerSubTitle: String = ""

    /**
     * The raw chapter JSON is handed unchanged to the adapter; it stays empty when no chapter_row
     * extra was sent.
     */
    private var jsonChapterRow: String = ""
    /**
     * These stay empty strings when the extras are missing, and are passed to ViewModelFactory as
     * they are.
     */
    private var bookId: String = ""
    private var chapterId: String = ""

    /**
     * These are 0 until loadTheme copies them from the ColorModel.
     */
    private var backgroundColor = 0
    private var navbarColor = 0
    private var iconColor = 0
    private var textColor = 0
    private var toolbarTitleColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)
        // This must run before initActionBar and webApi, which read the header text and ids that
        // it sets.
        setArguments()
        getColorUtils()
        getColorModel()
        initActionBar()
        webApi()
        loadTheme()
        BannerAdUtils.showBannerAd(activity,view)
    }

    /**
     * Each key is optional, and a missing key keeps the field's default. A key that is present but
     * holds null throws at the !!, and bad JSON fails in Gson.
     */
    private fun setArguments() {
        if (intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.containsKey("book_row")) {
                val bookRowJson = bundle.getString("book_row")!!
                val bookRow = Gson().fromJson(bookRowJson, Row::class.java)
                bookId = bookRow.id.toString()
            }

            if (bundle.containsKey("chapter_row")) {
                jsonChapterRow = bundle.getString("chapter_row")!!
                val chapterRow = Gson().fromJson(jsonChapterRow, com.melvolio.hadith_module.chapters.model.Row::class.java)
                chapterId = chapterRow.id.toString()
                headerTitle = chapterRow.title
                Log.d("HADITH_SECTION", "chapterRow -> title: ${chapterRow.title}, book.title: ${chapterRow.book.title}, book.titleEn: ${chapterRow.book.titleEn}, book.englishTitle: ${chapterRow.book.englishTitle}")
                // With Bangla off and totalHadith 12, the subtitle becomes the localized number
                // for 12 followed by " hadiths". With Bangla on, the Bengali suffix is appended
                // instead.
                if (chapterRow.totalHadith != null && chapterRow.totalHadith.toString().isNotEmpty()) {
                    val totalHadithStr = if (showBanglaHadith) {
                        Utils.getLocalizedNumber(chapterRow.totalHadith!!) + " টি হাদীস"
                    } else {
                        Utils.getLocalizedNumber(chapterRow.totalHadith!!) + " hadiths"
                    }
                    headerSubTitle = totalHadithStr
                }
            }
        }
    }

    private fun initActionBar() {
        val nBinding = binding.appBar
        activity.setSupportActionBar(nBinding.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The plain chevron is set first, and it is replaced only when DrawableUtils returns a
            // themed arrow for the current ColorModel.
            setHomeAsUpIndicator(com.melvolio.hadith_module.R.drawable.ic_chevron_left)
            val leftArrowDrawable = getDrawableUtils().getToolbarLeftArrow(
                activity,
                getColorModel()
            )
            if (leftArrowDrawable != null) {
                setHomeAsUpIndicator(leftArrowDrawable)
            }
        }
        nBinding.tvTitle.text = headerTitle
        nBinding.tvTitle.maxLines = 2

        // The subtitle view is only made visible when there is text for it; otherwise it keeps the
        // visibility from the layout.
        if (headerSubTitle.isNotBlank()) {
            nBinding.tvSubTitle.text = headerSubTitle
            nBinding.tvSubTitle.visibility = View.VISIBLE
        }
        nBinding.appBar.setNavigationOnClickListener {
            activity.onBackPressed()
        }

        binding.tvNotFound.setTextColor(
            ColorStateList.valueOf(
                textColor
            )
        )
    }

    private fun webApi() {
        val retrofitWithCached = NetworkClient.getClientWithCacheWithoutAuth()
        webInterface = NetworkClient.createService(
            retrofitWithCached,
            WebRequest::class.java,
            "https://api.sample-host.example/hadith/api/v2/"
        )

        Log.d("HADITH", "bookId: $bookId, chapterId: $chapterId")

        // ViewModelProvider keeps the same AllViewModel across configuration changes, so the
        // factory and its ids are only used when it is first created.
        viewModel = ViewModelProvider(this, ViewModelFactory(
            this,
            webInterface,
            bookId,
            chapterId
        )
        )[AllViewModel::class.java]

        mainListAdapter = HadithSectionListAdapterPaging(
            activity,
            jsonChapterRow,
            getColorModel(),
            getDrawableUtils()
        )
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // withLoadStateFooter wraps the adapter so the footer follows the append load state,
            // and the footer's retry calls the adapter's retry.
            adapter = mainListAdapter.withLoadStateFooter(
                footer = FooterView(
                    retry = mainListAdapter::retry, activity = activity
                )
            )
        }

        // collectLatest cancels an unfinished submitData when newer PagingData arrives, and
        // lifecycleScope stops the collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.hadithSectionListData.collectLatest {
                mainListAdapter.submitData(it)
                Log.e("llll", "Cl")
            }
        }

        lifecycleScope.launch {
            // The spinner shows while a refresh is loading. Once the source refresh has finished
            // and append has hit the end with 0 items, the not-found message replaces the list. In
            // every other state, including errors, only the spinner is hidden.
            mainListAdapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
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
    }

    /**
     * This hides both the list and the spinner, so it leaves only the localized "no hadith found"
     * text on screen.
     */
    fun notFoundTextVisible() {
        binding.apply {
            tvNotFound.text = Constants.localizedString.noHadithFound
            tvNotFound.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * All colours come from the single cached ColorModel, and the same background int is stored as
     * both backgroundColor and navbarColor.
     */
    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt
        val toolbarColor = getColorModel().toolbarColorInt
        val toolbarSubTitleColor = getColorModel().toolbarSubTitleColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val bgColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvSubTitle.setTextColor(toolbarSubTitleColor)
        binding.rootLayout.setBackgroundColor(bgColor)
        // MULTIPLY mode tints the spinner drawable toward iconColor instead of replacing its
        // pixels.
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
        binding.tvNotFound.setTextColor(
            ColorStateList.valueOf(
                textColor
            )
        )
    }

    private fun getColorUtils(): ColorUtils {
        return colorUtils ?: ColorUtils().also { colorUtils = it }
    }

    private fun getColorModel(): ColorModel {
        // The !! throws if initColorModel returns null. A non-null result is cached, so later
        // calls reuse it.
        return colorModel ?: getColorUtils().initColorModel(activity)!!.also { colorModel = it }
    }

    private fun getDrawableUtils(): DrawableUtils {
        return drawableUtils ?: DrawableUtils().also { drawableUtils = it }
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    fun navigateTo(className: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, className)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

}
