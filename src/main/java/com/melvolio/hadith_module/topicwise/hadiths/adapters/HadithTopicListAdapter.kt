/*
 * Supplies a RecyclerView with hadith rows from a plain in-memory list, and through the
 * fast-scroll sectioned interface labels the scroll bubble with each row's hadith number. Creating
 * and binding holders is handed to hadithTopicViewHolder and HadithTopicViewHolder.bind. Both
 * receive the same willShowAsDetails flag, so the layout inflated for a holder is the one bind
 * later casts its binding to.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.HadithTopicViewHolder
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.hadithTopicViewHolder
import com.melvolio.hadith_module.topicwise.hadiths.model.Row

class HadithTopicListAdapter(
    private val activity: HadithTopicListActivity,
    private val willShowAsDetails: Boolean,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val searchQuery: String,
    var rows: List<Row>,
    private val playHadithAudio: (Row?, CharSequence, Int) -> Unit
) : RecyclerView.Adapter<HadithTopicViewHolder>(), FastScrollRecyclerView.SectionedAdapter {
    /**
     * The bubble text comes from concatHadithNumber on the row's hadith, and position must be a
     * valid index into rows.
     */
    override fun getSectionName(position: Int): String =
        rows[position].hadith?.let { concatHadithNumber(it, activity) }.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithTopicViewHolder = hadithTopicViewHolder(
        activity, willShowAsDetails, parent
    )

    override fun getItemCount(): Int = rows.size

    /**
     * The holder gets the whole rows list along with the single row, so that in list mode a click
     * can hand every row to the next screen.
     */
    override fun onBindViewHolder(holder: HadithTopicViewHolder, position: Int) {
        val row = rows[position]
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

    fun getRow(position: Int): Row = rows[position]
    /**
     * Returns a new ArrayList, so a caller can add to or remove from it without changing rows.
     */
    fun getRows(): ArrayList<Row> {
        return ArrayList(rows)
    }


}
