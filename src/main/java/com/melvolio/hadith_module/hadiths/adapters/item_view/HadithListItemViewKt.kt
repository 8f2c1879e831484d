/*
 * Fills a list-mode item binding from one Row: the hadith number, an optional title, an Arabic
 * title that shows only for Arabic searches, and theme colours. When the row is null, nothing is
 * written, so a recycled view keeps whatever it showed before.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view

import android.view.View
import android.widget.TextView
import com.melvolio.core_module.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hadith_module.databinding.HadithItemListBinding
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.hadith_module.setHadithUrduText

fun hadithListItemView(
    hadithItemListBinding: HadithItemListBinding,
    colorModel: ColorModel,
    searchQuery: String,
    row: Row?
) {

    row?.let {
        val context = hadithItemListBinding.root.context
        val hadithNumberConcat = concatHadithNumber(row, context)
        hadithItemListBinding.tvHadithNumberList.text = hadithNumberConcat
        hadithItemListBinding.tvHadithNumberList.setTextColor(colorModel.backgroundTitleColorLightInt)
        hadithItemListBinding.tvTitleList.apply {

            // A null or empty title removes the view from layout with GONE, so it takes no space.
            // Otherwise the text goes through setHadithUrduText together with the book's
            // translationType.
            if (row.title.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setTextColor(colorModel.backgroundTitleColorBoldInt)
                setHadithUrduText(
                    row.book?.translationType, row.title
                )
            }
        }
        hadithItemListBinding.tvTitleArList.apply {

            // The Arabic title appears only when the search query starts with an Arabic character
            // and titleAr is non-empty. Its text is parsed as HTML before it is set.
            if (Utils.isFirstCharacterArabic(searchQuery)) {
                if (row.titleAr.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE

                    setText(
                        com.dorrovia.tos.quran.necessary.Utils.fromHtml(row.titleAr),
                        TextView.BufferType.NORMAL
                    )

                    setTextColor(colorModel.backgroundTitleColorBoldInt)
                }
            } else visibility = View.GONE

        }
        // The card colour is set on every bind, so recycled cards pick up the current theme.
        hadithItemListBinding.cardViewList.apply {
            setCardBackgroundColor(colorModel.backgroundColorInt)
        }
    }
}
