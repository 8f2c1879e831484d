/*
 * Shows a fixed in-memory list of Row values in a RecyclerView. The willShowAsDetails flag picks
 * the item layout, and the same flag goes to the holder factory and to every bind, so all holders
 * of one adapter share one layout kind. Each bind also gets the whole row list and the clicked
 * position, which lets a list item open the same rows as details. getSectionName gives the
 * fast-scroll bubble the row's hadith number text.
 */
package com.melvolio.hadith_api.hadiths.adapters

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_api.hadiths.adapters.item_view.HadithViewHolder
import com.melvolio.hadith_api.hadiths.adapters.item_view.hadithViewHolder
import com.melvolio.hadith_api.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_api.hadiths.model.Row

class HadithListAdapter(
    private val activity: AppCompatActivity,
    private val fragment: Fragment,
    private val willShowAsDetails: Boolean,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val searchQuery: String,
    private var rows: List<Row>,
) :
    RecyclerView.Adapter<HadithViewHolder>(), FastScrollRecyclerView.SectionedAdapter {

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithViewHolder {
        return hadithViewHolder(activity, willShowAsDetails, parent)
    }

    override fun onBindViewHolder(holder: HadithViewHolder, position: Int) {
        val row = rows[position]
        // The whole rows list goes to every holder so a click can serialize it for the details
        // screen, not just the single row.
        holder.bind(
            activity, fragment, rows, willShowAsDetails, row, colorModel,
            drawableUtils, searchQuery, position
        )
    }

    fun getRow(position: Int): Row {
        return rows[position]
    }

    /**
     * Returns a new ArrayList copy, so callers can change it without touching the adapter's rows.
     */
    fun getRows(): ArrayList<Row> {
        return ArrayList(rows)
    }

    /**
     * rows[position] throws for a position outside 0 until rows.size.
     */
    override fun getSectionName(position: Int): String {
        return concatHadithNumber(rows[position]).toString()
    }
}
