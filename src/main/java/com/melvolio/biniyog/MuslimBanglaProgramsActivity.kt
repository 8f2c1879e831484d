/*
 * Shows a themed screen with a toolbar and a list of expandable FAQ entries from
 * getBiniyogFaqsFromOnline, plus an advertisement. onCreate runs a fixed sequence: init copies
 * colors from a lazily built ColorModel into fields, initActionBar sets up the toolbar, loadTheme
 * applies the colors, and setFaqRecyclerView attaches the adapter. The KEY_WILL_EXPAND_ZAKAT
 * intent extra is handed to the adapter parameters. Both system back and the toolbar home button
 * lead to finish().
 */
package com.melvolio.biniyog

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityMuslimBanglaProgramsBinding
import com.melvolio.info.ExpandedFaqAdapter
import com.melvolio.info.ExpandedFaqParams
import com.utils.getBiniyogFaqsFromOnline
import com.utils.listeners.ItemClickListener

class MuslimBanglaProgramsActivity : AppCompatActivityLib() {

    companion object {
        /**
         * Name of the boolean intent extra that willExpandZakat reads.
         */
        const val KEY_WILL_EXPAND_ZAKAT = "key_will_expand_zakat"
    }

    private val binding by lazy { ActivityMuslimBanglaProgramsBinding.inflate(layoutInflater) }
    private lateinit var activity: AppCompatActivity
    private lateinit var context: Context

    // utils
    private val colorUtils by lazy { ColorUtils() }
    private val utils by lazy { Utils() }
    private val drawableUtils by lazy { DrawableUtils() }

    // colors
    private var backgroundColor: Int? = null
    private var backgroundColorSelected: Int? = null
    private var toolbarColor: Int? = null
    private var navigationColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var textColorLight: Int? = null
    private var textColor: Int? = null
    private var textColorBold: Int? = null
    private var colorfulTitleColor: Int? = null
    private var colorfulTitleColorBold: Int? = null
    /**
     * The result of initColorModel is force-unwrapped, so a null there throws on first access,
     * which init triggers.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }

    private var appTitle = "পরিচিতি ও কার্যক্রম"
    /**
     * Both a null intent and a missing extra give false. Being lazy, it is read once, when
     * setFaqRecyclerView builds the adapter parameters.
     */
    private val willExpandZakat by lazy { intent?.getBooleanExtra(KEY_WILL_EXPAND_ZAKAT, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // init must run first: it sets the lateinit activity used by initActionBar, and it fills
        // the color fields that loadTheme force-unwraps, so reordering would throw.
        init()
        initActionBar(binding)
        loadTheme(binding)
        setFaqRecyclerView(binding)
        com.utils.Utils.loadAdvertisement(this)
        // The callback takes over back handling, so a back press calls afterBackPressed and ends
        // the activity.
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    private fun init() {
        context = this
        activity = this
        // The bare access forces the lazy ColorModel to be built here, before any field reads it.
        colorModel
        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        navigationColor = colorModel.navigationColorInt
        backgroundColor = colorModel.backgroundColorInt
        backgroundColorSelected = colorModel.backgroundColorSelectedInt
        textColorLight = colorModel.backgroundTitleColorLightInt
        textColor = colorModel.backgroundTitleColorInt
        textColorBold = colorModel.backgroundTitleColorBoldInt
        colorfulTitleColor = colorModel.backgroundColorfulTitleColorInt
        colorfulTitleColorBold = colorModel.backgroundColorfulTitleColorBoldInt
    }

    private fun initActionBar(binding: ActivityMuslimBanglaProgramsBinding) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            // The default chevron is set first and is replaced only when getToolbarLeftArrow
            // returns a non-null drawable.
            it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { drawable ->
                it.setHomeAsUpIndicator(drawable)
            }
        }
        binding.tvTitle.text = appTitle
    }

    private fun loadTheme(binding: ActivityMuslimBanglaProgramsBinding) {
        // status navigation
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        activity.fixContentOverlappingIssue(colorModel, colorUtils)

        // colors
        binding.toolbar.setBackgroundColor(toolbarColor!!)
        binding.tvTitle.setTextColor(toolbarTitleColor!!)
        binding.rootLayout.setBackgroundColor(backgroundColor!!)
    }

    private fun setFaqRecyclerView(binding: ActivityMuslimBanglaProgramsBinding) {
        val rvFaqs = binding.rvFaqs
        val faqs = getBiniyogFaqsFromOnline(this)
        // The listener has an empty body, so item clicks trigger no extra action from this
        // activity.
        val onFaqItemClickListener = ItemClickListener { }

        val builder = ExpandedFaqParams(
            activity,
            faqs,
            colorModel,
            drawableUtils,
            willExpandZakat,
            onFaqItemClickListener
        )
        rvFaqs.adapter = ExpandedFaqAdapter(builder)
    }

    private fun afterBackPressed() {
        finish()
    }

    fun showToast(message: String) {
        utils.showToast(activity, message)
    }

    fun showToast(msg: String, gravity: Int, yOffset: Int) {
        utils.showToast(activity, msg, gravity, 0, yOffset)
    }

    override fun onDestroy() {
        // Hides the soft keyboard before the activity is torn down by super.onDestroy.
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }

    /**
     * The answer comes only from the background color, as judged by colorUtils.willBeLight.
     */
    fun isLightTheme(): Boolean {
        val color = colorModel.backgroundColorInt
        return colorUtils.willBeLight(color)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow uses the same finish path as the back callback, and returning true
        // marks the event as handled.
        if (item.itemId == android.R.id.home) {
            afterBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
