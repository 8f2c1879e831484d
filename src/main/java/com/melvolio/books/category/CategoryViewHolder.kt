/*
 * Binds one CategoryItem into a card row, and shows the row only when the item's total_kitab
 * parses to a positive integer. Visible rows take their colors from categoryParams.colorModel and
 * get a fixed radius, elevation and margins, the title and count text, and a click listener that
 * hands the item to the hosting CategoryListActivity. Rows that fail the check are set to GONE
 * with a zero size, so they take no space in the list.
 */
package com.melvolio.books.category

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.books.category.model.CategoryItem
import com.melvolio.databinding.AuthorOrCategoryItemBinding
import com.utils.KotlinUtils
import com.utils.Utils

class CategoryViewHolder(
    private val categoryParams: CategoryParams,
    private val binding: AuthorOrCategoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null item skips the whole body, so a recycled holder keeps whatever visibility and text
     * its previous bind left.
     */
    fun bind(categoryItem: CategoryItem?) {
        val colorModel = categoryParams.colorModel

        categoryItem?.let {
            val hasKitab = hasKitab(it.total_kitab)
            if (hasKitab) {
                itemView.apply {
                    visibility = View.VISIBLE
                    // Full-width layout params are set again on every visible bind because a
                    // recycled holder may have been shrunk to 0x0 by the else branch.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                binding.cardView.apply {
                    setCardBackgroundColor(colorModel.backgroundColorInt)
                    radius = KotlinUtils.toDp(15, context)
                    cardElevation = Utils.dpToPx(8).toFloat()
                    KotlinUtils.setMargins(this, Utils.dpToPx(20), Utils.dpToPx(8), Utils.dpToPx(20), Utils.dpToPx(8))
                }
                val backgroundTitleColorBold = colorModel.backgroundTitleColorBoldInt
                val backgroundTitleColorLight = colorModel.backgroundTitleColorLightInt
                binding.tvTitle.apply {
                    text = it.title?.trim()?.toString()
                    setTextColor(backgroundTitleColorBold)
                }
                binding.tvTotalKitab.apply {
                    visibility = if (!it.total_kitab.isNullOrBlank()) View.VISIBLE else View.GONE
                    text = "কিতাব সংখ্যা: ${Utils.getLocalizedNumber(it.total_kitab?.trim()?.toString())} টি"
                    setTextColor(backgroundTitleColorLight)
                }

                // The cast requires categoryParams.activity to be a CategoryListActivity; any
                // other activity throws ClassCastException on click.
                binding.cardView.setOnClickListener { _ ->
                    (categoryParams.activity as CategoryListActivity).onCategoryClicked(it)
                }
            } else {
                itemView.apply {
                    visibility = View.GONE
                    layoutParams = ViewGroup.LayoutParams(0, 0)
                }
            }
        }
    }

    /**
     * Blank or null gives false, "0" gives false and "12" gives true; text that is not a plain
     * integer, such as "abc", makes toInt throw, and the catch turns that into false.
     */
    private fun hasKitab(totalKitab: String?): Boolean {
        val result = try {
            totalKitab?.takeIf { it.isNotBlank() }?.toInt()?.let { it >= 1 } ?: false
        } catch (e: Exception) {
            false
        }
        return result
    }
}
