/*
 * Shows paged hadith sub-category rows as cards, styled with the supplied ColorModel and
 * DrawableUtils. The adapter inflates one HadithItemChapterBinding per holder and hands each Row,
 * along with the parent category JSON, to SubCategoryViewHolder.bind. A row with a positive hadith
 * count opens HadithTopicListActivity, carrying both rows as JSON in the extras. A row with a null
 * or zero count shows a badge instead, and tapping it shows a work-in-progress toast. A single
 * HadithLocalization is created lazily and shared by every holder.
 */
package com.melvolio.hadith_module.topicwise.sub_categories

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
import com.melvolio.hadith_module.databinding.HadithItemChapterBinding
import com.melvolio.hadith_module.hafiziUtils
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hadith_module.topicwise.sub_categories.model.Row

/**
 * jsonCategoryRow is the parent category, already serialized as JSON; it is passed unchanged into
 * every navigation bundle.
 */
class HadithSubCategoryListAdapterPaging(
    private val activity: HadithSubCategoryListActivity,
    private val jsonCategoryRow: String,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) : PagingDataAdapter<Row, HadithSubCategoryListAdapterPaging.SubCategoryViewHolder>(
    SectionComparator
) {

    /**
     * Built when the first holder is created and then shared by all holders, so every text lookup
     * goes through one instance.
     */
    private val hadithLocalization by lazy { HadithLocalization(activity) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val binding = HadithItemChapterBinding.inflate(activity.layoutInflater, parent, false)
        return SubCategoryViewHolder(activity, binding, hadithLocalization)
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val current = getItem(position)

        Log.d("ITEM_SIZE", "hadithSectionItemCount: $itemCount")

        holder.bind(current, jsonCategoryRow,colorModel,drawableUtils)
    }

    object SectionComparator : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class SubCategoryViewHolder(
        private val activity: HadithSubCategoryListActivity,
        private val binding: HadithItemChapterBinding,
        private val hadithLocalization: HadithLocalization
    ) : RecyclerView.ViewHolder(binding.root) {



        fun bind(
            hadithSubCategoryDataItem: Row?,
            jsonCategoryRow: String,
            colorModel: ColorModel,
            drawableUtils: DrawableUtils
        ): HadithItemChapterBinding {

            // A null Row, such as a paging placeholder, changes nothing, so a recycled holder
            // keeps its previous content until real data is bound.
            hadithSubCategoryDataItem?.let { item ->

                binding.apply {
                    this.tvTitleAr.visibility = View.GONE
                    tvTitle.maxLines = 2
                    tvTitle.setText(Utils.fromHtml(item.title), TextView.BufferType.NORMAL)
                    tvTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)

                    // A null count is treated like zero. For example, totalHadith = 0 shows the
                    // tvNoHadith badge with a 5 dp rounded ripple background, while totalHadith =
                    // 12 hides it. The same test decides the click action below.
                    if (item.totalHadith != null && item.totalHadith > 0) {
                        tvNoHadith.visibility = View.GONE
                    } else {
                        with(tvNoHadith) {
                            visibility = View.VISIBLE
                            background = drawableUtils.getAdaptiveRippleDrawable(
                                colorModel.backgroundColorInt,
                                colorModel.backgroundColorSelectedInt,
                                drawableUtils.dpToPx(5),
                                colorModel.backgroundHighlightedTitleColorInt,
                                1
                            )
                            setTextColor(colorModel.backgroundTitleColorLightInt)
                        }
                    }

                    binding.tvSubTitle.text = Utils.getLocalizedNumber(hadithLocalization.totalHadithText.format(item.totalHadith))
                    binding.tvSubTitle.setTextColor(colorModel.backgroundTitleColorLightInt)
                    cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
                }
                // The listener is set again on every bind, replacing the one left by the row this
                // recycled view showed before, so a tap always acts on the current item.
                binding.root.setOnClickListener {
                    if (item.totalHadith != null&& item.totalHadith > 0) {
                        val bundle = Bundle()
                        bundle.putString("topic_category_row", jsonCategoryRow)
                        // The sub-category is serialized with Gson so the next screen can read it
                        // back from the extras as JSON, next to the category row.
                        bundle.putString("topic_sub_category_row", Gson().toJson(item))
                        // The details flag is added only when the title-screen setting is
                        // unchecked; otherwise the key is absent from the bundle.
                        if (!activity.isChecked("KEY_HADITH_TITLE_SCREEN_SHOW_HIDE")) {
                            bundle.putBoolean("will_show_hadith_list_as_details", true)
                        }
                        activity.navigateTo(HadithTopicListActivity::class.java, bundle)
                    } else {
                        // A row without hadiths never navigates; the user only sees the localized
                        // work-in-progress message.
                        hafiziUtils.showToast(
                            activity,
                            hadithLocalization.hadithSectionWorkInProgress
                        )
                    }
                }
            }
            return binding
        }
    }
}
