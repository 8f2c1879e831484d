/*
 * Binds one category row into a RecyclerView as a card. A row is shown only when its total_kitab
 * text parses to a whole number of at least one; it then gets a full-width card with the title,
 * the count text and colors from colorModel. Every other row is collapsed to zero size. Clicking a
 * shown card casts the host activity to CategoryListActivity and passes it the item, so any other
 * host makes the click throw ClassCastException.
 */
package com.melvolio.book_module.category

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.KotlinUtils
import com.melvolio.book_module.category.model.CategoryItem
import com.melvolio.book_module.databinding.AuthorOrCategoryItemBinding
import com.melvolio.book_module.getTotalKitabTxt
import com.melvolio.core_module.Utils
import com.melvolio.core_module.toDp

class CategoryViewHolder(
    private val categoryParams: CategoryParams,
    private val binding: AuthorOrCategoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(categoryItem: CategoryItem?) {
        // A null item changes nothing, so the view keeps whatever state its previous binding left.
        if (categoryItem == null) return
        categoryParams.run {
            // This filter picks the branch. For example, "3" shows the card, while "0", "", null
            // or "abc" fall through to the hidden branch.
            categoryItem.takeIf { it.total_kitab?.hasKitab() == true }?.apply {
                //container
                itemView.apply {
                    visibility = View.VISIBLE
                    // Layout params are set again on every bind because a recycled view may still
                    // carry the 0x0 params from the hidden branch. Without this, a reused holder
                    // would stay collapsed.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                //parent view
                binding.cardView.apply {
                    cardElevation = Utils.dpToPx(8).toFloat()
                    colorModel.apply {
                        setCardBackgroundColor(backgroundColorInt)
                        radius = 15.toDp(context)
                        // The card gets 20dp side margins and 8dp top and bottom margins,
                        // converted to pixels.
                        Utils.dpToPx(20).let { sideSpace ->
                            Utils.dpToPx(8).let { spaceBetween ->
                                KotlinUtils.setMargins(
                                    binding.cardView, sideSpace, spaceBetween, sideSpace, spaceBetween
                                )
                            }
                        }

                        //title and total kitab and applying colors
                        val backgroundTitleColorBoldInt = backgroundTitleColorBoldInt
                        val backgroundTitleColorLightInt = backgroundTitleColorLightInt
                        binding.apply {
                            tvTitle.text = title?.trim()
                            tvTitle.setTextColor(backgroundTitleColorBoldInt)
                            tvTotalKitab.visibility =
                                if (total_kitab.isNullOrBlank()) View.GONE else View.VISIBLE
                            tvTotalKitab.text = activity.getTotalKitabTxt(total_kitab?.trim())
                            tvTotalKitab.setTextColor(backgroundTitleColorLightInt)
                        }

                        //Clicks
                        setOnClickListener {
                            (activity as CategoryListActivity).onCategoryClicked(categoryItem)
                        }
                    }
                }
            } ?: run {
                // The view is also given 0x0 params alongside GONE, so the hidden row takes no
                // space in the list.
                itemView.visibility = View.GONE
                itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
            }
        }
    }

    /**
     * Returns true only for a whole number of one or more. toInt does not trim, so " 5" or "2.5"
     * throws NumberFormatException and the catch returns false.
     */
    private fun String.hasKitab(): Boolean = try {
        this.isNotBlank() && this.toInt() >= 1
    } catch (e: Exception) {
        false
    }
}
