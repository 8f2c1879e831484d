/*
 * Draws one author card from an AuthorItem, styling it with the theme colours in AuthorParams. A
 * row whose total_kitab does not parse to at least 1 collapses to nothing, so authors without
 * books leave no gap in the list. Tapping a visible card hands the item to the hosting
 * AuthorListActivity.
 */
package com.melvolio.books.author

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.books.author.model.AuthorItem
import com.melvolio.databinding.AuthorOrCategoryItemBinding
import com.utils.KotlinUtils
import com.utils.Utils

class AuthorViewHolder(
    private val authorParams: AuthorParams,
    private val binding: AuthorOrCategoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(authorItem: AuthorItem?) {
        val colorModel = authorParams.colorModel

        // A null item, such as a paging placeholder, changes nothing on the row.
        if (authorItem != null) {
            // Check if the author has any kitab
            val hasKitab = hasKitab(authorItem.total_kitab)

            if (hasKitab) {
                // Show card
                itemView.visibility = View.VISIBLE
                // Restores full-width params, because a recycled holder may still carry the 0x0
                // params set when an earlier item was hidden.
                itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                binding.cardView.apply {
                    setCardBackgroundColor(colorModel.backgroundColorInt)
                    radius = KotlinUtils.toDp(15, context)
                    cardElevation = Utils.dpToPx(8).toFloat()
                    KotlinUtils.setMargins(
                        this,
                        Utils.dpToPx(20),
                        Utils.dpToPx(8),
                        Utils.dpToPx(20),
                        Utils.dpToPx(8)
                    )
                }

                val titleColor = colorModel.backgroundTitleColorBoldInt
                val mootColor = colorModel.backgroundTitleColorLightInt

                binding.tvTitle.apply {
                    // Falls back to the English name only when name_bangla is null, so a blank
                    // Bengali name shows as empty text.
                    text = authorItem.name_bangla?.trim()
                        ?: authorItem.name_english?.trim()
                    setTextColor(titleColor)
                }

                binding.tvTotalKitab.apply {
                    visibility = if (authorItem.total_kitab.isNullOrBlank()) View.GONE else View.VISIBLE
                    // The count is trimmed before localising, so " 12 " shows as 12 in the label.
                    text = "কিতাব সংখ্যা: ${Utils.getLocalizedNumber(authorItem.total_kitab?.trim())} টি"
                    setTextColor(mootColor)
                }

                // The cast throws ClassCastException on tap if the activity in AuthorParams is not
                // an AuthorListActivity.
                binding.cardView.setOnClickListener {
                    (authorParams.activity as AuthorListActivity).onAuthorClicked(authorItem)
                }
            } else {
                // Hide card completely
                itemView.visibility = View.GONE
                // Zero-size params, together with GONE, stop the hidden row from taking any space
                // in the list.
                itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
            }
        }
    }

    /**
     * "3" gives true and "0" gives false; a value that toInt cannot parse, such as "abc" or " 3",
     * raises an exception that is caught and gives false.
     */
    private fun hasKitab(totalKitab: String?): Boolean {
        return try {
            !totalKitab.isNullOrBlank() && totalKitab.toInt() >= 1
        } catch (_: Exception) {
            false
        }
    }
}
