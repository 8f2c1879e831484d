/*
 * Shows one Rabi record passed in the launching intent, first from that extra and then again from
 * data fetched over the network for the same id. onCreate runs the steps in a fixed order: read
 * the extra, set up the action bar, apply theme colours, sizes and click handlers, then fill the
 * details. setupUI writes each field or hides its row, and expandWhenSingleAvailable decides which
 * biography body starts open. The Arabic, Bangla and note sections each toggle on a tap of their
 * title, using flags held by their listeners. Tapping the described-hadiths link opens
 * HadithListActivity with the same record.
 */
package com.melvolio.hadith_module.rabi

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation
import com.dorrovia.utils.setupFastScrollScrollView
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.increaseDecrease
import com.melvolio.core_module.isAPI33
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.visibility
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.api.getRetrofitResponseCachedKt
import com.melvolio.hadith_module.databinding.ActivityHadithRabiBinding
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.adapters.item_view.setTextSize
import com.melvolio.hadith_module.hadiths.model.Rabi
import com.melvolio.hadith_module.hadiths.model.RabiData

class RabiDetailsActivity : AppCompatActivityOrientation() {
    private val activity by lazy { this }

    private val binding by lazy { ActivityHadithRabiBinding.inflate(layoutInflater) }

    private var rabiObj: Rabi? = null

    private val colorUtils by lazy { ColorUtils() }
    private val drawableUtils by lazy { DrawableUtils() }
    /**
     * The !! makes the first access throw if initColorModel returns null, and every theming and
     * drawable call below reads this.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parentLayout = binding.root
        setContentView(parentLayout)

        // This must run before initActionBar and loadDetails, because both read rabiObj.
        loadIntentValue()
        Log.d("RABI", "rabi: ${rabiObj}")
        Log.d("RABI", "rabi title: ${rabiObj?.title}")
        Log.d("RABI", "rabi title_ar: ${rabiObj?.title_ar}")

        initActionBar()
        loadThemeAndText()
        loadDetails()
        setJustificationMode(
            binding.tvTitleAr,
            binding.tvDeathYear,
            binding.tvTabka,
            binding.tvRabiDescribedHadiths,

            binding.tvBiographyArTitle,
            binding.tvBiographyAr,
            binding.tvBiographyBnTitle,
            binding.tvBiographyBn,
            binding.tvBiographyNoteTitle,
            binding.tvBiographyNote
        )
        // Runs last, after setContentView has attached parentLayout, which is the view passed in
        // here.
        BannerAdUtils.showBannerAd(activity, parentLayout)
    }

    /**
     * Leaves rabiObj null when there are no extras or no "KEY_RABI" entry. The title then stays
     * empty, loadDetails does nothing and the link tap is ignored.
     */
    private fun loadIntentValue() {
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("KEY_RABI")) {
                // The typed getSerializable overload exists only from API 33. Older versions use
                // the untyped call with a cast.
                rabiObj = if (isAPI33()) {
                    bundle.getSerializable("KEY_RABI", Rabi::class.java)
                } else {
                    bundle.getSerializable("KEY_RABI") as Rabi?
                }
            }
        }
    }

    private fun initActionBar() {
        val appBar = binding.appBar
        setSupportActionBar(appBar.appBar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { drawable ->
                actionBar.setHomeAsUpIndicator(drawable)
            }
        }
        // The up arrow closes this screen rather than navigating to a parent activity.
        appBar.appBar.setNavigationOnClickListener { finish() }

        val tvTitle: TextView = appBar.tvTitle

        tvTitle.text = rabiObj?.title
    }

    private fun loadThemeAndText() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(colorModel, colorUtils)

        val appBar = binding.appBar
        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)

        binding.root.setBackgroundColor(colorModel.backgroundColorInt)

        val scrollView = binding.scrollView
        scrollView.setupFastScrollScrollView(activity)

        binding.tvTitleAr.setTextColor(colorModel.backgroundTitleColorInt)

        binding.tvDeathYear.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvTabka.setTextColor(colorModel.backgroundTitleColorInt)

        val tvRabiDescribedHadiths = binding.tvRabiDescribedHadiths
        tvRabiDescribedHadiths.setTextColor(
            drawableUtils.getPressedColorSelector(
                colorModel.backgroundColorfulTitleColorBoldInt, colorModel.backgroundHighlightedTitleColorInt
            )
        )
        // Underlining is set on the paint, so it applies to whatever text setupUI writes later.
        tvRabiDescribedHadiths.paint.isUnderlineText = true

        binding.tvBiographyArTitle.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvBiographyAr.setTextColor(
            colorModel.backgroundTitleColorInt
        )
        binding.tvBiographyBnTitle.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvBiographyBn.setTextColor(
            colorModel.backgroundTitleColorInt
        )
        binding.tvBiographyNoteTitle.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvBiographyNote.setTextColor(
            colorModel.backgroundTitleColorInt
        )

        binding.tvBiographyBnTitle.background = getExpColBg()
        binding.tvBiographyArTitle.background = getExpColBg()
        binding.tvBiographyNoteTitle.background = getExpColBg()


        // Each view is paired with a size factor for setTextSize. tvTitleAr and tvBiographyAr use
        // fixed factors, while every other factor is multiplied by increaseDecrease.
        val views: ArrayList<Pair<AppCompatTextView, Float>> = arrayListOf(
            binding.tvTitleAr to 1.2777778f,
            binding.tvDeathYear to increaseDecrease * 1.11111f,
            binding.tvTabka to increaseDecrease * 1.11111f,
            binding.tvRabiDescribedHadiths to increaseDecrease * 1.11111f,

            binding.tvBiographyArTitle to increaseDecrease * 1.1666666f,
            binding.tvBiographyAr to 1.11111f,
            binding.tvBiographyBnTitle to increaseDecrease * 1.1666666f,
            binding.tvBiographyBn to increaseDecrease * 1.11111f,
            binding.tvBiographyNoteTitle to increaseDecrease * 1.1666666f,
            binding.tvBiographyNote to increaseDecrease * 1.11111f,
        )

        views.setTextSize()


        binding.tvRabiDescribedHadiths.setOnClickListener {
            // Only proceeds when the record and its id are non-null. The whole record goes under
            // "KEY_RABI", and the boolean flag is set so HadithListActivity gets a value for that
            // key.
            rabiObj?.id?.toInt()?.let { rabiId ->
                val bundle = Bundle()
                val totalHadith = rabiObj?.total_hadith ?: 0
                val rabiId = rabiObj?.id
                val rabiName = rabiObj?.title
                Log.d("RABI", "rabiId: $rabiId, rabiName: $rabiName, totalHadith: $totalHadith")
                bundle.putSerializable("KEY_RABI", rabiObj)
                bundle.putBoolean("will_show_hadith_list_as_details", true)

                val intent = Intent(activity, HadithListActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        // Each flag is a local captured by its click listener, so it persists between taps. Only
        // that listener and this initial call change it. setupUI and expandWhenSingleAvailable
        // change body visibility without touching these flags.
        var isArVisible = false
        // Collapses the body and writes the "+" title before any data arrives.
        binding.setArVisibility(isArVisible)
        binding.tvBiographyArTitle.setOnClickListener {
            isArVisible = !isArVisible
            binding.setArVisibility(isArVisible)
        }

        var isBnVisible = false
        binding.setBnVisibility(isBnVisible)
        binding.tvBiographyBnTitle.setOnClickListener {
            isBnVisible = !isBnVisible
            binding.setBnVisibility(isBnVisible)
        }

        var isNoteVisible = false
        binding.setNoteVisibility(isNoteVisible)
        binding.tvBiographyNoteTitle.setOnClickListener {
            isNoteVisible = !isNoteVisible
            binding.setNoteVisibility(isNoteVisible)
        }
    }

    /**
     * Called once for each of the three section titles, so each title gets its own call's
     * drawable.
     */
    private fun getExpColBg(): Drawable {
        return drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundHighlightedTitleColorInt
        )
    }

    /**
     * Pairs body visibility with the title sign. For example, true shows tvBiographyAr and sets
     * the title to "-" followed by spaces and the biography_ar string.
     */
    private fun ActivityHadithRabiBinding.setArVisibility(isVisible: Boolean) {
        tvBiographyAr.visibility(isVisible)
        tvBiographyArTitle.text = getExpColText(isVisible, R.string.biography_ar)
    }

    private fun ActivityHadithRabiBinding.setBnVisibility(isVisible: Boolean) {
        tvBiographyBn.visibility(isVisible)
        tvBiographyBnTitle.text = getExpColText(isVisible, R.string.biography_bn)
    }

    private fun ActivityHadithRabiBinding.setNoteVisibility(isVisible: Boolean) {
        tvBiographyNote.visibility(isVisible)
        tvBiographyNoteTitle.text = getExpColText(isVisible, R.string.note)
    }

    /**
     * Builds the sign, three spaces, then the title. For false the result is "+", three spaces,
     * then the title. For true the sign already ends in a space, so four spaces come before the
     * title.
     */
    private fun getExpColText(isVisible: Boolean, titleResId: Int): String {
        val sign = if (isVisible) "- " else "+"
        val gap = "   "
        val title = resources.getString(titleResId)
        return "$sign$gap$title"
    }



    /**
     * setupUI can run twice. It runs first at once with the intent's record, then inside the
     * callback if the fetched JSON has non-null data. If data is null, the intent version stays on
     * screen.
     */
    private fun loadDetails(){
        rabiObj?.let {
            setupUI(it)
        }

        rabiObj?.let {
            // The URL is built from the intent record's id, so the request always refers to the
            // record that opened the screen.
            val url = "https://api.sample-host.example/hadith/api/v2/rabi/${it.id}"
            getRetrofitResponseCachedKt(url, {
                Log.d("RABI", "rabi response: $it")
                // Gson throws on malformed JSON. A well-formed body without a data field yields
                // null, which skips the second setupUI.
                val parsedResponse = Gson().fromJson(it, RabiData::class.java)
                parsedResponse.data?.let { rabi ->
                    setupUI(rabi)
                }
            })
        }
    }



    /**
     * Each field that is null or blank hides its whole row or section container. Otherwise its
     * text is written and the container is made visible, so a later call can bring back a section
     * an earlier call hid.
     */
    private fun setupUI(rabi: Rabi) {
        val binding = binding
        Log.d("RABI_2", "rabi: $rabi")
        Log.d("RABI_2", "rabi title: ${rabi.title}")
        Log.d("RABI_2", "rabi title_ar: ${rabi.title_ar}")
        Log.d("RABI_2", "rabi position: ${rabi.position}")

        // Setup title Ar
        if (rabi.title_ar.isNullOrBlank()) {
            binding.tvTitleAr.visibility = GONE
        } else {
            binding.tvTitleAr.text = rabi.title_ar
            binding.tvTitleAr.visibility = VISIBLE
        }

        // Setup death year
        if (rabi.death_year.isNullOrBlank()) {
            binding.tvDeathYear.visibility = GONE
        } else {
            // The R.string.death template receives the death year after Utils.getLocalizedNumber.
            // For example, "256" is passed through that call before formatting.
            binding.tvDeathYear.text = String.format(resources.getString(R.string.death), Utils.getLocalizedNumber(rabi.death_year))
            binding.tvDeathYear.visibility = VISIBLE
        }

        // Setup tabka
        if (rabi.position.isNullOrBlank()) {
            binding.tvTabka.visibility = GONE
        } else {
            // The position value is inserted into R.string.tabka as is, without number
            // localisation.
            binding.tvTabka.text = String.format(resources.getString(R.string.tabka), rabi.position)
            binding.tvTabka.visibility = VISIBLE
        }

        // Setup biography ar
        if (rabi.description.isNullOrBlank()) {
            binding.layoutBiographyAr.visibility = GONE
        } else {
            binding.tvBiographyAr.text = rabi.description
            binding.layoutBiographyAr.visibility = VISIBLE
        }

        // Setup bangla biography & note
        if (rabi.description_bn.isNullOrBlank()) {
            binding.layoutBiographyBn.visibility = GONE
        } else {
            binding.tvBiographyBn.text = rabi.description_bn
            binding.layoutBiographyBn.visibility = VISIBLE
        }

        if (rabi.note.isNullOrBlank()) {
            binding.layoutBiographyNote.visibility = GONE
        } else {
            binding.tvBiographyNote.text = rabi.note
            binding.layoutBiographyNote.visibility = VISIBLE
        }

        if (rabi.note.isNullOrBlank()) {
            binding.layoutBiographyNote.visibility = GONE
        } else {
            binding.tvBiographyNote.text = rabi.note
            binding.layoutBiographyNote.visibility = VISIBLE
        }

        // Must run after the section containers' visibility is set above, because it decides using
        // layout visibility.
        binding.expandWhenSingleAvailable()
    }

    /**
     * Groups one collapsible section's container, tappable title and body. Only the body's
     * visibility is changed when expanding.
     */
    data class ViewForExpand(
        val layoutBiography: ViewGroup,
        val tvBiographyTitle: TextView,
        val tvBiography: TextView
    )

    // Collapses all sections, then expands the only visible one if exactly one is shown
    private fun ActivityHadithRabiBinding.expandWhenSingleAvailable() {
        val expandables = arrayListOf(
            ViewForExpand(
                layoutBiographyAr,
                tvBiographyArTitle,
                tvBiographyAr
            ),
            ViewForExpand(
                layoutBiographyBn,
                tvBiographyBnTitle,
                tvBiographyBn
            ),
            ViewForExpand(
                layoutBiographyNote,
                tvBiographyNoteTitle,
                tvBiographyNote
            )
        )

        /**
         * For example, if only the Bangla container is visible, counter is 1 and item is that
         * section, so its body opens. If the Arabic and note containers are both visible, counter
         * is 2 and every body stays collapsed. With none visible, nothing opens.
         */
        var counter = 0
        var item: ViewForExpand? = null

        for (item_ in expandables) {
            // Counts sections by their container, not their body. Bodies may already be hidden by
            // the collapsed state set in loadThemeAndText.
            if (item_.layoutBiography.visibility == VISIBLE) {
                counter ++
                item = item_
            }
        }

        Log.d("RABI_COUNTER", "counter: $counter")

        /**
         * Every body is hidden first, so any section opened by an earlier setupUI call is closed
         * again before the count decides.
         */
        expandables.forEach { i ->
            i.tvBiography.visibility(false)
        }

        if (counter == 1) {
            item?.let {
                it.tvBiography.visibility(true)
            }
        }
    }
}
