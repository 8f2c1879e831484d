/*
 * Does the same job as the plain list adapter, but for rows delivered as PagingData. Items come
 * from getItem, which returns null for positions that are not loaded yet. On each bind, the rows
 * loaded so far are collected into a fresh list and handed to the holder along with the row and
 * its position. ChapterComparator lets DiffUtil match old and new rows when a new page set is
 * submitted.
 */
package com.melvolio.hadith_api.hadiths.adapters

import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_api.hadiths.adapters.item_view.HadithViewHolder
import com.melvolio.hadith_api.hadiths.adapters.item_view.hadithViewHolder
import com.melvolio.hadith_api.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_api.hadiths.model.Row

class HadithListAdapterPaging(
    private val activity: AppCompatActivity,
    private val fragment: Fragment,
    private val willShowAsDetails: Boolean,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val searchQuery: String,
) :
    PagingDataAdapter<Row, HadithViewHolder>(ChapterComparator),
    FastScrollRecyclerView.SectionedAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithViewHolder {
        return hadithViewHolder(activity, willShowAsDetails, parent)
    }

    override fun onBindViewHolder(holder: HadithViewHolder, position: Int) {
        // row is null while this position is still a placeholder, and the list item view then
        // leaves the binding unchanged.
        val row = getItem(position)
        val hadithRows = ArrayList<Row>()
        // Skipping null items means indices in hadithRows can fall behind adapter positions when
        // placeholders sit before the bound position.
        for (index in 0 until itemCount) {
            getItem(index)?.let { hadithRows.add(it) }
        }
        Log.d("DREG_ITEM_SIZE", "hadithItemCount: $itemCount")
        holder.bind(
            activity, fragment, hadithRows, willShowAsDetails, row, colorModel,
            drawableUtils, searchQuery, position
        )
    }

    /**
     * Nullable because the position may still hold an unloaded placeholder.
     */
    fun getRow(position: Int): Row? {
        return getItem(position)
    }

    fun getRows(): ArrayList<Row> {
        val hadithRows = ArrayList<Row>()
        for (index in 0 until itemCount) {
            getItem(index)?.let { hadithRows.add(it) }
        }
        return hadithRows
    }

    override fun getSectionName(position: Int): String {
        val row = getItem(position)
        // An unloaded row gives an empty section name instead of throwing.
        val name = row?.let { concatHadithNumber(it) } ?: ""
        return name.toString()
    }

    /**
     * Two rows count as the same item only when they are equal as a whole, and as having the same
     * contents whenever their ids match.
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
