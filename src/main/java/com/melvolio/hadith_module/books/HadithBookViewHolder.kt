/*
 * Fills one book card from a Row with a localized position number, an optional Arabic title, a
 * title and subtitle chosen by the Bangla setting, and an info button. Tapping the info icon opens
 * HadithInfoActivity with the row's title and description. Tapping the card either defers to the
 * supplied listener or publishes rows to hadithBookRowsLiveData and opens
 * HadithChapterListActivity with the row as JSON.
 */
package com.melvolio.hadith_module.books

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ItemClickSupport
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.isChecked
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.chapters.HadithChapterListActivity
import com.melvolio.hadith_module.databinding.HadithItemBookBinding
import com.melvolio.hadith_module.hadiths.hadithBookRowsLiveData
import com.melvolio.hadith_module.info.HadithInfoActivity

import java.util.ArrayList

class HadithBookViewHolder(
    private val activity: HadithBookListActivity,
    private val binding: HadithItemBookBinding,
    private val rows: ArrayList<Row>,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val onClickListener: ItemClickSupport.OnClickListener? = null,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A null row leaves every view and click listener as the previous bind set them; the binding
     * is returned either way.
     */
    fun bind(row: Row?): HadithItemBookBinding {
        row?.let {
            val colors = colorModel
            val drawables = drawableUtils
            val showBanglaHadithKitab = getWillShowBanglaHadithKitab(activity)

            binding.apply {
                tvNo.apply {
                    // Numbers are 1-based: bindingAdapterPosition 0 shows 1, and 9 shows 10.
                    text = Utils.getLocalizedNumber(bindingAdapterPosition + 1)
                    background = drawables.drawable(context, R.drawable.ic_number_bg_flower, colors.backgroundColorfulTitleColorInt)

                    setTextColor(colors.backgroundColorfulTitleColorInt)
                    maxLines = 1
                    // Two-character text, as for positions showing 10 to 99, is shrunk to 17sp;
                    // the length checked is that of the localized string.
                    if (text.length == 2) {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    }
                }

                tvTitleAr.apply {
                    // Shown only when activity.isChecked is true for this key and an Arabic title
                    // exists; otherwise the view takes no space.
                    if (activity.isChecked("KEY_HADITH_ARABIC_TITLE_SHOW_HIDE") && !row.titleAr.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        text = row.titleAr
                        setTextColor(colors.backgroundTitleColorBoldInt)
                        maxLines = 1
                    } else {
                        visibility = View.GONE
                    }
                }

                Log.d("HADITH_BOOK", "title: ${row.title}, titleEn: ${row.titleEn}")
                tvTitle.apply {
                    // With the Bangla setting on, titleEn is shown; otherwise englishTitle is.
                    text = if (showBanglaHadithKitab) row.titleEn else row.englishTitle
                    setTextColor(colors.backgroundTitleColorBoldInt)
                    maxLines = 2
                }

                tvSubTitle.apply {
                    // Both counts are needed; if either is null, the subtitle is removed from the
                    // layout.
                    if (row.totalSection == null || row.totalHadith == null) visibility = View.GONE
                    else {
                        visibility = View.VISIBLE
                        // Counts fill the chosen pattern in order, sections then hadiths:
                        // totalSection 9 and totalHadith 97 give "9 chapters, 97 hadiths" before
                        // digits are localized.
                        text = Utils.getLocalizedNumber(
                            String.format(
                                if (showBanglaHadithKitab) "%s \u099f\u09bf \u0985\u09a7\u09cd\u09af\u09be\u09df, %s \u099f\u09bf \u09b9\u09be\u09a6\u09c0\u09b8"
                                else "%s chapters, %s hadiths",
                                row.totalSection.toString(),
                                row.totalHadith.toString()
                            )
                        )
                        setTextColor(colors.backgroundTitleColorLightInt)
                    }

                }
                ivHadithInfo.apply {
                    // INVISIBLE rather than GONE keeps the icon's space, so the card layout stays
                    // the same with or without a description.
                    if (row.description.isNullOrEmpty()) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE

                        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colors.backgroundColorfulTitleColorInt))

                        setOnClickListener {
                            // The info screen gets row.title, not the title field shown on the
                            // card.
                            val bundle = Bundle().apply {
                                putString("header_title", row.title)
                                putString("details", row.description)
                            }
                            activity.navigateTo(HadithInfoActivity::class.java, bundle)
                        }
                    }
                }
                cardView.run {
                    setCardBackgroundColor(colors.backgroundColorInt)
                }

                itemView.apply {
                    setOnClickListener {
                        if (onClickListener != null) {
                            // bindingAdapterPosition is read at click time and can be
                            // RecyclerView.NO_POSITION if the item has been removed.
                            onClickListener.onClicked(bindingAdapterPosition)
                        }
                        if (onClickListener == null) {
                            // Without a custom listener, open the chapter list of this book
                            val book = Gson().toJson(row)
                            val bookList = Gson().toJson(rows)

                            val bundle = Bundle().apply {
                                putString("book_row", book)
                                // The whole list goes through the shared LiveData while only the
                                // clicked row travels in the bundle; setting value requires the
                                // main thread, which click handlers run on.
                                hadithBookRowsLiveData.value = rows
                            }
                            Log.d("HADITH_BOOK", "book: ${book}")
                            Log.d("HADITH_BOOK", "book_list: ${bookList}")
                            activity.navigateTo(HadithChapterListActivity::class.java, bundle)
                        }
                    }
                }
            }
        }

        return binding
    }
}
