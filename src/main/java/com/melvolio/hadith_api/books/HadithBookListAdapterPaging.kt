/*
 * Feeds paged book rows from the paging library into the same view holder the fixed-list adapter
 * uses, with HadithBookComparator deciding item identity and content changes. On each bind it
 * rebuilds a list of all currently loaded rows and hands it to the holder, together with the
 * current row and the theme helpers.
 */
package com.melvolio.hadith_api.books

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.google.gson.Gson
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.HadithItemBookBinding
import com.melvolio.hadith_api.HadithBookComparator
import com.melvolio.hadith_api.HadithBookViewHolder
import com.melvolio.hadith_api.books.model.Row

import java.util.ArrayList

class HadithBookListAdapterPaging(
    private val activity: Activity,
    private val fragment: HadithBookListFragment,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,

) :
    PagingDataAdapter<Row, HadithBookViewHolder>(HadithBookComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithBookViewHolder {
        val itemBinding = HadithItemBookBinding.inflate(
            activity.layoutInflater,
            parent,
            false
        )

        return HadithBookViewHolder(activity, itemBinding)
    }

    /**
     * Walks every adapter position and collects the non-null rows. Positions not yet loaded return
     * null and are skipped, so the result can be shorter than itemCount, and its indices need not
     * match adapter positions.
     */
    fun getRows(): ArrayList<Row> {
        val rows: ArrayList<Row> = arrayListOf()
        for (i in 0 until itemCount) {
            val row = getItem(i)
            if (row != null) {
                rows.add(row)
            }
        }
        return rows
    }

    override fun onBindViewHolder(holder: HadithBookViewHolder, position: Int) {
        val currentItem = getItem(position)
        Log.d("DREG_HADITH_ROW", "row: ${Gson().toJson(currentItem)}")
        Log.d("DREG_HADITH_ITEM_SIZE", "hadithChapterItemCount: $itemCount")

        holder.bind(getRows(), currentItem, fragment, colorModel, drawableUtils)
    }
}
