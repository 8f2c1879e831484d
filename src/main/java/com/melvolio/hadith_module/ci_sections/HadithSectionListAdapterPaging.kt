/*
 * Shows hadith sections as cards in a paged RecyclerView list, where each card opens that
 * section's hadith list or, for a section with no hadiths, shows a notice instead. The adapter
 * creates one HadithLocalization and shares it with every view holder it creates. It passes the
 * chapter JSON, colors and drawable helper into each bind call. SectionViewHolder.bind reads two
 * preferences on the activity: one decides whether the Arabic title shows, the other decides
 * whether a flag is added to the navigation arguments.
 */
package com.melvolio.hadith_module.ci_sections

import android.os.Bundle
import android.util.Log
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
import com.melvolio.hadith_module.ci_sections.model.Row
import com.melvolio.hadith_module.databinding.HadithItemChapterBinding
import com.melvolio.hadith_module.getHafiziUtils
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.setHadithUrduText

class HadithSectionListAdapterPaging(
    private val activity: HadithSectionListActivity,
    private val jsonChapterRow: String,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
) : PagingDataAdapter<Row, HadithSectionListAdapterPaging.SectionViewHolder>(SectionComparator) {
    object SectionComparator : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class SectionViewHolder(
        private val activity: HadithSectionListActivity, private val binding: HadithItemChapterBinding,
        private val hadithLocalization: HadithLocalization,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the card from the row and returns the same binding. getItem can return null, and a
         * null row skips all binding and the click listener.
         */
        fun bind(
            row: Row?,
            jsonChapterRow: String,
            colorModel: ColorModel,
            drawableUtils: DrawableUtils,
        ): HadithItemChapterBinding {
            return binding.apply {
                row?.let { mRow ->

                    if (activity.isChecked("KEY_HADITH_ARABIC_TITLE_SHOW_HIDE")) {

                        if (!mRow.titleAr.isNullOrEmpty()) {
                            tvTitleAr.visibility = View.VISIBLE

                            tvTitleAr.setText(Utils.fromHtml(mRow.titleAr), TextView.BufferType.NORMAL)
                            tvTitleAr.setTextColor(colorModel.backgroundTitleColorBoldInt)
                        } else {
                            tvTitleAr.visibility = View.GONE
                        }
                    } else {
                        tvTitleAr.visibility = View.GONE
                    }


                    tvTitle.apply {
                        maxLines = 2
                        setTextColor(colorModel.backgroundTitleColorBoldInt)
                        // book may be null, so a null translation type is passed along with the
                        // title in that case.
                        setHadithUrduText(mRow.book?.translationType, mRow.title)
                    }

                    tvNoHadith.apply {
                        // A null or non-positive totalHadith counts as empty. For example,
                        // totalHadith 0 shows this badge, and a tap on the card then shows the
                        // toast.
                        if (mRow.totalHadith != null && mRow.totalHadith!! > 0) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            background = drawableUtils.getAdaptiveRippleDrawable(
                                colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt,
                                drawableUtils.dpToPx(5), colorModel.backgroundHighlightedTitleColorInt, 1
                            )
                            setTextColor(colorModel.backgroundTitleColorLightInt)
                        }
                    }

                    tvSubTitle.apply {
                        text = Utils.getLocalizedNumber(
                            "${hadithLocalization.scopeOfHadith}: ${mRow.rangeStart} - ${mRow.rangeEnd}"
                        )
                        setTextColor(colorModel.backgroundTitleColorLightInt)
                    }

                    cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

                    // This uses the same totalHadith test as the badge, so a card shows the badge
                    // exactly when a tap would show the toast rather than navigate.
                    itemView.setOnClickListener {
                        when {
                            mRow.totalHadith != null && mRow.totalHadith!! > 0 -> {
                                val args = Bundle()
                                // The chapter JSON is passed on exactly as the adapter received
                                // it. The section is serialized fresh from this row.
                                args.putString("chapter_row", jsonChapterRow)
                                args.putString("section_row", Gson().toJson(mRow))

                                // The flag is only ever added, set to true, when the title screen
                                // preference is off. Otherwise it is absent from the arguments.
                                if (!activity.isChecked("KEY_HADITH_TITLE_SCREEN_SHOW_HIDE")) {
                                    args.putBoolean("will_show_hadith_list_as_details", true)
                                }


                                activity.navigateTo(HadithListActivity::class.java, args)
                            }
                            else -> {
                                getHafiziUtils().showToast(
                                    activity, hadithLocalization.hadithSectionWorkInProgress
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Built once on the first onCreateViewHolder call and then reused by every holder.
     */
    private val hadithLocalization by lazy { HadithLocalization(activity) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(
            activity,
            HadithItemChapterBinding.inflate(activity.layoutInflater, parent, false),
            hadithLocalization,
        )
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = getItem(position)
        // Logs the adapter's current item count on every bind.
        Log.d("ITEM_SIZE", "hadithSectionItemCount: $itemCount")
        holder.bind(item, jsonChapterRow, colorModel, drawableUtils)
    }

}
