/*
 * Hosts a three-tab book screen: a themed toolbar with sync and info buttons above a ViewPager2.
 * The pages come from KitabViewPagerAdapter and are labelled through TabLayoutMediator. onCreate
 * inflates the binding, then builds the action bar, applies the ColorModel colours and wires the
 * pager, in that order. The start page is chosen from an intent extra. A page-change callback
 * shows the sync button only on list pages and refreshes the offline page whenever it is selected.
 * System back and the toolbar arrow both just finish the activity.
 */
package com.melvolio.books

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBar
import androidx.viewpager2.widget.ViewPager2
import com.lorsano.AppCompatActivityOrientation
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityKitabBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.question.FrequentlyAskedQuestionActivity
import com.utils.Utils
import com.utils.setImageTintColor

class KitabActivity : AppCompatActivityOrientation() {

    private lateinit var activity: Activity
    private lateinit var binding : ActivityKitabBinding
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Built on first use, which is in initActionBar. The !! throws if initColorModel yields null,
     * ending onCreate.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    lateinit var pagerAdapter: KitabViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.activity = this
        binding = ActivityKitabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this){
            afterBackPressed()
        }

        initActionBar(binding.appBar)
        loadTheme(binding)
        setUp(binding)

        Utils.showBannerAd(activity)
    }

    private fun initActionBar(binding: AppBarBinding) {
        setSupportActionBar(binding.appBar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }
        binding.tvTitle.text = "কিতাবসমূহ"
        binding.appBar.setNavigationOnClickListener { afterBackPressed() }

        // Shown so the toolbar starts with the sync button; later visibility is set by the
        // page-change callback in setUp.
        binding.ivSync.visibility = VISIBLE

        binding.ivInfo.apply {
            visibility = VISIBLE
            setOnClickListener {
                startActivity(Intent(activity, FrequentlyAskedQuestionActivity::class.java))
            }
        }
    }

    private fun loadTheme(binding: ActivityKitabBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        binding.appBar.apply {
            appBar.setBackgroundColor(colorModel.toolbarColorInt)
            tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
            ivSync.setImageTintColor(colorModel.toolbarTitleColorInt)
            ivInfo.setImageTintColor(colorModel.toolbarTitleColorInt)
        }
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
        binding.viewPager.setBackgroundColor(colorModel.toolbarColorInt)
        binding.tabLayout.apply {
            setBackgroundColor(colorModel.backgroundColorInt)
            tabGravity = TabLayout.GRAVITY_FILL
            val colorfulTitleColorInt = colorModel.backgroundColorfulTitleColorInt
            setSelectedTabIndicator(drawableUtils.getRecyclerViewItemSeparatorVertical(colorfulTitleColorInt, Utils.dpToPx(1)))
            setSelectedTabIndicatorHeight(2)
            setSelectedTabIndicatorColor(colorfulTitleColorInt)
            setTabTextColors(colorModel.backgroundTitleColorLightInt, colorfulTitleColorInt)
        }
    }

    private fun setUp(binding: ActivityKitabBinding) {

        val appBar = binding.appBar

        pagerAdapter = KitabViewPagerAdapter(this)

        val viewPager = binding.viewPager

        // Swiping is off, so pages change only through tab taps or code.
        viewPager.isUserInputEnabled = false
        // The base activity restores no fragments, so the pager keeps no saved state of its pages.
        viewPager.isSaveFromParentEnabled = false

        viewPager.adapter = pagerAdapter

        val kitabCount = pagerAdapter.itemCount
        // With three pages this is 2, so every page stays attached besides the current one and
        // keeps its state across tab switches. ViewPager2 rejects a limit of 0, so a single-page
        // adapter would make this line throw.
        viewPager.offscreenPageLimit = kitabCount - 1

        /**
         * Set current page first
         * this page is shown after this activity launch
         */
        setCurrentPage(viewPager)

        // Index i in the mediator below is the pager position, so this order must match the
        // adapter: 0 the non-trending list, 1 the offline list, 2 the trending list. A fourth page
        // would index past this array.
        val tabTitles =
            arrayOf(
                " সকল ",
                " অফলাইন ",
                " জনপ্রিয় "
            )

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            tab.text = tabTitles[i]
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Hidden first, so any page not matched below, including the offline one, ends up
                // without the sync button.
                appBar.ivSync.visibility = GONE

                // The adapter returns its cached instance, so this reaches the same fragment the
                // pager shows. Positions 0 and 2 are KitabListFragment, and 1 is
                // KitabListFragmentOffline.
                when (val fragment = pagerAdapter.fragment(position)) {
                    is KitabListFragmentOffline -> {
                        fragment.refresh()
                    }
                    is KitabListFragment -> {
                        appBar.ivSync.visibility = VISIBLE
                    }
                }
            }
        })

        appBar.ivSync.setOnClickListener {
            val currentItemPosition = binding.viewPager.currentItem

            when (val fragment = pagerAdapter.fragment(currentItemPosition)) {
                is KitabListFragment -> {
                    // Re-applies the flag from the position, true only on page 2, before clearing
                    // and reloading, so the sync fetches the list that matches the visible tab.
                    val willShowTrendingKitab = currentItemPosition == 2
                    fragment.setWillShowTrendingKitab(willShowTrendingKitab)
                    fragment.clearAndSyncRecyclerView()
                }
            }
        }

    }

    private fun setCurrentPage(viewPager: ViewPager2) {
        val bundle = this.bundle()

        // No extras, or extras without the key, fall back to false. For example, an intent
        // carrying the key with true opens page 1.
        val willShowOfflineKitab = when {
            bundle == null -> false
            bundle.containsKey("key_will_show_offline_kitab") -> bundle.getBoolean("key_will_show_offline_kitab")
            else -> false
        }

        viewPager.currentItem = when (willShowOfflineKitab) {
            true -> 1//offline kitab fragment
            else -> 0//all kitab fragment
        }
    }

    private fun bundle(): Bundle? {
        return this.intent.extras
    }

    private fun afterBackPressed() {
        this.finish()
    }
}
