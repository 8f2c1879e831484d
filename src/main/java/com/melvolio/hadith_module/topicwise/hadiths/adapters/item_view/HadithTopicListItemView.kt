/*
 * Fills one compact list card for a hadith row: its number, book title, optional title and
 * optional Arabic title, each coloured from the supplied ColorModel. When the row or its hadith is
 * null nothing is written, so a recycled card keeps what it showed before. The Arabic title is
 * shown only when the search query starts with an Arabic character.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view

import android.view.View
import android.widget.TextView
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.willShowBanglaHadithKitab
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hadith_module.databinding.HadithItemListBinding
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.topicwise.hadiths.model.Row

/**
 * hadithItemListBinding is the list-layout binding that hadithTopicViewHolder inflates when
 * willShowAsDetails is false.
 */
fun hadithTopicListItemView(
    activity: HadithTopicListActivity, hadithItemListBinding: HadithItemListBinding, colorModel: ColorModel,
    searchQuery: String,
    row: Row?
) {
    hadithItemListBinding.let {
        row?.let { row ->
            row.hadith?.let { hadith ->
                it.tvHadithNumberList.text =
                    concatHadithNumber(hadith, it.root.context)
                it.tvHadithNumberList.setTextColor(colorModel.backgroundTitleColorLightInt)

                it.tvHadithNameList.visibility = View.VISIBLE
                // The book name follows the activity's willShowBanglaHadithKitab setting: book
                // title when true, englishTitle otherwise.
                it.tvHadithNameList.setText(
                    Utils.fromHtml(
                        if (activity.willShowBanglaHadithKitab) hadith.book?.title else
                            hadith.book?.englishTitle
                    ), TextView.BufferType.NORMAL
                )
                it.tvHadithNameList.setTextColor(colorModel.backgroundTitleColorBoldInt)

                // A null title counts as length 0, so a null or empty title hides the view with
                // GONE and frees its space. Each branch sets visibility explicitly, because a
                // recycled card may still show a title from another row.
                if ((hadith.title?.length ?: 0) > 0) {
                    it.tvTitleList.visibility = View.VISIBLE
                    it.tvTitleList.setText(
                        Utils.fromHtml(hadith.title),
                        TextView.BufferType.NORMAL
                    )
                    it.tvTitleList.setTextColor(colorModel.backgroundTitleColorBoldInt)
                } else {
                    it.tvTitleList.visibility = View.GONE
                }


                // For example, a query beginning with an Arabic letter shows titleAr when it is
                // non-empty, while a query beginning with a Latin letter hides the Arabic title
                // whatever it holds.
                if (com.melvolio.core_module.Utils.isFirstCharacterArabic(
                        searchQuery
                    )
                ) {
                    if ((hadith.titleAr?.length ?: 0) > 0) {
                        it.tvTitleArList.visibility = View.VISIBLE
                        it.tvTitleArList.setText(
                            Utils.fromHtml(hadith.titleAr),
                            TextView.BufferType.NORMAL
                        )
                        it.tvTitleArList.setTextColor(colorModel.backgroundTitleColorBoldInt)
                    } else {
                        it.tvTitleArList.visibility = View.GONE
                    }


                } else {
                    it.tvTitleArList.visibility = View.GONE
                }


                // The card background is set on every bind that has a hadith, so a theme change is
                // picked up as rows rebind.
                it.cardViewList.setCardBackgroundColor(colorModel.backgroundColorInt)
            }

        }
    }
}
