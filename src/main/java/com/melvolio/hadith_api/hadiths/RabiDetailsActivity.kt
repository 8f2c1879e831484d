/*
 * Shows one Rabi record received as a serializable intent extra: it renders that object at once,
 * then fetches the same record by id through a cached request and renders again with whatever data
 * comes back. onCreate fixes the order: read the extra into rabiObj, build the toolbar from it,
 * apply theme colours, text scales and the collapse toggles, then fill the fields. rabiObj is set
 * once and read by the toolbar and loading code, while setupUI writes into the views held by the
 * single lazily inflated binding.
 */
package com.melvolio.hadith_api.hadiths

import android.os.Bundle
import android.util.Log
import android.view.View
import com.lorsano.AppCompatActivityOrientation
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.core_module.isAPI33
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityRabiBinding
import com.melvolio.hadith_api.hadiths.adapters.item_view.setTextSize
import com.melvolio.hadith_api.hadiths.model.Rabi
import com.melvolio.hadith_api.hadiths.model.RabiData
import com.melvolio.question.helper.setupFastScrollScrollView
import com.utils.Utils
import com.utils.helpers.getRetrofitResponseCachedKt

class RabiDetailsActivity : AppCompatActivityOrientation() {

    private val binding by lazy { ActivityRabiBinding.inflate(layoutInflater) }

    private val colorUtils by lazy { ColorUtils() }

    private val drawableUtils by lazy { DrawableUtils() }

    /**
     * Nullable: loadThemeAndText skips all colouring, text scaling and toggle setup when this is
     * null.
     */
    private val colorModel by lazy { colorUtils.initColorModel(this) }

    /**
     * Stays null when the extra is missing. In that case the toolbar title is empty and
     * loadDetails neither renders nor fetches anything.
     */
    private var rabiObj: Rabi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before initActionBar and loadDetails, because both read rabiObj.
        loadIntentValue()
        Log.d("DREG_RABI", "rabi: $rabiObj")
        Log.d("DREG_RABI", "rabi title: ${rabiObj?.title}")
        Log.d("DREG_RABI", "rabi title_ar: ${rabiObj?.title_ar}")
        initActionBar()
        loadThemeAndText()
        loadDetails()

        Utils.showBannerAd(this, binding.root)
    }

    private fun loadIntentValue() {
        intent?.extras?.let {
            if (it.containsKey("KEY_RABI")) {
                // The typed getSerializable overload exists only from API 33, so older devices use
                // the untyped call with a cast.
                rabiObj = if (isAPI33()) {
                    it.getSerializable("KEY_RABI", Rabi::class.java)
                } else {
                    it.getSerializable("KEY_RABI") as Rabi?
                }
            }
        }
    }

    private fun initActionBar() {
        binding.appBar.apply {
            setSupportActionBar(appBar)
            supportActionBar?.run {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                drawableUtils.getToolbarLeftArrow(this@RabiDetailsActivity, colorModel!!)?.let {
                    setHomeAsUpIndicator(it)
                }
            }
            appBar.setNavigationOnClickListener {
                finish()
            }
            // The title comes only from the object passed in; setupUI never touches tvTitle, so
            // the fetched record does not change it.
            tvTitle.text = rabiObj?.title
        }
    }

    private fun loadThemeAndText() {
        StatusNavigation(this).setStatusNavigationColor(null, null)

        binding.apply {
            colorModel?.let { colorModel ->
                appBar.apply {
                    this.appBar.setBackgroundColor(colorModel.toolbarColorInt)
                    tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
                }

                root.setBackgroundColor(colorModel.backgroundColorInt)

                scrollView.setupFastScrollScrollView(this@RabiDetailsActivity)

                tvTitleAr.setTextColor(colorModel.backgroundTitleColorInt)
                tvDeathYear.setTextColor(colorModel.backgroundTitleColorInt)
                tvTabka.setTextColor(colorModel.backgroundTitleColorInt)

                tvBiographyArTitle.setTextColor(colorModel.backgroundTitleColorInt)
                tvBiographyAr.setTextColor(colorModel.backgroundTitleColorInt)
                tvBiographyArMore.setTextColor(colorModel.backgroundColorfulTitleColorInt)

                tvBiographyBnTitle.setTextColor(colorModel.backgroundTitleColorInt)
                tvBiographyBn.setTextColor(colorModel.backgroundTitleColorInt)
                tvBiographyBnMore.setTextColor(colorModel.backgroundColorfulTitleColorInt)

                setTextSize(arrayListOf(
                    Pair(binding.tvTitleAr, 1.27777778f),
                    Pair(binding.tvDeathYear, 1.11111f),
                    Pair(binding.tvTabka, 1.11111f),
                    Pair(binding.tvBiographyArTitle, 1.16666666f),
                    Pair(binding.tvBiographyAr, 1.11111f),
                    Pair(binding.tvBiographyArMore, 1.11111f),
                    Pair(binding.tvBiographyBnTitle, 1.16666666f),
                    Pair(binding.tvBiographyBn, 1.11111f),
                    Pair(binding.tvBiographyBnMore, 1.11111f),
                ))

                // The flag is a local captured by both the lambda and the click listener, so each
                // tap flips it and reapplies it. It starts false, so the biography begins clamped
                // to two lines with its "more" view shown; the first tap expands it and the second
                // collapses it again.
                var isVisibleBiographyAr = false
                val setArVisibility = { setArVisibility(this@apply, isVisibleBiographyAr) }
                setArVisibility()
                layoutBiographyAr.setOnClickListener {
                    isVisibleBiographyAr = !isVisibleBiographyAr
                    setArVisibility()
                }

                var isVisibleBiographyBn = false
                val setBnVisibility = { setBnVisibility(this@apply, isVisibleBiographyBn) }
                setBnVisibility()
                layoutBiographyBn.setOnClickListener {
                    isVisibleBiographyBn = !isVisibleBiographyBn
                    setBnVisibility()
                }
            }
        }
    }

    /**
     * True expands the Arabic biography to unlimited lines and hides its "more" view; false clamps
     * it to two lines and shows that view.
     */
    private fun setArVisibility(binding: ActivityRabiBinding, isVisibleBiographyAr: Boolean) {
        binding.run {
            if (isVisibleBiographyAr) {
                tvBiographyArMore.visibility = View.GONE
                tvBiographyAr.maxLines = Int.MAX_VALUE
            } else {
                tvBiographyArMore.visibility = View.VISIBLE
                tvBiographyAr.maxLines = 2
            }
        }
    }

    /**
     * Same rule as setArVisibility, applied to the second biography block.
     */
    private fun setBnVisibility(binding: ActivityRabiBinding, isVisibleBiographyBn: Boolean) {
        binding.run {
            if (isVisibleBiographyBn) {
                tvBiographyBnMore.visibility = View.GONE
                tvBiographyBn.maxLines = Int.MAX_VALUE
            } else {
                tvBiographyBnMore.visibility = View.VISIBLE
                tvBiographyBn.maxLines = 2
            }
        }
    }

    /**
     * The first render uses the intent object so the screen is filled before the network answers.
     * The second render happens only if the response's data field parses to a non-null Rabi;
     * otherwise the first render stays as it is.
     */
    private fun loadDetails() {
        rabiObj?.let {
            setupUI(rabi = it)
        }
        
        rabiObj?.let {
            // The id is appended directly to the base path. A null id would produce the literal
            // text "null" in the URL.
            getRetrofitResponseCachedKt("https://api.sample-vendor.example/hadith/api/v2/rabi/" + it.id, { response ->
                Log.d("DREG_RABI", "rabi response: $response")
                Gson().fromJson(response, RabiData::class.java).data?.let {
                    setupUI(rabi = it)
                }
            })
        }
    }

    /**
     * Every optional field follows one rule: it is shown only when non-blank and set to GONE
     * otherwise. Because of this, a second call also hides views that the first call showed. For
     * example, death_year "256" is localized and inserted into the R.string.death format. A blank
     * description or note hides its whole layout, including the heading and the "more" toggle.
     */
    private fun setupUI(rabi: Rabi) {
        binding.run {
            Log.d("DREG_RABI_2", "rabi: $rabi")
            Log.d("DREG_RABI_2", "rabi title: ${rabi.title}")
            Log.d("DREG_RABI_2", "rabi title_ar: ${rabi.title_ar}")
            Log.d("DREG_RABI_2", "rabi position: ${rabi.position}")
            if (rabi.title_ar.isNullOrBlank().not()) {
                tvTitleAr.text = rabi.title_ar
                tvTitleAr.visibility = View.VISIBLE
            } else {
                tvTitleAr.visibility = View.GONE
            }
            if (rabi.death_year.isNullOrBlank().not()) {
                tvDeathYear.text = String.format(resources.getString(R.string.death), Utils.getLocalizedNumber(rabi.death_year))
                tvDeathYear.visibility = View.VISIBLE
            } else {
                tvDeathYear.visibility = View.GONE
            }
            if (rabi.position.isNullOrBlank().not()) {
                tvTabka.text = String.format(resources.getString(R.string.tabka), rabi.position)
                tvTabka.visibility = View.VISIBLE
            } else {
                tvTabka.visibility = View.GONE
            }
            if (rabi.description.isNullOrBlank().not()) {
                tvBiographyAr.text = rabi.description
                layoutBiographyAr.visibility = View.VISIBLE
            } else {
                layoutBiographyAr.visibility = View.GONE
            }
            if (rabi.note.isNullOrBlank().not()) {
                tvBiographyBn.text = rabi.note
                layoutBiographyBn.visibility = View.VISIBLE
            } else {
                layoutBiographyBn.visibility = View.GONE
            }
        }
    }

}
