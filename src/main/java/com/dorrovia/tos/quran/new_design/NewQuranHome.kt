/*
 * Hosts the Quran home screen: a ViewPager2 with four text tabs that cannot be swiped, so pages
 * change only through tab clicks, the toolbar arrow, or a launch extra that opens the third page.
 * onCreate runs in a fixed order. loadTheme fills the nullable color fields from a lazily built
 * ColorModel, and the toolbar, tab styling and menu then read those fields with !!, so they must
 * come after it. A page-change callback restyles the tabs and, on the third page, clears a saved
 * flag through KotlinUtils. The search menu item opens a SearchDialog whose query is stored in a
 * shared constant before SearchDetailsActivity starts.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.tos.quran.necessary.search.SearchDialog
import com.dorrovia.tos.quran.necessary.search.SearchPassListener
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.is24
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeFrameLayoutSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ActivityNewQuranHomeBinding

class NewQuranHome : AppCompatActivityLib() {
    /**
     * Resolves to this same instance and is passed wherever a NewQuranHome context is needed.
     */
    private val activity: NewQuranHome by lazy {
        this@NewQuranHome
    }

    private lateinit var pagerAdapter: ViewPagerAdapter

    /**
     * Inflated on first access, which is setContentView in onCreate; all later view lookups use
     * this one instance.
     */
    private val binding: ActivityNewQuranHomeBinding by lazy {
        ActivityNewQuranHomeBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until loadTheme runs; every read uses !!, so any read before loadTheme throws a
     * NullPointerException.
     */
    private var toolbarColor: Int? = null
    private var backgroundColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var textColor: Int? = null
    private var iconColor: Int? = null
    private var toolbarSubTitleColor: Int? = null

    /**
     * Created on demand by the getters below and then reused for the activity's lifetime.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        Utils.initArabicBanglaFontSize(activity)
        loadTheme()
        setUpToolbar()

        ReciterSelectionDialog(this).initReciterData()

        // With swiping off, the page changes only through code that sets currentItem.
        binding.viewPager.isUserInputEnabled = false
        pagerAdapter = ViewPagerAdapter(activity)
        binding.viewPager.adapter = pagerAdapter
        // This is set before the page callback is registered, so no onPageSelected fires for it;
        // setTextWithViewPager applies the page-0 styling directly instead.
        binding.viewPager.currentItem = 0
        // Keeps every page other than the current one alive, e.g. an adapter with 4 items gives a
        // limit of 3.
        binding.viewPager.offscreenPageLimit = pagerAdapter.itemCount - 1

        binding.tabLayout.setBackgroundColor(toolbarColor!!)
        setTextWithViewPager()

        // Tab4 shows only when both checks pass; otherwise it takes no space.
        binding.tab4.visibility = if (isBanglaLanguage() && is24()){
            View.VISIBLE
        }else{
            View.GONE
        }
        setClickListener()
        // Runs after the callback is registered, so a jump to page 2 fires onPageSelected, which
        // restyles the tabs and clears the saved flag.
        setBookmarkTabSelected()

        //noticeSetup
        noticeFrameLayoutSetup(binding.noticeViewContainer, 4, "QURAN")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the codes on to the notice handler after the superclass has seen them.
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    private fun setBookmarkTabSelected(){
        if(intent == null) return

        val intentExtras = intent.extras
        // The extra must be present and true; a missing or false value leaves the pager on page 0.
        if(intentExtras != null && intentExtras.containsKey("key_will_show_bookmark") && intentExtras.getBoolean("key_will_show_bookmark")){
            binding.viewPager.currentItem = 2
        }
    }

    private fun setClickListener() {
        binding.tab1.setOnClickListener {
            binding.viewPager.currentItem = 0
        }
        binding.tab2.setOnClickListener {
            binding.viewPager.currentItem = 1
        }
        binding.tab3.setOnClickListener {
            binding.viewPager.currentItem = 2
        }
        binding.tab4.setOnClickListener {
            // The network is checked at click time only; when offline, the current page stays and
            // a toast is shown.
            if(com.dorrovia.tos.quran.necessary.Utils.isNetworkAvailable(activity))
                binding.viewPager.currentItem = 3
            else Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
        }
    }

    private fun setTextWithViewPager() {
        // Both colors are read once here and captured by the callback, so later changes to the
        // fields do not reach it.
        val selectedColor = toolbarTitleColor!!
        val unselectedColor = toolbarSubTitleColor!!

        val str = Constants.localizedString
        binding.tab1.text = str.surah
        binding.tab1.setTextColor(selectedColor)
        binding.tab1.textSize = 21F
        binding.tab2.text = str.chapter
        binding.tab2.setTextColor(unselectedColor)
        binding.tab2.textSize = 18F
        binding.tab3.text = str.bookmark
        binding.tab3.setTextColor(unselectedColor)
        binding.tab3.textSize = 17F
        // A fixed literal, unlike the other tab titles, which come from Constants.localizedString.
        binding.tab4.text = "\u09ac\u09bf\u09b7\u09df\u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u0995"
        binding.tab4.setTextColor(unselectedColor)
        binding.tab4.textSize = 17F

        // The selected tab gets the title color and a larger size: 21 on pages 0 and 1, 20 on
        // pages 2 and 3. Unselected tabs use 18 for the first two and 17 for the last two.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        binding.tab1.setTextColor(selectedColor)
                        binding.tab2.setTextColor(unselectedColor)
                        binding.tab3.setTextColor(unselectedColor)
                        binding.tab4.setTextColor(unselectedColor)
                        binding.tab1.textSize = 21F
                        binding.tab2.textSize = 18F
                        binding.tab3.textSize = 17F
                        binding.tab4.textSize = 17F
                    }

                    1 -> {
                        binding.tab1.setTextColor(unselectedColor)
                        binding.tab2.setTextColor(selectedColor)
                        binding.tab3.setTextColor(unselectedColor)
                        binding.tab4.setTextColor(unselectedColor)
                        binding.tab1.textSize = 18F
                        binding.tab2.textSize = 21F
                        binding.tab3.textSize = 17F
                        binding.tab4.textSize = 17F
                    }

                    2 -> {
                        binding.tab1.setTextColor(unselectedColor)
                        binding.tab2.setTextColor(unselectedColor)
                        binding.tab3.setTextColor(selectedColor)
                        binding.tab4.setTextColor(unselectedColor)
                        binding.tab1.textSize = 18F
                        binding.tab2.textSize = 18F
                        binding.tab3.textSize = 20F
                        binding.tab4.textSize = 17F

                        // Runs every time page 2 becomes current, including the jump made by
                        // setBookmarkTabSelected.
                        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, false)
                    }

                    3 -> {
                        binding.tab1.setTextColor(unselectedColor)
                        binding.tab2.setTextColor(unselectedColor)
                        binding.tab3.setTextColor(unselectedColor)
                        binding.tab4.setTextColor(selectedColor)
                        binding.tab1.textSize = 18F
                        binding.tab2.textSize = 18F
                        binding.tab3.textSize = 17F
                        binding.tab4.textSize = 20F
                    }
                }
            }
        })
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.newQuranAppbar.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The arrow is built from the color model; when it is null, the default up indicator
            // stays.
            getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())?.let { setHomeAsUpIndicator(it) }
        }

        // The navigation icon goes through afterBackPressed, so it returns to page 0 before it
        // closes the screen.
        binding.newQuranAppbar.toolbar.setNavigationOnClickListener { afterBackPressed() }
        binding.newQuranAppbar.mTitleToolbar.text = Constants.localizedString.localizedQuranSharif
        binding.newQuranAppbar.mTitleToolbar.setTextColor(toolbarTitleColor!!)
        binding.newQuranAppbar.toolbar.setBackgroundColor(toolbarColor!!)
    }

    /**
     * For example, from page 2 the first press shows page 0 and a second press finishes the
     * activity.
     */
    private fun afterBackPressed() {
        if (binding.viewPager.currentItem != 0)
            binding.viewPager.currentItem = 0
        else finish()
    }

    /**
     * These null-check getters create each helper once. getColorModel builds its model through
     * getColorUtils, so both share one ColorUtils.
     */
    private fun getColorUtils():ColorUtils{
        if(colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if(colorModel == null) colorModel = getColorUtils().initColorModel(this)
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if(drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        // Works from the same cached model and utils that the color fields are read from below.
        activity.fixContentOverlappingIssue(getColorModel(), getColorUtils())

        // All six fields come from one ColorModel instance, so the toolbar, tabs and background
        // stay consistent.
        toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        toolbarSubTitleColor = getColorModel().toolbarSubTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        binding.parentLayout.setBackgroundColor(backgroundColor!!)
    }

    private var dialog: Dialog? = null
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val search = menu.findItem(R.id.search)
        // toolbarTitleColor is already set because loadTheme runs in onCreate, before the menu is
        // built.
        Utils.menuIconColor(search, toolbarTitleColor!!)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            // Passes the activity's dialog field together with the cached color model and drawable
            // helpers.
            SearchDialog(this, dialog, getColorModel(), getDrawableUtils(), object : SearchPassListener{
                override fun getSearch(search: String) {
                    KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, false)
                    // The query goes into a shared static field rather than an Intent extra; the
                    // Intent below carries no extras.
                    com.dorrovia.tos.common.Constants.KEY_SEARCH = search
                    startActivity(Intent(this@NewQuranHome, SearchDetailsActivity::class.java))
                }
            }).showSearchDialog()
        }
        // Returns the superclass result for every item, including after the search dialog has been
        // shown.
        return super.onOptionsItemSelected(item)
    }
}
