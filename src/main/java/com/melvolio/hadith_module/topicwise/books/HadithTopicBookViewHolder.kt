/*
 * Renders one Row as a book card with a numbered badge, a bold title, the writer, and an optional
 * chapter and hadith count, all colored from colorModel. A tap either reports the position to the
 * given listener or serializes the row under "topic_book_row" and opens
 * HadithTopicCategoryListActivity.
 */
package com.melvolio.hadith_module.topicwise.books

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ItemClickSupport
import com.melvolio.core_module.willShowBanglaHadithKitab
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.HadithItemBookBinding
import com.melvolio.hadith_module.topicwise.books.model.Row
import com.melvolio.hadith_module.topicwise.categories.HadithTopicCategoryListActivity

class HadithTopicBookViewHolder(
    private val activity: HadithTopicBookListActivity,
    private val binding: HadithItemBookBinding,
    private val rows: ArrayList<Row>,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val onClickListener: ItemClickSupport.OnClickListener? = null,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(row: Row?): HadithItemBookBinding? {

        // On a null row the recycled view keeps whatever it showed before.
        row ?: return binding
        val willShowBanglaHadithKitab = activity.willShowBanglaHadithKitab

        /*
                    Number
                    with Background color
                */
        binding.tvNo.let { v ->
            v.text = Utils.getLocalizedNumber(bindingAdapterPosition + 1)
            // The badge's tint and the digits share the same colorful title color.
            val context = v.context
            val background = drawableUtils.drawable(
                context,
                R.drawable.ic_number_bg_flower,
                colorModel.backgroundColorfulTitleColorInt,
            )
            v.background = background
            v.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            v.maxLines = 1
            // Example: position 11 shows "12", whose length of 2 drops the size to 17sp. Position
            // 0 shows "1" and keeps its size.
            if (v.text.length == 2) {
                v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }
        }

        /*
            Arabic Title
         */
        binding.tvTitleAr.apply { visibility = View.GONE }

        /*
            Title
         */
        binding.tvTitle.apply {
            text = row.title
            // Passing the current typeface keeps its family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(colorModel.backgroundTitleColorBoldInt)
            maxLines = 2
        }

        Log.d("HADITH_BOOK", "title: " + row.title + ", writer: " + row.writer)

        /*
           Writer
        */

        binding.tvWriter.apply {
            visibility = View.VISIBLE
            text = row.writer
            setTextColor(colorModel.backgroundTitleColorBoldInt)
            maxLines = 2
        }

        /*
          Total Chapters and Hadiths
       */
        binding.tvSubTitle.apply {
            // The count line shows only when both totals are present; if either is null it is
            // removed from layout.
            if (row.totalCategory != null && row.totalHadith != null) {
                visibility = View.VISIBLE
                // Both templates take the chapter count first and the hadith count second. For
                // example, 97 and 7563 give "97 chapters, 7563 hadiths", which is then passed
                // through getLocalizedNumber.
                val str = if (!willShowBanglaHadithKitab) {
                    "%s chapters, %s hadiths"
                } else {
                    "%s \u099f\u09bf \u0985\u09a7\u09cd\u09af\u09be\u09df, %s \u099f\u09bf \u09b9\u09be\u09a6\u09c0\u09b8"
                }
                text = Utils.getLocalizedNumber(
                    String.format(
                        str, row.totalCategory,
                        row.totalHadith
                    )
                )
                setTextColor(colorModel.backgroundTitleColorLightInt)
            } else visibility = View.GONE
        }


        binding.ivHadithInfo.visibility = View.GONE

        /*
            Card Background Color
         */
        binding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

        /*
           Book Item OnClickListener
        */
        itemView.setOnClickListener {


            // The position is read at click time, so it reflects the holder's current place in the
            // adapter.
            if (onClickListener != null) {
                onClickListener.onClicked(bindingAdapterPosition)
            } else {
                val book = Gson().toJson(row)
                // The full list is serialized only for the log; the bundle carries just this row.
                val bookListJobj = Gson().toJson(rows)
                val bundle = Bundle()
                bundle.putString("topic_book_row", book)

                Log.d("HADITH_BOOK", "book: " + book)
                Log.d("HADITH_BOOK", "book_list: " + bookListJobj)

                activity.navigateTo(HadithTopicCategoryListActivity::class.java, bundle)
            }
        }

        // The return value is the same binding passed in, whether or not the row was null.
        return binding

    }
}
