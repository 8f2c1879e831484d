/*
 * Binds one author into a themed card row and creates holders for both author adapters. bind hides
 * rows whose kitab count is missing, non-numeric or below 1 by collapsing them to zero size;
 * otherwise it styles the card from ColorModel, picks the title language and wires clicks back to
 * the activity. authorOnCreateViewHolder inflates the shared layout with the activity's inflater.
 */
package com.melvolio.book_module.author

import android.util.Log
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.KotlinUtils
import com.melvolio.book_module.author.model.AuthorItem
import com.melvolio.book_module.databinding.AuthorOrCategoryItemBinding
import com.melvolio.book_module.showKitabEnglishLanguage
import com.melvolio.book_module.getTotalKitabTxt
import com.melvolio.core_module.Utils
import com.melvolio.core_module.toDp

class AuthorViewHolder(
    private val authorParams: AuthorParams,
    private val binding: AuthorOrCategoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(authorItem: AuthorItem?) {
        val colorModel = authorParams.colorModel
        binding.apply {
            // A null item changes nothing, so a recycled row keeps whatever it last showed.
            if (authorItem != null) {
                if (hasKitab(authorItem.total_kitab)) {
                    // Visibility and full-width layout params are reset here because a recycled
                    // holder may have been collapsed to 0x0 below.
                    itemView.isVisible = true
                    itemView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
                    cardView.radius = 15.toDp(cardView.context).toFloat()
                    cardView.cardElevation = Utils.dpToPx(8).toFloat()
                    KotlinUtils.setMargins(
                        cardView,
                        Utils.dpToPx(20),
                        Utils.dpToPx(8),
                        Utils.dpToPx(20),
                        Utils.dpToPx(8)
                    )
                    val colorBold = colorModel.backgroundTitleColorBoldInt
                    val colorLight = colorModel.backgroundTitleColorLightInt

                    binding.tvTitle.text = if (authorParams.activity.showKitabEnglishLanguage) {
                        // English mode shows only name_english, which may be null; otherwise
                        // Bangla is used, with English only when Bangla is null.
                        authorItem.name_english?.trim()
                    } else {
                        authorItem.name_bangla?.trim() ?: authorItem.name_english?.trim()
                    }
                    tvTitle.setTextColor(colorBold)

                    binding.apply {
                        tvTotalKitab.isVisible = authorItem.total_kitab.isNullOrBlank().not()
                        tvTotalKitab.text =
                            authorParams.activity.getTotalKitabTxt(
                                authorItem.total_kitab?.trim()
                            )
                        tvTotalKitab.setTextColor(colorLight)
                    }

                    // Requires the activity to be an AuthorListActivity; any other activity throws
                    // ClassCastException on click.
                    cardView.setOnClickListener {
                        (authorParams.activity as AuthorListActivity).onAuthorClicked(authorItem)
                    }
                } else {
                    itemView.isVisible = false
                    // Zero-size params keep the hidden row from taking space in the list.
                    itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
                }

            }
        }
    }

    private fun hasKitab(totalKitab: String?): Boolean {
        return try {
            // Example: "3" gives true, "0" gives false, null or blank gives false without parsing,
            // and "12a" throws NumberFormatException, which is caught as false.
            totalKitab.isNullOrBlank().not() && totalKitab!!.toInt() >= 1
        } catch (e: Exception) {
            false
        }
    }
}

fun authorOnCreateViewHolder(
    authorParams: AuthorParams,
    parent: ViewGroup
): AuthorViewHolder {
    val binding = AuthorOrCategoryItemBinding.inflate(
        authorParams.activity.layoutInflater,
        parent,
        false
    )
    Log.d("AUTHOR_LIST", "onCreateViewHolder")
    return AuthorViewHolder(authorParams, binding)
}
