/*
 * Binds paged chapter rows to cards and sends a tap to the next screen. Paging passes each item,
 * which may be null, to ChapterViewHolder.bind; bind fills the titles, range and colours and sets
 * the click handler. The Arabic-title setting is read at bind time. The section and title-screen
 * settings are read on each tap, so changing them takes effect on the next tap without a rebind.
 */
package com.melvolio.hadith_module.chapters

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.isChecked
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.chapters.model.Row
import com.melvolio.hadith_module.ci_sections.HadithSectionListActivity
import com.melvolio.hadith_module.databinding.HadithItemChapterBinding
import com.melvolio.hadith_module.getHafiziUtils
import com.melvolio.hadith_module.hadiths.HadithListActivity

/**
 * Renders a book's chapters from paged data. A tapped chapter opens its sections when the book has
 * section titles and the section screen is on in the settings, otherwise its hadith list; the book
 * (jsonBookRow) and the chapter travel as JSON.
 */
class HadithChapterListAdapterPaging(
    private val activity: HadithChapterListActivity,
    private val jsonBookRow: String,
    private val hasHadithTitle: Boolean,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
) : PagingDataAdapter<Row, HadithChapterListAdapterPaging.ChapterViewHolder>(ChapterComparator) {

    /**
     * Rows with the same id count as the same item. Their contents are equal when both serialize
     * to identical Gson JSON, so a change in any field, including the nested book, redraws the
     * card.
     */
    object ChapterComparator : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean =
            Gson().toJson(oldItem) == Gson().toJson(newItem)
    }

    /**
     * Created on first use with the activity and reused for every card.
     */
    private val hadithLocalization by lazy { HadithLocalization(activity) }

    inner class ChapterViewHolder(private val binding: HadithItemChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: Row?) {
            // Paging placeholders arrive as null and are skipped, leaving the holder's views
            // untouched.
            row ?: return
            binding.apply {
                // The Arabic title is shown only when the setting is on and the text is non-empty;
                // it is parsed as legacy HTML, so markup in the API text renders.
                if (activity.isChecked("KEY_HADITH_ARABIC_TITLE_SHOW_HIDE") && !row.titleAr.isNullOrEmpty()) {
                    tvTitleAr.visibility = View.VISIBLE
                    tvTitleAr.setText(Html.fromHtml(row.titleAr, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.NORMAL)
                    tvTitleAr.setTextColor(colorModel.backgroundTitleColorBoldInt)
                } else {
                    tvTitleAr.visibility = View.GONE
                }

                tvTitle.maxLines = 2
                // Numbers come from the list position, not the chapter id: position 0 gives "1. "
                // plus the title.
                tvTitle.text = Utils.getLocalizedNumber(bindingAdapterPosition + 1) + ". " + row.title
                tvTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)

                // A null or zero totalHadith marks an empty chapter; the "no hadith" label shows,
                // and a tap is blocked below.
                val hasHadith = row.totalHadith != null && row.totalHadith > 0
                tvNoHadith.visibility = if (hasHadith) View.GONE else View.VISIBLE
                tvNoHadith.setTextColor(colorModel.backgroundTitleColorLightInt)

                // For example, rangeStart "1" and rangeEnd "7" give the localized scope label
                // followed by ": 1 - 7", and the whole string passes through
                // Utils.getLocalizedNumber.
                tvSubTitle.text = Utils.getLocalizedNumber(
                    "${hadithLocalization.scopeOfHadith}: ${row.rangeStart} - ${row.rangeEnd}"
                )
                tvSubTitle.setTextColor(colorModel.backgroundTitleColorLightInt)
                ivHadithInfo.visibility = View.GONE
                cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

                itemView.setOnClickListener {
                    // An empty chapter shows the work-in-progress toast and stays on this screen.
                    if (!hasHadith) {
                        getHafiziUtils().showToast(activity, hadithLocalization.hadithChapterWorkInProgress)
                        return@setOnClickListener
                    }
                    val args = Bundle()
                    args.putString("book_row", jsonBookRow)
                    args.putString("chapter_row", Gson().toJson(row))
                    // The section list opens only when the book has section titles and the
                    // section-screen setting is on; otherwise the hadith list opens.
                    if (hasHadithTitle && activity.isChecked("KEY_HADITH_SECTION_SCREEN_SHOW_HIDE")) {
                        activity.navigateTo(HadithSectionListActivity::class.java, args)
                    } else {
                        // Example: hasHadithTitle false and the title-screen setting off opens the
                        // hadith list with will_show_hadith_list_as_details set to true.
                        if (!activity.isChecked("KEY_HADITH_TITLE_SCREEN_SHOW_HIDE")) {
                            args.putBoolean("will_show_hadith_list_as_details", true)
                        }
                        activity.navigateTo(HadithListActivity::class.java, args)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder =
        ChapterViewHolder(HadithItemChapterBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
