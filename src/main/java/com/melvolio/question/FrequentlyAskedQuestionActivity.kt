/*
 * Shows a themed screen with frequently asked questions. onCreate inflates the view binding, then
 * init caches the activity and theme colors from a lazily built ColorModel, initActionBar sets up
 * the toolbar with a back arrow and the localized title, and loadTheme applies status bar, toolbar
 * and background colors. The order matters: initActionBar and loadTheme read the activity and
 * colors set by init, and loadTheme colors the toolbar that initActionBar assigns. The recycler
 * view then gets its adapter with the same color model, and the screen loads ads and shows a
 * banner.
 */
package com.melvolio.question

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.melvolio.R
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityFrequentlyAskedQuestionBinding
import com.melvolio.question.helper.setupFrequentlyAskQuestionAdapter
import com.utils.Utils

class FrequentlyAskedQuestionActivity : AppCompatActivityLib() {

    /**
     * Lazily inflated on first access, which is the setContentView call in onCreate, so
     * binding.root becomes the content view before any view lookups.
     */
    private val binding by lazy { ActivityFrequentlyAskedQuestionBinding.inflate(layoutInflater) }

    /// Application Theme Color
    private lateinit var colorModel: ColorModel
    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var navigationColor: Int? = null
    private var backgroundColor: Int? = null
    private var backgroundColorSelected: Int? = null
    private var textColor: Int? = null
    private var textColorLight: Int? = null
    private var textColorBold: Int? = null
    private var colorfulTitleColor: Int? = null
    private var colorfulTitleColorBold: Int? = null

    private lateinit var toolbar: Toolbar
    private lateinit var activity: Activity
    private var context: Context? = null

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The JvmName keeps this function's JVM name from clashing with the getter generated for the
     * delegated colorUtils property.
     */
    @JvmName("themeColorUtils")
    private fun getColorUtils() = colorUtils

    /**
     * Builds the model only on the first call and reuses it afterwards; the !! throws if
     * initColorModel returns null, so the first caller (init) would crash the activity.
     */
    private fun getColorModel(): ColorModel {
        if (!::colorModel.isInitialized) {
            colorModel = getColorUtils().initColorModel(this)!!
        }
        return colorModel
    }

    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    @JvmName("themeDrawableUtils")
    private fun getDrawableUtils() = drawableUtils

    /**
     * Read once when the activity is constructed, so a language change takes effect only on a new
     * instance.
     */
    private var appTitle: String = Constants.localizedString.frequentlyAskQuestion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        initActionBar()
        loadTheme()

        val recyclerViewFrequentlyAskQuestion = binding.rvFrequentlyAskQuestion
       // Relies on init having already assigned activity, since reading the lateinit field earlier
       // would throw.
       recyclerViewFrequentlyAskQuestion.setupFrequentlyAskQuestionAdapter(
            activity=activity,
            colorModel = getColorModel()
       )
        Utils.loadAdvertisement(this)
        Utils.showBannerAd(this)
    }

    private fun init() {
        context = this
        activity = this

        // Calling these only forces the lazy ColorUtils and the cached ColorModel to exist before
        // the fields below are read.
        getColorUtils()
        getColorModel()

        toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        navigationColor = getColorModel().navigationColorInt
        backgroundColor = getColorModel().backgroundColorInt
        backgroundColorSelected = getColorModel().backgroundColorSelectedInt
        textColorLight = getColorModel().backgroundTitleColorLightInt
        textColor = getColorModel().backgroundTitleColorInt
        textColorBold = getColorModel().backgroundTitleColorBoldInt
        colorfulTitleColor = getColorModel().backgroundColorfulTitleColorInt
        colorfulTitleColorBold = getColorModel().backgroundColorfulTitleColorBoldInt

    }

    private fun initActionBar() {
        binding.appBar.let {
            toolbar = it.appBar
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(true)
                // The bundled chevron stays as the fallback and is replaced only when
                // getToolbarLeftArrow returns a non-null drawable.
                actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)//Set Default Icon
                getDrawableUtils().getToolbarLeftArrow(
                    activity,
                    getColorModel()
                )?.let { drawable ->
                    actionBar.setHomeAsUpIndicator(drawable)
                }
            }
            // The shared app bar layout includes a sync icon that this screen hides.
            it.ivSync.visibility = View.GONE
            it.tvTitle.text = appTitle
        }
    }

    private fun loadTheme() {
        StatusNavigation(activity)
            .setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(
            activity = activity,
            colorModel = getColorModel(),
            colorUtils = getColorUtils()
        )

        binding.let {
            // The !! operators assume init copied non-null values from the ColorModel; a null
            // color there throws here.
            toolbar.setBackgroundColor(toolbarColor!!)
            it.appBar.tvTitle.setTextColor(toolbarTitleColor!!)
            it.rootLayout.setBackgroundColor(backgroundColor!!)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow enabled in initActionBar arrives as android.R.id.home and is
                // handled as a back press, consuming the event.
                onBackPressed()
                true
            }

            else -> {
                // Any other menu item falls through to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
