/*
 * Builds the home screen's categorized menu list and a bottom navigation bar whose tabs mirror the
 * same categories, and keeps the two in step. setupRecyclerView must run first. It creates the
 * adapter and loads menuCategories from a bundled JSON asset, filtered by review and
 * feature-visibility checks, and updateColors and bottomMenuFooter later reuse that list. Each
 * category becomes a header row followed by a grid row. Tapping a tab scrolls the nested scroll
 * view to that category's header, and finished scrolls select the tab of the header at the top.
 * The shared isProgrammaticScroll flag keeps these two paths from triggering each other.
 */
package com.melvolio.salattime.home_menu

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.core_module.format
import com.melvolio.core_module.getAssetJson
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.scrollViewToTop
import com.melvolio.core_module.setOnScrollCompleteListener
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.salattime.databinding.ActivityPrayerTimeBinding
import com.melvolio.databinding.HomeMenuViewBinding
import com.melvolio.muslim_bangla.core.util.visibility.isTheFeatureVisible
import com.utils.KotlinUtils
import com.utils.isGoogleReviewing

/**
 * Holds the activity, theme colors and binding. Each public setup method overwrites these fields
 * before using them, so later work uses the latest theme passed in.
 */
class HomeMenuClass(private val activity: AppCompatActivity,
                         private var colorModel: ColorModel,
                         private var drawableUtils: DrawableUtils,
                         private var homeMenuBinding: HomeMenuViewBinding,
                    private var isLightTheme: Boolean,
) {

    /**
     * Created only in setupRecyclerView, so calling updateColors before setup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeMenuAdapter: HomeMenuAdapter
    /**
     * Assigned by loadAndDisplayMenu. List indices double as bottom navigation item ids, so this
     * order fixes the tab order and maps a tab id back to its category.
     */
    lateinit var menuCategories: List<MenuCategory>

    /**
     * Reapplies a theme without reloading the JSON. The adapter gets the new colors, the
     * RecyclerView from the given binding is rebound, and the list is rebuilt from the cached
     * menuCategories and resubmitted.
     */
    fun updateColors(colorModel: ColorModel,
                     drawableUtils: DrawableUtils,
                     homeMenuBinding: HomeMenuViewBinding,
isLightTheme: Boolean) {
        this.colorModel = colorModel
        this.drawableUtils = drawableUtils
        this.homeMenuBinding = homeMenuBinding
        this.isLightTheme = isLightTheme

        homeMenuAdapter.updateColors(colorModel, drawableUtils, isLightTheme, false, )
        homeMenuBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = homeMenuAdapter
            // Nested scrolling is off so the outer nestedScrollView drives all scrolling of the
            // menu.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        val menuListItems = convertToMenuListItems(menuCategories)
        homeMenuAdapter.submitList(menuListItems)

    }


    fun setupRecyclerView(
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        homeMenuBinding: HomeMenuViewBinding,
        isLightTheme: Boolean,
        onItemClick: (MenuItem) -> Unit,
    )
    {
        this.colorModel = colorModel
        this.drawableUtils = drawableUtils
        this.homeMenuBinding = homeMenuBinding
        this.isLightTheme = isLightTheme

        // onItemClick is supplied only here; updateColors keeps the same adapter, so click
        // handling survives theme changes.
        homeMenuAdapter = HomeMenuAdapter(
            activity, colorModel, drawableUtils, isLightTheme,
            false,
            onItemClick,
        )

        homeMenuBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = homeMenuAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        loadAndDisplayMenu()
    }

    private fun loadAndDisplayMenu() {

        menuCategories = loadMenuData()

        // Convert MenuCategory list to MenuListItem list
        val menuListItems = convertToMenuListItems(menuCategories)

        // Submit the converted list to the adapter
        homeMenuAdapter.submitList(menuListItems)
    }

    /**
     * Parses the asset into categories, then applies two filters in sequence, each copying every
     * category with a reduced menus list. Categories themselves are never dropped, so one can end
     * up with an empty menus list.
     */
    private fun loadMenuData(): List<MenuCategory> {
        val menuData = getAssetJson(activity, "json_files/home/menus_categorized.json")
        val gson = Gson()
        val menuListType = object : TypeToken<List<MenuCategory>>() {}.type
        val original = gson.fromJson<List<MenuCategory>>(menuData, menuListType)

        // --- Google Review filter ---
        val keysToHide = setOf("biniyog", "zakat", "marriage", "product")
        Log.d("GOOGLE_REVIEW", "isGoogleReviewing: ${isGoogleReviewing(activity)}")
        // When isGoogleReviewing is true, the four keys are removed by position. setOf keeps
        // insertion order, so elementAt(0) to elementAt(3) are the four listed keys in order.
        // Example: a category with keys zakat and salat keeps only salat.
        val filteredForReview = if (isGoogleReviewing(activity)) {
            original.map { category ->
                category.copy(menus = category.menus.filter { it.key != keysToHide.first() && it.key != keysToHide.elementAt(1) && it.key != keysToHide.elementAt(2) && it.key != keysToHide.elementAt(3) })
            }
        } else {
            original
        }

        // --- Feature visibility filter ---
        val featureKeysToHide:Set<String> = if (activity.isTheFeatureVisible()) {
            emptySet()
        } else{
            setOf("biniyog")
        }

        // With nothing extra to hide, filteredForReview is returned as is and skips a second copy
        // pass.
        return when {

            featureKeysToHide.isNotEmpty() -> {
                // --- Feature hiding filter on top of review filter ---
                filteredForReview.map { category ->
                    category.copy(menus = category.menus.filter { it.key !in featureKeysToHide })
                }
            }

            else -> {
                filteredForReview
            }
        }
    }

    /**
     * For categories A and B the result is [Header(A), Grid(A.menus), Header(B), Grid(B.menus)],
     * so category i's header sits at position 2*i.
     */
    private fun convertToMenuListItems(categories: List<MenuCategory>): List<MenuListItem> {
        val menuListItems = mutableListOf<MenuListItem>()
        categories.forEach { category ->
            menuListItems.add(MenuListItem.Header(category))
            menuListItems.add(MenuListItem.Grid(category.menus))
        }
        return menuListItems
    }


    /**
     * Set while code itself scrolls or changes the selected tab, so the tab listener can ignore
     * changes that did not come from the user.
     */
    private var isProgrammaticScroll = false

    /**
     * Reads menuCategories, so setupRecyclerView must have run first. The nav menu is cleared and
     * rebuilt on each call, so repeated theme changes do not duplicate tabs.
     */
    fun bottomMenuFooter(
        binding: ActivityPrayerTimeBinding,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        isLightTheme: Boolean,

    ) {
        this.colorModel = colorModel
        this.drawableUtils = drawableUtils
        this.isLightTheme = isLightTheme
        isProgrammaticScroll  = false

        setUpHomeBottomNavPositionByHomeMenuScrolling(binding)

        val bottomNav = binding.bottomNavigation
        bottomNav.setBackgroundColor(colorModel.backgroundColorInt)
        bottomNav.setElevation(drawableUtils.dpToPx(3F).toFloat())

        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), // selected
            intArrayOf(-android.R.attr.state_checked) // not selected
        )
        // Order matches states: the checked color is a blend of two title colors from
        // getMiddleColor, and the unchecked color is the light title color.
        val colors = intArrayOf(
            getMiddleColor(colorModel.backgroundColorfulTitleColorInt, colorModel.backgroundHighlightedTitleColorInt),
            colorModel.backgroundTitleColorLightInt      // unselected tab color
        )
        val colorStateList = ColorStateList(states, colors)

        bottomNav.itemIconTintList = colorStateList
        bottomNav.setItemTextColor(colorStateList)
        bottomNav.setItemRippleColor(ColorStateList.valueOf(colorModel.backgroundColorSelected2Int))

        // 1. Set menu label visibility mode (always show labels below icons)
        bottomNav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED


        val itemIconSize = drawableUtils.dpToPx(18)
        bottomNav.itemIconSize = itemIconSize

        // 2. Rebuild the menu with one item per category
        bottomNav.menu.clear()
        // Both item id and order equal the category index, so menuItem.itemId indexes straight
        // back into menuCategories.
        menuCategories.forEachIndexed { index, category ->
            // 3. Localized title and category icon
            val title = (if (isBanglaLanguage()) category.title else category.titleEn).format(
                if (isBanglaLanguage()) 1.2F else 1.0F,
                typeface = KotlinUtils.getLocalizedTypeface(activity),
            )
            // The icon file name comes from category.key.
            val icon = activity.getDrawableFromAsset("images/home/categories/${category.key}.png")
            bottomNav.menu.add(0, index, index, title).setIcon(icon)
        }

        // 4. Listen for taps
        bottomNav.setOnItemSelectedListener { menuItem ->
            if (isProgrammaticScroll) {
                return@setOnItemSelectedListener true
            }

            val itemId = menuItem.itemId // 0, 1, 2...

            // Look up the category object
            val menuCategory = menuCategories.getOrNull(itemId)
            val menuTitle = if (isBanglaLanguage()){
                menuCategory?.title
            } else {
                menuCategory?.titleEn
            }

            if (menuTitle == null) return@setOnItemSelectedListener true
            Log.d("BOTTOM_MENU", "menuTitle: $menuTitle")

            val rv = binding.prayerMainLayout.homeMenuView.recyclerView
            // Find the header view of the selected category
            val itemToScrollTo = getRecyclerViewHeaderView(rv, menuTitle)

            val scrollToPos = itemToScrollTo?.y
            Log.d("BOTTOM_MENU", "scrollToPos: $scrollToPos")

            if (itemToScrollTo != null) {
                // Stays set until the lambda passed to scrollViewToTop clears it.
                isProgrammaticScroll = true // Set flag
                val nestedScroll = binding.prayerMainLayout.nestedScrollView
                scrollViewToTop(nestedScroll, itemToScrollTo) {
                    isProgrammaticScroll = false // Clear flag
                }
            }
            // Returning true shows the tab as selected even when no header was found.
            true
        }
    }

    private fun setUpHomeBottomNavPositionByHomeMenuScrolling(binding: ActivityPrayerTimeBinding) {

        // Selects the tab whose title or titleEn equals the header title returned for the top of
        // the list. Setting the flag around the assignment makes the item listener return early.
        fun setBottomNavigationPos(
            rv: RecyclerView,
            hmc: HomeMenuClass,
            binding: ActivityPrayerTimeBinding
        ) {
            val firstTitle = getHomeCompletelyVisibleHeaderTitle(rv)

            if (firstTitle != null) {
                isProgrammaticScroll = true

                // Use indexOfFirst to get the index directly
                val catIndex = hmc.menuCategories.indexOfFirst {
                    it.title == firstTitle || it.titleEn == firstTitle
                }

                if (catIndex != -1) {
                    binding.bottomNavigation.selectedItemId = catIndex
                }
                isProgrammaticScroll = false
            }
        }

        // Below API 23 no scroll-to-tab syncing is set up.
        if (!isFromAPI(23)) return

        val rv = binding.prayerMainLayout.homeMenuView.recyclerView
        val nsv = binding.prayerMainLayout.nestedScrollView

        // Check if layout is already done
        if (nsv.isLaidOut && !nsv.isLayoutRequested) {
            setBottomNavigationPos(rv, this, binding)
        } else {
            nsv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    setBottomNavigationPos(rv, this@HomeMenuClass, binding)
                }
            })
        }

        // Use the helper for NSV scroll complete
        nsv.setOnScrollCompleteListener(activity) {
            setBottomNavigationPos(rv, this, binding)
        }
    }

}
