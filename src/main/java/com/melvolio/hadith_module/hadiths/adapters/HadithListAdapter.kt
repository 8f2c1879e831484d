/*
 * Feeds a fixed in-memory list of Row items to a RecyclerView that has a fast-scroll section
 * bubble. onCreateViewHolder builds either list or details holders through hadithViewHolder,
 * depending on willShowAsDetails. onBindViewHolder hands the holder both the row at the position
 * and the whole rows list. rows is a public var that every call reads directly.
 */
package com.melvolio.hadith_module.hadiths.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.adapters.item_view.HadithViewHolder
import com.melvolio.hadith_module.hadiths.adapters.item_view.hadithViewHolder
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.hadiths.model.Row

class HadithListAdapter(
    private val activity: HadithListActivity, private val willShowAsDetails: Boolean,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val searchQuery: String,
    var rows: List<Row>,
    private val playHadithAudio: (Row, hadithUrduText: CharSequence, position: Int) -> Unit
) : RecyclerView.Adapter<HadithViewHolder>(), FastScrollRecyclerView.SectionedAdapter {

    /**
     * The fast-scroll bubble shows the same hadith-number text that concatHadithNumber builds for
     * the row.
     */
    override fun getSectionName(position: Int): String {

        return concatHadithNumber(rows[position], activity).toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithViewHolder {
        return hadithViewHolder(activity, willShowAsDetails, parent)
    }

    override fun getItemCount() = rows.size

    /**
     * The full list goes to bind so that a click in list mode can copy it into the list that the
     * details screen opens.
     */
    override fun onBindViewHolder(holder: HadithViewHolder, position: Int) {
        val parentItem = rows[position]
        holder.bind(
            activity,
            rows,
            willShowAsDetails,
            parentItem,
            colorModel,
            drawableUtils,
            searchQuery,
            position,
            playHadithAudio
        )
    }

    fun getRow(position: Int) = rows[position]
    /**
     * Returns a new ArrayList, so a caller that changes the result leaves the adapter's rows
     * untouched.
     */
    fun getRows(): ArrayList<Row> {
        return ArrayList(rows)
    }

}
