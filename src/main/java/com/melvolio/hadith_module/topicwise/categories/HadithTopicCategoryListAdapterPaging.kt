/*
 * Shows paged topic category rows in a RecyclerView and sends a click on a row to the sub-category
 * screen. Each holder fills a card with the title, the hadith count and colours from ColorModel. A
 * click on a row with hadith puts that row, plus a book row, into a Bundle as JSON and asks the
 * activity to navigate. The book JSON passed to the constructor is shared by every holder. If it
 * is blank, the row's own topicBook is used instead. Rows with no hadith show a toast instead.
 */
package com.melvolio.hadith_module.topicwise.categories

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
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.databinding.HadithItemChapterBinding
import com.melvolio.hadith_module.hafiziUtils
import com.melvolio.hadith_module.topicwise.categories.model.Row
import com.melvolio.hadith_module.topicwise.sub_categories.HadithSubCategoryListActivity

class HadithTopicCategoryListAdapterPaging(
    private val activity: HadithTopicCategoryListActivity,
    private val jsonBookRow: String? = null,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils) : PagingDataAdapter<Row, HadithTopicCategoryListAdapterPaging.CategoryViewHolder>(ChapterComparator) {

    /**
     * Created on first use and then shared by every holder this adapter creates.
     */
    private val hadithLocalization by lazy { HadithLocalization(activity) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        val binding = HadithItemChapterBinding.inflate(activity.layoutInflater, parent, false)
        return CategoryViewHolder(activity, binding, hadithLocalization)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // PagingDataAdapter can return null here for a placeholder, and bind then skips all
        // filling for that position.
        val item = getItem(position)
        Log.d("ITEM_SIZE", "hadithChapterItemCount: $itemCount")
        holder.bind(item, jsonBookRow, colorModel, drawableUtils)
    }

    class CategoryViewHolder(private val activity: HadithTopicCategoryListActivity, private val binding: HadithItemChapterBinding, private val hadithLocalization: HadithLocalization) : RecyclerView.ViewHolder(
        binding.root) {
        fun bind(
            row: Row?,
            jsonBookRow: String?,
            colorModel: ColorModel,
            drawableUtils: DrawableUtils) = binding.apply {
            // The click listener set inside this block is on the whole item view, not on a single
            // child view.
            with(this@CategoryViewHolder.itemView) {
                row?.let {
                    Log.d("HADITH_CHAPTER", "title: ${it.title}, totalHadith: ${it.totalHadith}")
                    // The Arabic title is always hidden in this list.
                    binding.tvTitleAr.visibility = View.GONE
                    binding.tvTitle.setText(Utils.fromHtml(it.title), TextView.BufferType.NORMAL)
                    binding.tvTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)
                    val tvNoHadith = binding.tvNoHadith
                    // A null count is treated as 0, so a row with null or 0 shows the no-hadith
                    // badge and a row with 3 hides it.
                    if ((it.totalHadith ?: 0) > 0) {
                        tvNoHadith.visibility = View.GONE
                    } else {
                        tvNoHadith.visibility = View.VISIBLE
                        tvNoHadith.background = drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorInt,
                            colorModel.backgroundColorSelectedInt, drawableUtils.dpToPx(5), colorModel.backgroundHighlightedTitleColorInt, 1)
                        tvNoHadith.setTextColor(colorModel.backgroundTitleColorLightInt)
                    }
                    // The count goes into the localized template first, and the whole formatted
                    // string then goes through Utils.getLocalizedNumber.
                    binding.tvSubTitle.text = Utils.getLocalizedNumber(String.format(hadithLocalization.totalHadithText, it.totalHadith))
                    binding.tvSubTitle.setTextColor(colorModel.backgroundTitleColorLightInt)
                    binding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

                    // The lambda captures this row and checks its count again at click time, so
                    // the same rule decides both the badge and navigation.
                    setOnClickListener { _ ->
                        if ((it.totalHadith ?: 0) > 0) {
                            val bundle = Bundle()
                            // The receiving screen gets the full category row under this key.
                            bundle.putString("topic_category_row", Gson().toJson(it))
                            // Fall back to the row's own topic book when no book json was passed in
                            val jsonBookFull = if (!jsonBookRow.isNullOrBlank()) jsonBookRow
                            else if (it.topicBook != null) {
                                // Only id, title, titleAr, writer, totalHadith and totalCategory
                                // are copied, so sequence, status and the timestamps stay null.
                                // Gson leaves null fields out of its JSON by default.
                                val row = com.melvolio.hadith_module.topicwise.books.model.Row(it.topicBook!!.id, it.topicBook!!.title, it.topicBook!!.titleAr, it.topicBook!!.writer, it.topicBook!!.totalHadith, it.topicBook!!.totalCategory)
                                Gson().toJson(row)
                            } else null
                            // If neither source gives a book, the click does nothing, with no
                            // navigation and no toast.
                            if (!jsonBookFull.isNullOrBlank()) {
                                bundle.putString("topic_book_row", jsonBookFull)
                                activity.navigateTo(HadithSubCategoryListActivity::class.java, bundle)
                            }
                        } else {
                            // This runs when the count is 0 or null.
                            hafiziUtils.showToast(activity, hadithLocalization.hadithChapterWorkInProgress)
                        }
                    }
                }

            }
        }
    }

    /**
     * Paging uses this to diff old and new pages.
     */
    object ChapterComparator : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean {
            // Row is compared with data-class equality, so every constructor property must match.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean {
            // Contents are judged the same when the ids alone match.
            return oldItem.id == newItem.id
        }
    }

}
