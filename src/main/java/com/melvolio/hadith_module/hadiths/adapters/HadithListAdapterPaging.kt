/*
 * Shows Row items from Paging, where positions that have not loaded yet come back from getItem as
 * null placeholders. View holders and fast-scroll labels work as in the non-paging adapter. Each
 * bind and each getRows call rebuilds a list of only the loaded rows by scanning every position up
 * to itemCount. ChapterComparator lets DiffUtil match old and new pages when new paging data is
 * submitted.
 */
package com.melvolio.hadith_module.hadiths.adapters

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.adapters.item_view.HadithViewHolder
import com.melvolio.hadith_module.hadiths.adapters.item_view.hadithViewHolder
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.hadiths.model.Row

class HadithListAdapterPaging(
    private val activity: HadithListActivity, private val willShowAsDetails: Boolean,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val searchQuery: String,
    private val playHadithAudio: (Row, hadithUrduText: CharSequence, position: Int) -> Unit,
) : PagingDataAdapter<Row, HadithViewHolder>(ChapterComparator),
    FastScrollRecyclerView.SectionedAdapter {

    /**
     * A placeholder position gives an empty label rather than a hadith number.
     */
    override fun getSectionName(position: Int): String {
        val item = getItem(position)
        return (item?.let { concatHadithNumber(it, activity) } ?: "").toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithViewHolder {
        return hadithViewHolder(activity, willShowAsDetails, parent)
    }


    /**
     * Every bind walks all loaded positions and skips unloaded placeholders, so loadedRows holds
     * only loaded rows and its indexes can differ from adapter positions once any gap exists.
     */
    override fun onBindViewHolder(holder: HadithViewHolder, position: Int) {
        val parentItem = getItem(position)

        var loadedRows = ArrayList<Row>()

        // This scan covers every position on every bind, so its cost grows with itemCount. For
        // items [A, null, B] it yields [A, B].
        for (i in 0 until itemCount) {
            if (getItem(i) != null) {
                loadedRows.add(getItem(i)!!)
            }
        }

        // Logs the total item count, placeholders included, not the number of loaded rows.
        Log.d("ITEM_SIZE", "hadithItemCount: ${itemCount}")
        holder.bind(
            activity,
            loadedRows,
            willShowAsDetails,
            parentItem,
            colorModel,
            drawableUtils,
            searchQuery,
            position,
            playHadithAudio
        )
    }

    /**
     * Returns null while the position is still an unloaded placeholder.
     */
    fun getRow(position: Int): Row? {
        return getItem(position)
    }

    /**
     * Uses the same filter as onBindViewHolder, so the result has no nulls and can be shorter than
     * itemCount.
     */
    fun getRows(): ArrayList<Row> {
        val arrayList = ArrayList<Row>()

        for (i in 0 until itemCount) {
            if (getItem(i) != null) {
                arrayList.add(getItem(i)!!)
            }
        }
        return arrayList

    }


    /**
     * DiffUtil first asks areItemsTheSame and only asks areContentsTheSame for pairs that passed.
     * Here identity uses full Row equality, while content compares only id.
     */
    object ChapterComparator : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean =
            oldItem.id == newItem.id
    }

}
