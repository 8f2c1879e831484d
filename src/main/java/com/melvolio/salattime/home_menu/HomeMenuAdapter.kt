/*
 * Renders the home menu as one flat list of MenuListItem rows, each either a category header or a
 * grid of items. ListAdapter diffs submitted lists with MenuListItemDiffCallback. Each grid row
 * holds a nested 4-column RecyclerView driven by its own HomeMenuItemAdapter. Theme values are
 * mutable fields read by both holder types at bind or creation time. The search dialog reference
 * is shared across all header rows.
 */
package com.melvolio.salattime.home_menu

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.setImageTintColor
import com.melvolio.databinding.HomeItemCategoryHeaderBinding
import com.melvolio.databinding.HomeItemMenuGridBinding
import com.melvolio.salattime.search.AllSearch

class HomeMenuAdapter(
    private val activity: Activity,
    private var colorModel: ColorModel,
    private var drawableUtils: DrawableUtils,
    private var isLightTheme: Boolean,
    private var willAnimate: Boolean,
    private val onItemClick: (MenuItem) -> Unit
) : ListAdapter<MenuListItem, RecyclerView.ViewHolder>(MenuListItemDiffCallback()) {

    /**
     * Holds the last dialog returned by AllSearch. It is passed back in on the next search and
     * then replaced, and it is shared by every header holder.
     */
    private var dialog: Dialog? = null

    /**
     * getItemViewType and onCreateViewHolder both depend on these codes to pair each subtype with
     * its holder.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_GRID = 1
    }

    /**
     * Only reassigns fields and triggers no rebind. Headers pick up the new values when next
     * bound, but grid holders that already exist keep the inner adapter built with the old values.
     */
    fun updateColors(
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        isLightTheme: Boolean,
        willAnimate: Boolean,
    ) {
        this.colorModel = colorModel
        this.drawableUtils = drawableUtils
        this.isLightTheme = isLightTheme
        this.willAnimate = willAnimate
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so every MenuListItem subtype must map to a view type here.
        return when (getItem(position)) {
            is MenuListItem.Header -> VIEW_TYPE_HEADER
            is MenuListItem.Grid -> VIEW_TYPE_GRID
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = HomeItemCategoryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_GRID -> {
                val binding = HomeItemMenuGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GridViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having routed each item type to the matching holder.
        when (val item = getItem(position)) {
            is MenuListItem.Header -> (holder as HeaderViewHolder).bind(item)
            is MenuListItem.Grid -> (holder as GridViewHolder).bind(item)
        }
    }

    // --- Header ViewHolder ---

    inner class HeaderViewHolder(
        private val binding: HomeItemCategoryHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MenuListItem.Header) {
            val category = item.category

            // Corners are 6dp on the left and 12dp on the right, converted to pixels for the
            // drawable.
            val cornerParameter = CornerRadius(
                bottomLeft = drawableUtils.dpToPx(6f).toFloat(),
                bottomRight = drawableUtils.dpToPx(12f).toFloat(),
                topLeft = drawableUtils.dpToPx(6f).toFloat(),
                topRight = drawableUtils.dpToPx(12f).toFloat(),
            )
            val color = if (isLightTheme) category.colorLight else category.colorDark
            // Color.parseColor throws IllegalArgumentException if the category colour string is
            // malformed.
            val colorInt = Color.parseColor(color)

            binding.viewIndicator.let {
                it.background = drawableUtils.getDrawable(
                    backgroundColor = colorInt,
                    cornerRadius = cornerParameter
                )
            }

            //set title
            binding.tvHomeCategoryTitle.let {
                // Uses title when the app language is Bangla, otherwise titleEn.
                it.text =
                    if (isBanglaLanguage()) category.title else category.titleEn
                it.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            }

            //set search button
            binding.ivSearch.let {
                // Only the ILM header shows the search button, though every header still gets its
                // background and click listener.
                val willShowSearchButton = category.key == CategoryKeys.ILM
                it.visibility = if (willShowSearchButton) View.VISIBLE else View.GONE

                it.background = drawableUtils.getAdaptiveRippleDrawableCircular(
                    backgroundColorInt = colorInt,
                    rippleColor = colorModel.backgroundHighlightedTitleColorInt
                )
                it.setImageTintColor(Color.WHITE)
                it.setOnClickListener {
                    showSearchDialog()
                }
            }
        }

        /**
         * Hands the shared dialog to AllSearch and stores whatever it returns for the next call.
         */
        private fun showSearchDialog(){
            val returnedDialog = AllSearch(
                activity = activity,
                dialog = dialog,
                colorModel = colorModel,
                drawableUtils = drawableUtils
            ).showSearchDialog()
            dialog = returnedDialog
        }
    }

    // --- Grid ViewHolder (RecyclerView inside RecyclerView) ---

    inner class GridViewHolder(
        binding: HomeItemMenuGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder with the theme values current at that moment; later updateColors
         * calls do not reach it.
         */
        private val homeMenuItemAdapter = HomeMenuItemAdapter.createMenuItemAdapter(
            activity = activity,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            willAnimate = willAnimate,
            onItemClick = onItemClick
        )

        init {
            binding.rvMenuItems.apply {
                // Items in a grid row are laid out four per line.
                layoutManager = GridLayoutManager(activity, 4)
                adapter = homeMenuItemAdapter
            }
        }

        fun bind(item: MenuListItem.Grid) {
            // A recycled holder swaps in the new row's items through the nested adapter's own
            // diffing.
            homeMenuItemAdapter.submitList(item.menuItems)
        }
    }
}
