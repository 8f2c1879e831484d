/*
 * Shows the kitab screen: a themed app bar, a tab strip bound to a ViewPager2 of list fragments, a
 * banner ad, a notice area and an info dialog. onCreate inflates the binding, sets up the action
 * bar, applies colors from a lazily built ColorModel and then builds the pager adapter;
 * refreshOfflineKitab and refreshKitabList may be called only after that. Page changes run through
 * refreshFragmentPage, which refreshes KitabListFragmentOffline pages and shows the sync icon only
 * over KitabListFragmentNew pages. The sync icon asks the current KitabListFragmentNew page to
 * clear and resync, and activity and permission results are passed on to the notice handler.
 */
package com.melvolio.book_module

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrovia.utils.ads.BannerAdUtils
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation
import com.melvolio.book_module.databinding.ActivityKitabBinding
import com.melvolio.book_module.databinding.AppBarKitabBinding
import com.melvolio.core_module.Utils
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeFrameLayoutSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.visibility
import com.melvolio.core_module.whenBackPressed
import com.yarolegovich.lovelydialog.LovelyInfoDialog

class KitabActivity : AppCompatActivityOrientation() {

    private val colorUtils by lazy {
        ColorUtils()
    }
    private val drawableUtils by lazy {
        DrawableUtils()
    }
    /**
     * Built on first use, which is in initActionBar; the !! throws NullPointerException if
     * initColorModel returns null.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(this)!!
    }

    private lateinit var binding: ActivityKitabBinding

    /**
     * Assigned in setUp; the public refresh methods throw UninitializedPropertyAccessException if
     * they run before onCreate reaches setUp.
     */
    private lateinit var pagerAdapter: KitabViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityKitabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // System back and the toolbar's up arrow both end in afterBackPressed, which just finishes
        // the activity.
        whenBackPressed {
            afterBackPressed()
        }

        val appBar = binding.appBar
        // Order matters: initActionBar installs the toolbar that loadTheme then colors, and setUp
        // must create pagerAdapter before anything refreshes pages.
        initActionBar(appBar)
        loadTheme(binding)
        setUp(binding)

        BannerAdUtils.showBannerAd(this)

        // Runs after setUp, so the pager already exists when the info dialog opens over it.
        setAlertInfo()

        noticeFrameLayoutSetup(binding.noticeViewContainer, 2, "KITAB")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards only the request and result codes; the Intent data is not passed on.
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    private fun initActionBar(appBar: AppBarKitabBinding) {
        // Set app bar
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            // Set the app bar back button
            drawableUtils.getToolbarLeftArrow(this@KitabActivity, colorModel)?.apply {
                setHomeAsUpIndicator(this)
            }
        }
        // Set the app bar title
        appBar.tvTitle.text =
            if (this.showKitabEnglishLanguage)
                "Kitab"
            else
                "কিতাবসমূহ"

        appBar.appBar.setNavigationOnClickListener {
            afterBackPressed()
        }

        // Visible at start; refreshFragmentPage then hides it on any page that is not a
        // KitabListFragmentNew.
        appBar.ivSync.visibility = View.VISIBLE

        appBar.ivInfo.apply {
            // The info icon shows according to willShowKitabInfo, the same setting that decides in
            // setAlertInfo whether the dialog opens at start.
            visibility(this@KitabActivity.willShowKitabInfo)
            setOnClickListener {
                this@KitabActivity.showKitabInfoDialog(colorModel)
            }
        }
    }

    private fun loadTheme(binding: ActivityKitabBinding) {
        val appBar = binding.appBar
        val colorModel = colorModel
        val drawableUtils = drawableUtils

        StatusNavigation(
            this
        ).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(
            this, colorModel, colorUtils
        )

        appBar.appBar.setBackgroundColor(
            colorModel.toolbarColorInt
        )
        appBar.tvTitle.setTextColor(
            colorModel.toolbarTitleColorInt
        )
        appBar.ivSync.setImageTintColor(colorModel.toolbarTitleColorInt)
        appBar.ivInfo.setImageTintColor(colorModel.toolbarTitleColorInt)

        binding.rootLayout.setBackgroundColor(
            colorModel.backgroundColorInt
        )

        // The pager takes the toolbar color, while the root and the tab strip take the background
        // color.
        binding.viewPager.setBackgroundColor(
            colorModel.toolbarColorInt
        )

        val tabLayout = binding.tabLayout
        val backgroundColorInt = colorModel.backgroundColorInt
        binding.tabLayout.setBackgroundColor(
            backgroundColorInt
        )
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        val backgroundColorfulTitleColorInt =
            colorModel.backgroundColorfulTitleColorInt
        val backgroundTitleColorLightInt =
            colorModel.backgroundTitleColorLightInt

        // The indicator drawable is set first and its height and color after it; unselected tab
        // titles use the light title color and the selected one uses the colorful title color.
        tabLayout.setSelectedTabIndicator(
            drawableUtils.getRecyclerViewItemSeparatorVertical(
                backgroundColorfulTitleColorInt,
                Utils.dpToPx(1)
            )
        )
        tabLayout.setSelectedTabIndicatorHeight(2)
        tabLayout.setSelectedTabIndicatorColor(backgroundColorfulTitleColorInt)
        tabLayout.setTabTextColors(
            backgroundTitleColorLightInt, backgroundColorfulTitleColorInt
        )
    }

    private fun setUp(binding: ActivityKitabBinding) {
        val appBar = binding.appBar
        val colorModel = colorModel
        val kitabTabs = this.kitabTabs

        pagerAdapter = KitabViewPagerAdapter(this)
        val viewPager = binding.viewPager
        viewPager.apply {
            // Swiping is off, so pages change only through the tabs or by setting currentItem.
            isUserInputEnabled = false
            // The base activity restores no fragments, so the pager saves no state of its pages.
            isSaveFromParentEnabled = false
            adapter = pagerAdapter
            // Keeps every page attached at once; for example, 3 pages give a limit of 2, so the
            // pages either side of the current one stay alive.
            offscreenPageLimit = pagerAdapter.itemCount - 1
        }

        // The start page is set before the mediator attaches, so the selected tab follows it.
        setCurrentPage(viewPager)

        // kitabTabs is indexed by page position and needs a title for each page of the adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = kitabTabs[position]
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each selection updates the sync icon for the new page and refreshes it if it is
                // a KitabListFragmentOffline.
                refreshFragmentPage(position)
            }
        })

        appBar.ivSync.setOnClickListener {
            val position = binding.viewPager.currentItem
            val frag = pagerAdapter.fragment(position)
            // Acts only on KitabListFragmentNew pages, and trending mode is turned on only for
            // page 2 and only while willShowTrendingKitab is set; on every other page it is turned
            // off before the resync.
            if (frag is KitabListFragmentNew) {
                if (this.willShowTrendingKitab) {
                    frag.setWillShowTrendingKitab(position == 2)
                } else {
                    frag.setWillShowTrendingKitab(false)
                }
                frag.clearAndSyncRecyclerView()
            }
        }

        val fabInfo = binding.fabInfo
        fabInfo.apply {
            // For colors
            supportBackgroundTintList = drawableUtils.getColorStateListTest(
                colorModel.toolbarColorInt,
                colorModel.statusBarColorInt
            )
            rippleColor = colorModel.statusBarColorInt
            supportImageTintList =
                ColorStateList.valueOf(colorModel.toolbarTitleColorInt)

            setOnClickListener {
                this@KitabActivity.showKitabInfoDialog(colorModel)
            }
        }
    }

    private fun setCurrentPage(viewPager: ViewPager2) {
        // True only when the extras exist, contain the key and hold true: no extras gives null,
        // null == true is false, and page 0 opens.
        val setPage: Boolean = run {
            bundle()?.let {
                it.containsKey("key_will_show_offline_kitab") && it.getBoolean(
                    "key_will_show_offline_kitab"
                )
            } == true
        }
        // Page 1 when the extra asks for it, else page 0.
        viewPager.currentItem = if (setPage) {
            1
        } else 0
    }

    private fun bundle(): Bundle? {
        return intent.extras
    }

    private fun afterBackPressed() {
        finish()
    }

    private fun setAlertInfo() {
        // Passes true to the info dialog only at start, and only when willShowKitabInfo allows it.
        if (this.willShowKitabInfo) {
            showKitabInfoDialog(colorModel, true)
        }
    }

    /**
     * Builds an info dialog with the toolbar color on top, a tinted info icon, the book info title
     * and message in the localized font, and an OK button.
     */
    private fun lovelyInfoDialog(
        colorModel: ColorModel,
        willShowDoNotShowAgainCheckbox: Boolean = false
    ): LovelyInfoDialog {
        val black = ContextCompat.getColor(this, R.color.black)
        val blackTitle = ContextCompat.getColor(this, R.color.black_title)
        val blackSubtitle = ContextCompat.getColor(this, R.color.black_subtitle)
        val ic_info_outline_white_36dp =
            AppCompatResources.getDrawable(this, R.drawable.ic_info_outline_white_36dp)
        val imageDrawable = drawableUtils.getImageDrawable(
            with(
                ic_info_outline_white_36dp
            ) {
                this
            },
            colorModel.toolbarTitleColorInt
        )
        return LovelyInfoDialog(this).apply {
            setTopColor(colorModel.toolbarColorInt)
            setIcon(
                imageDrawable
            )
            // When the flag is set, the don't-show-again option is enabled and starts unchecked.
            if (willShowDoNotShowAgainCheckbox) {
                setNotShowAgainOptionEnabled(0)
                setNotShowAgainOptionChecked(false)
            }
            setTitle(R.string.book_info_title)
            setMessage(R.string.info_message)
            // The !! throws if the dialog passes a null view.
            configureTitleView { tv ->
                tv!!.setInfoText(android.R.style.TextAppearance_Large, blackTitle)
            }
            configureMessageView { tv ->
                tv!!.setInfoText(android.R.style.TextAppearance_Medium, blackSubtitle)
                // The message can be selected so its text can be copied.
                tv.setTextIsSelectable(true)
            }
            setConfirmButtonColor(black)
            setConfirmButtonText(com.melvolio.core_module.localization.Constants.localizedString.ok)
        }
    }

    /**
     * Applies the text appearance first, because an appearance can set its own text color; the
     * color set at the end is the one that stays. The font is loaded from assets on each call.
     */
    private fun TextView.setInfoText(textAppearance: Int, color: Int) {
        TextViewCompat.setTextAppearance(
            this,
            textAppearance
        )
        typeface = Typeface.createFromAsset(assets, com.melvolio.book_module.utility.Constants.FONT_LOCALIZED)
        setTextColor(color)
    }

    /**
     * Each call to refreshFragmentPage also sets the sync icon, so after the loop the icon matches
     * the last page's fragment type, not the current page.
     */
    fun refreshOfflineKitab() {
        Log.e("KITAB", "refreshOfflineKitab")
        repeat(pagerAdapter.itemCount) { position ->
            refreshFragmentPage(position)
        }
    }

    private fun refreshFragmentPage(position: Int) {
        // Hidden first, then shown again only when the page is a KitabListFragmentNew; any other
        // fragment type leaves it hidden.
        binding.appBar.ivSync.visibility = View.GONE
        val frag = pagerAdapter.fragment(position)
        Log.e("KITAB", "refreshFragmentPage: ${frag::class.simpleName}")
        if (frag is KitabListFragmentOffline) {
            Log.e("KITAB", "refreshFragmentPage: KitabListFragmentOffline")
            frag.refresh()
        } else if (frag is KitabListFragmentNew) {
            binding.appBar.ivSync.visibility = View.VISIBLE
        }
    }

    /**
     * Refreshes only the KitabListFragmentNew pages and leaves the sync icon as it is.
     */
    fun refreshKitabList() {
        Log.e("KITAB", "refreshKitabList")
        repeat(pagerAdapter.itemCount) {
            val frag = pagerAdapter.fragment(it)
            Log.e("KITAB", "refreshKitabList: ${frag::class.simpleName}")
            if (frag is KitabListFragmentNew) {
                Log.e("KITAB", "refreshKitabList: KitabListFragmentNew")
                frag.refresh()
            }
        }
    }
}
