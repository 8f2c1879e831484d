/*
 * Paged counterpart of HadithTopicListAdapter: rows arrive through Paging's PagingDataAdapter, are
 * diffed with ChapterComparator, and can be null placeholders until they load. Holders are created
 * and bound through the same hadithTopicViewHolder factory and HadithTopicViewHolder.bind. The
 * fast-scroll bubble shows the hadith number at a position, or an empty string when the row or its
 * hadith is null.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.HadithTopicViewHolder
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.hadithTopicViewHolder
import com.melvolio.hadith_module.topicwise.hadiths.model.Row

class HadithTopicListAdapterPaging(
    private val activity: HadithTopicListActivity,
    private val willShowAsDetails: Boolean,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val searchQuery: String,
    private val playHadithAudio: (Row?, CharSequence, Int) -> Unit
) : PagingDataAdapter<Row, HadithTopicViewHolder>(ChapterComparator), FastScrollRecyclerView.SectionedAdapter {
    override fun getSectionName(position: Int): String {
        val row = getItem(position)
        return row?.hadith?.let { concatHadithNumber(it, activity).toString() } ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithTopicViewHolder = hadithTopicViewHolder(
        activity, willShowAsDetails, parent
    )

    override fun onBindViewHolder(holder: HadithTopicViewHolder, position: Int) {
        val row = getItem(position)

        // Builds an ordered snapshot of every item the adapter currently holds, skipping nulls, so
        // the holder gets a full list just as with the non-paged adapter. Because nulls are
        // dropped, list indexes can shift: if position 1 is a placeholder, the item at adapter
        // position 2 sits at index 1 of this list.
        val rows = arrayListOf<Row>().also {
            for (i in 0 until itemCount) {
                val item = getItem(i)
                if (item != null) {
                    it.add(item)
                }

            }
        }

        Log.d("ITEM_SIZE", "hadithItemCount: ${itemCount}")

        holder.bind(
            activity,
            rows,
            willShowAsDetails,
            row,
            colorModel,
            drawableUtils,
            searchQuery,
            position,
            playHadithAudio
        )
    }

    /**
     * Returns null for a placeholder position, while the non-paged adapter's getRow always returns
     * a Row.
     */
    fun getRow(position: Int): Row? = getItem(position)
    /**
     * Builds the same null-free snapshot as onBindViewHolder, as a new list on each call.
     */
    fun getRows(): ArrayList<Row> {
        return arrayListOf<Row>().also {
            for (i in 0 until itemCount) {
                val item = getItem(i)
                if (item != null) {
                    it.add(item)
                }

            }
        }
    }

    /**
     * Tells Paging which rows count as the same item and whether their content changed:
     * areItemsTheSame uses Row equality and areContentsTheSame compares only id.
     */
    object ChapterComparator : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
