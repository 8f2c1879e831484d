/*
 * Paged variant of the book list. PagingDataAdapter supplies the rows and uses
 * HadithBookComparator to diff them. No click listener is passed, so every tap opens the category
 * screen.
 */
package com.melvolio.hadith_module.topicwise.books

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.google.gson.Gson
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.databinding.HadithItemBookBinding
import com.melvolio.hadith_module.topicwise.books.model.Row

class HadithTopicBookListAdapterPaging(
    private val activity: HadithTopicBookListActivity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
) : PagingDataAdapter<Row, HadithTopicBookViewHolder>(HadithBookComparator) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): HadithTopicBookViewHolder {

        val binding: HadithItemBookBinding =
            HadithItemBookBinding.inflate(activity.layoutInflater, parent, false)
        // getRows is taken when the holder is created, so the holder keeps only the items loaded
        // at that moment.
        return HadithTopicBookViewHolder(activity, binding, getRows(), colorModel, drawableUtils)
    }

    /**
     * Copies the currently loaded items in order. Null placeholders are skipped, so an index here
     * can differ from the adapter position.
     */
    fun getRows(): ArrayList<Row> {
        val list = ArrayList<Row>()
        for (i in 0 until itemCount) {
            getItem(i)?.let { list.add(it) }
        }
        return list
    }

    override fun onBindViewHolder(holder: HadithTopicBookViewHolder, i: Int) {
        // getItem can return null for a placeholder; bind then returns without drawing anything.
        val row = getItem(i)
        Log.d("HADITH_ROW", "row: " + Gson().toJson(row))

        Log.d("HADITH_ITEM_SIZE", "hadithChapterItemCount: " + itemCount)
        holder.bind(row)
    }
}
