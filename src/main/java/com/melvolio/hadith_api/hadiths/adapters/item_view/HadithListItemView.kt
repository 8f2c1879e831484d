/*
 * Fills a list-style hadith item from a Row: the hadith number, an optional title, an Arabic title
 * shown only for Arabic queries, and theme colours from ColorModel. A null row returns without
 * touching the binding, so a recycled view keeps the content of the row it showed before.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view

import android.view.View
import android.widget.TextView
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.HadithItemListBinding
import com.melvolio.hadith_api.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_api.hadiths.model.Row

fun hadithListItemView(
    hadithItemListBinding: HadithItemListBinding,
    colorModel: ColorModel,
    searchQuery: String,
    row: Row?,
) {
    row?.let {
        hadithItemListBinding.tvHadithNumberList.text = concatHadithNumber(row = it)
        hadithItemListBinding.tvHadithNumberList
            .setTextColor(colorModel.backgroundTitleColorLightInt)
        hadithItemListBinding.tvTitleList.apply {
            // A null or empty title is set to GONE, not INVISIBLE, so it takes up no space in the
            // card.
            if (it.title.isNullOrEmpty())
                visibility = View.GONE
            else {
                visibility = View.VISIBLE
                // The title is parsed as HTML, so markup in the data renders as styled text, not
                // raw tags.
                setText(Utils.fromHtml(it.title), TextView.BufferType.NORMAL)
                setTextColor(colorModel.backgroundTitleColorBoldInt)
            }
        }

        // The Arabic title is only shown when the search query is in Arabic
        hadithItemListBinding.tvTitleArList.apply {
            // With an empty query this depends on how isFirstCharacterArabic treats empty input.
            if (com.utils.Utils.isFirstCharacterArabic(searchQuery)) {
                if (it.titleAr.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setText(Utils.fromHtml(it.titleAr), TextView.BufferType.NORMAL)
                    setTextColor(colorModel.backgroundTitleColorBoldInt)
                }

            } else visibility = View.GONE

        }
        // The card background is reset on every bind, so a recycled card always takes the current
        // theme colour.
        hadithItemListBinding.cardViewList.setCardBackgroundColor(
            colorModel.backgroundColorInt
        )
    }
}
