/*
 * Paging adapter for book rows, with items supplied through PagingDataAdapter and diffed by
 * HadithBookComparator. Each new holder gets a snapshot of the rows loaded so far. getRows also
 * stores that snapshot in HadithSharedPreference and passes it to onRowsChanged.
 */
package com.melvolio.hadith_module.books

import android.util.Log
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.google.gson.Gson
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.databinding.HadithItemBookBinding
import com.melvolio.hadith_module.prefs.HadithSharedPreference

import java.util.ArrayList

class HadithBookListAdapterPaging(
    private val activity: HadithBookListActivity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val onRowsChanged: ((rows: ArrayList<Row>) -> Unit)
) : PagingDataAdapter<Row, HadithBookViewHolder>(HadithBookComparator) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithBookViewHolder {
        val binding = HadithItemBookBinding.inflate(activity.layoutInflater, parent, false)
        // getRows runs every time a holder is created, so each holder gets its own snapshot of the
        // items loaded at that moment.
        return HadithBookViewHolder(activity, binding, getRows(), colorModel, drawableUtils)
    }

    fun getRows(): ArrayList<Row> {
        val list = ArrayList<Row>()
        for (i in 0 until itemCount) {
            // getItem can return null for placeholders; these are skipped, so list indices can
            // differ from adapter positions.
            val item = getItem(i)
            item?.let {
                list.add(it)
            }
        }

        // Saving and notifying happen on every call, not only when the loaded data has changed.
        HadithSharedPreference.saveHadithBookList(activity, list)

        onRowsChanged.invoke(list)

        return list
    }

    override fun onBindViewHolder(holder: HadithBookViewHolder, position: Int) {
        // A null item is passed through; bind then leaves the holder's views unchanged.
        val row = getItem(position)

        Log.d("HADITH_ROW", "row: ${Gson().toJson(row)}")
        Log.d("HADITH_ITEM_SIZE", "hadithChapterItemCount: ${itemCount}")
        holder.bind(row)
    }
}
