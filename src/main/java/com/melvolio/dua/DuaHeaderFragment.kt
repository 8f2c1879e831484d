/*
 * Hosts a search field above a three-tab pager of dua lists, all styled from one ColorModel. The
 * search field's duaSearch call returns an adapter, and a text watcher forwards each non-blank
 * query to it. The close icon clears the query. The pager takes its pages from
 * DuaViewPagerAdapter, with swiping disabled and every page kept alive. TabLayoutMediator labels
 * the tabs, and the starting tab depends on an extra in the activity's launch intent. onResume
 * re-syncs the suggestion dropdown with whatever text remains.
 */
package com.melvolio.dua

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.FragmentDuaHeaderBinding
import com.melvolio.dua.main.DuaViewPagerAdapter
import com.utils.BanglaAutoCompleteTextView
import com.utils.Utils
import com.utils.helpers.setCursorColor
import com.utils.hideKeyboard
import com.utils.setImageTintColor

class DuaHeaderFragment : Fragment() {

    private lateinit var binding: FragmentDuaHeaderBinding
    private var pagerAdapter: DuaViewPagerAdapter? = null
    private lateinit var searchEt: BanglaAutoCompleteTextView
    private val colorModel: ColorModel? by lazy { ColorUtils().initColorModel(requireContext()) }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    /**
     * Pager indices that setCurrentPage chooses between, so the first page is never the starting
     * page.
     */
    private val categoryItemPos = 1
    private val bookmarkedItemPos = 2

    private var allDuaItemPos = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDuaHeaderBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(colorModel!!) {
            with(drawableUtils) {

                with(binding.tabLayout) {

                    val backgroundColor = backgroundColorInt
                    binding.tabLayout.setBackgroundColor(backgroundColor)
                    binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

                    val colorPrimary = backgroundColorfulTitleColorInt
                    val colorSecondary = backgroundTitleColorLightInt

                    // The indicator is a 1dp separator drawable, then given a height of 2 and the
                    // primary colour.
                    setSelectedTabIndicator(getRecyclerViewItemSeparatorVertical(colorPrimary, Utils.dpToPx(1)))
                    setSelectedTabIndicatorHeight(2)
                    setSelectedTabIndicatorColor(colorPrimary)
                    setTabTextColors(colorSecondary, colorPrimary)

                }

                // The cast throws unless the host activity is a DuaActivity.
                val theActivity = requireActivity() as DuaActivity
                with(binding) {
                    searchEt = etSearch
                    etSearch.background =
                        getDrawable(backgroundColorInt, Utils.dpToPx(5), backgroundColorSelectedInt, Utils.dpToPx(1))

                    val drawable = drawable(requireContext(), R.drawable.ic_search, backgroundColorfulTitleColorInt)
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                    etSearch.hint = Constants.localizedString.search
                    etSearch.setHintTextColor(backgroundTitleColorLightInt)
                    etSearch.setTextColor(backgroundTitleColorInt)
                    etSearch.setCursorColor(requireContext(), backgroundColorfulTitleColorInt)
                    // The returned adapter is captured by the text watcher below.
                    val duaSearchAdapter = etSearch.duaSearch(theActivity, colorModel!!, drawableUtils)
                    etSearch.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // The close icon shows for any non-empty text, even spaces, but the
                            // search adapter is only updated for non-blank text. So clearing the
                            // field never sends it an empty query.
                            if (s.isNullOrEmpty())
                                ivSearchClose.visibility = View.GONE
                            else
                                ivSearchClose.visibility = View.VISIBLE

                            if (!s.isNullOrBlank()) {
                                duaSearchAdapter.updateSearchText(s.toString())
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }

                    })

                    with(ivSearchClose) {
                        background = getAdaptiveRippleDrawableCircular(backgroundColorInt, backgroundColorSelectedInt)

                        setImageTintColor(backgroundColorfulTitleColorInt)
                        setOnClickListener {
                            // Setting empty text fires onTextChanged, which hides this icon again.
                            etSearch.setText("")
                            etSearch.clearFocus()
                            etSearch.hideKeyboard()
                        }
                    }
                    pagerAdapter = DuaViewPagerAdapter(theActivity)
                    binding.viewPager2.apply {
                        isUserInputEnabled = false
                        adapter = pagerAdapter
                        // Keeps every page other than the visible one alive, e.g. a limit of 2 for
                        // three pages. ViewPager2 rejects a limit of 0, so the adapter needs at
                        // least two pages.
                        offscreenPageLimit = pagerAdapter!!.itemCount - 1
                        setCurrentPage(binding.viewPager2)
                    }
                    // Labels are indexed by pager position, so there must be at least as many as
                    // the adapter has pages.
                    val listArr = arrayOf(" সকল ", " বিষ\u09dfভিত্তিক ", " বুকমার্ক ")
                    TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
                        tab.text = listArr[position]
                    }.attach()

                    // The same pager settings and starting page are applied again after the
                    // mediator is attached.
                    binding.viewPager2.apply {
                        isUserInputEnabled = false
                        offscreenPageLimit = pagerAdapter!!.itemCount - 1
                        setCurrentPage(this)
                    }
                }
            }
        }
    }


    private fun EditText.doAfterSearch() {
        hideKeyboard()
        text.toString()
    }

    private fun setCurrentPage(viewPager: ViewPager2) {
        val theActivity = requireActivity()
        val bundle = theActivity.intent.extras
        // The bookmark tab is chosen only when the extra is present and true. Otherwise, e.g. with
        // no extras at all, index 1 is used.
        val currentItem = if (bundle != null && bundle.containsKey("key_will_show_bookmark") && bundle.getBoolean("key_will_show_bookmark")) {
            bookmarkedItemPos
        } else {
            categoryItemPos
        }
        viewPager.setCurrentItem(currentItem)
    }

    /**
     * If searchEt was never assigned, the lateinit read throws and the catch ignores it.
     */
    override fun onResume() {
        super.onResume()
        try {
            with(searchEt) {
                clearFocus()
                hideKeyboard()

                // When this screen comes back with a query still typed, its suggestions are
                // reopened. An empty field closes them.
                if (text.toString().isNotEmpty()) {
                    showDropDown()
                } else {
                    dismissDropDown()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
