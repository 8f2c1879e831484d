/*
 * Shows the detail pages for one Ramadan section, whose id arrives as the "id" intent extra,
 * defaulting to 0 when absent. onCreate inflates the binding, copies theme colors into fields,
 * sets up the toolbar, and then observes the DAO's LiveData for that id. Each emission builds a
 * pager adapter from the rows and styles the page indicator.
 */
package com.melvolio.ramadan

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.melvolio.R
import com.melvolio.adapter.ViewPagerAdapter
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityRamadanDetailsBinding
import com.melvolio.ramadan.database.RamadanDatabase

class RamadanDetailsActivity : AppCompatActivityLib() {
    private lateinit var binding: ActivityRamadanDetailsBinding

    private val colorUtils by lazy { ColorUtils() }
    /**
     * Evaluated on first use, which is inside loadTheme; the !! throws if initColorModel returns
     * null.
     */
    private val colorModel by lazy { colorUtils.initColorModel(context = this)!! }
    private val drawableUtils by lazy { DrawableUtils() }

    private var backgroundColor: Int = 0
    private var textColor: Int = 0
    private var iconColor: Int = 0

    private var toolbarColor: Int = 0
    private var toolbarTitleColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRamadanDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the observer is registered, because the adapter is built with textColor,
        // which stays 0 until loadTheme assigns it.
        loadTheme()
        initActionBar()
        val dbInstance = RamadanDatabase.getReferences(this).ramadanDao

        // Every emission builds a fresh ViewPagerAdapter over a new ArrayList copy of the rows,
        // replacing the previous adapter.
        dbInstance.getRamadanDetails(intent.getIntExtra("id", 0)).observe(this) { list ->
            val adapter = ViewPagerAdapter(this, textColor, ArrayList(list))
            binding.pagerLayout.adapter = adapter
            // The selected dot uses the toolbar title color and its strip uses the toolbar color,
            // so the indicator matches the app bar.
            binding.pageIndicatorView.setSelectedColor(colorModel.toolbarTitleColorInt)
            binding.pageIndicatorView.unselectedColor = ContextCompat.getColor(this, R.color.indicator_color)
            binding.pageIndicatorViewLayout.setBackgroundColor(toolbarColor)
        }
    }

    private fun initActionBar() {
        binding.appBar.appBar.let {
            setSupportActionBar(it)
        }

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            val arrowDrawable = drawableUtils.getToolbarLeftArrow(
                    this,
                    colorModel
            )
            arrowDrawable?.let { arrow ->
                it.setHomeAsUpIndicator(arrow)
            }
        }

        // The shared app-bar layout carries a sync icon that is hidden here; the title is a fixed
        // string rather than taken from the data.
        binding.appBar.ivSync.visibility = View.GONE
        binding.appBar.tvTitle.setText("রোজা")
        binding.appBar.appBar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, colorModel, colorUtils)

        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt

        backgroundColor = colorModel.backgroundColorInt
        // The bold title color is what the pager adapter receives as its text color.
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)

        binding.rootLayout.setBackgroundColor(backgroundColor)

    }

}
