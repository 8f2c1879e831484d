/*
 * Shows Biniyog and Zakat payment history as two swipeable tabs, opening on the tab named by a
 * serializable intent extra. onCreate inflates the binding, then sets up the toolbar, theme
 * colours, pager and title in that order. A page callback keeps the toolbar title matched to the
 * visible page. The tab labels, the title and the adapter all share the positions 0 for Biniyog
 * and 1 for Zakat.
 */
package com.melvolio.common

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvolio.authentication.UserProfile
import com.melvolio.biniyog.history.BiniyogHistoryFragment
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.TypefaceSpanAll
import com.melvolio.core_module.Utils
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getLocalizedTypeface
import com.melvolio.core_module.format
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityPaymentHistoryBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.zakat.history.ZakatHistoryFragment

class PaymentHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentHistoryBinding

    companion object {
        /**
         * Extra key that callers use to pass a PaymentHistoryWhichTab value, which chooses the
         * opening tab.
         */
        const val KEY_PAYMENT_HISTORY_TAB = "key_payment_history_tab"
    }

    /**
     * From API 33 the typed getSerializableExtra is used, and older versions cast the untyped
     * result; a missing or mismatched extra falls back to BINIYOG_HISTORY.
     */
    private val whichTab by lazy {
        if (isFromAPI(Build.VERSION_CODES.TIRAMISU))
            intent.getSerializableExtra(
                KEY_PAYMENT_HISTORY_TAB,
                PaymentHistoryWhichTab::class.java
            ) as? PaymentHistoryWhichTab ?: PaymentHistoryWhichTab.BINIYOG_HISTORY
        else
            intent?.getSerializableExtra(KEY_PAYMENT_HISTORY_TAB) as? PaymentHistoryWhichTab
                ?: PaymentHistoryWhichTab.BINIYOG_HISTORY
    }

    /**
     * The when in setupViewPager has no else and covers exactly these two values, so exactly one
     * of these flags is true.
     */
    val isFromBiniyogScreen by lazy { whichTab == PaymentHistoryWhichTab.BINIYOG_HISTORY }
    val isFromZakatScreen by lazy { whichTab == PaymentHistoryWhichTab.ZAKAT_HISTORY }

    /**
     * binding must be assigned first because every following step reads it; the title is set last
     * so it reflects the page chosen in setupViewPager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActionBar(binding.appBar)
        loadTheme(binding)
        setupViewPager(binding)
        setAppbarTitle(binding)
    }

    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // Throws if drawableUtils or colorModel is null; the up indicator is replaced only
            // when an arrow drawable is returned.
            drawableUtils!!
                .getToolbarLeftArrow(activity, colorModel!!)
                ?.let { setHomeAsUpIndicator(it) }
        }
        appBar.appBar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun loadTheme(binding: ActivityPaymentHistoryBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)

        // The toolbar, title and root background take their colours from the theme values before
        // the user profile block is built.
        colorModel.run colorModel@{
            drawableUtils.run draw@{
                binding.appBar.run appbar@{
                    this@appbar.appBar.setBackgroundColor(toolbarColorInt)
                    this@appbar.tvTitle.setTextColor(toolbarTitleColorInt)
                }
                binding.run { rootLayout.setBackgroundColor(backgroundColorInt) }
                UserProfile(activity, binding.layoutProfile, colorModel, drawableUtils).setUpUserProfile()
            }
        }
    }

    private fun setupViewPager(binding: ActivityPaymentHistoryBinding) {
        val adapter = ViewPagerAdapter(activity)
        binding.viewPager2.adapter = adapter

        // The opening index must match the adapter order, so BINIYOG_HISTORY maps to 0 and
        // ZAKAT_HISTORY to 1.
        binding.viewPager2.setCurrentItem(
            when (whichTab) {
                PaymentHistoryWhichTab.BINIYOG_HISTORY -> 0
                PaymentHistoryWhichTab.ZAKAT_HISTORY -> 1
            }
        )

        // Keeps the toolbar title in step with both swipes and tab taps.
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setAppbarTitle(binding)
            }
        })

        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager2

        // Any index other than 1 is labelled Biniyog. The chosen string must not be null; it is
        // formatted with 1.3f, and when a localized typeface exists it is spanned over the whole
        // text.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, i: Int ->
            tab.text = when (i) {
                0 -> biniyogHistory
                1 -> zakatHistory
                else -> biniyogHistory
            }!!.format(1.3f).apply {
                getLocalizedTypeface()?.let { setSpan(TypefaceSpanAll(it), 0, length, 0) }
            }
        }.attach()

        // Unselected tabs use the plain title colour and the selected tab the colourful one, with
        // a 2 dp highlighted indicator.
        tabLayout.setTabTextColors(
            colorModel.backgroundTitleColorInt,
            colorModel.backgroundColorfulTitleColorInt
        )
        tabLayout.setSelectedTabIndicatorColor(colorModel.backgroundHighlightedTitleColorInt)
        tabLayout.setSelectedTabIndicatorHeight(Utils.dpToPx(2))
    }

    /**
     * These are lazy, so the strings are read only after the activity exists; the Zakat label is
     * picked by the current language rather than taken from the localized strings.
     */
    private val biniyogHistory by lazy { Constants.localizedString.biniyogHistory }
    private val zakatHistory by lazy {
        if (isBanglaLanguage()) "যাকাতের ইতিহাস" else "Zakat History"
    }

    /**
     * Uses the same index mapping as the tab labels, so an unexpected index shows the Biniyog
     * title.
     */
    private fun setAppbarTitle(binding: ActivityPaymentHistoryBinding) {
        binding.appBar.tvTitle.text = when (binding.viewPager2.currentItem) {
            0 -> biniyogHistory
            1 -> zakatHistory
            else -> biniyogHistory
        }
    }

    /**
     * Two fixed pages in the same order as the tab labels; any position beyond 1 also gets a
     * Biniyog fragment.
     */
    class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> BiniyogHistoryFragment()
                1 -> ZakatHistoryFragment()
                else -> BiniyogHistoryFragment()
            }
        }

    }

}
