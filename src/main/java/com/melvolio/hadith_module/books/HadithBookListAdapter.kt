/*
 * Fixed-list RecyclerView adapter that creates a HadithBookViewHolder per item and binds the Row
 * at each position.
 */
package com.melvolio.hadith_module.books

import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.dorrovia.utils.ItemClickSupport
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.databinding.HadithItemBookBinding

import java.util.ArrayList

class HadithBookListAdapter(
    private val activity: HadithBookListActivity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val rows: ArrayList<Row>,
    private val onClickListener: ItemClickSupport.OnClickListener? = null,
) : RecyclerView.Adapter<HadithBookViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithBookViewHolder {
        val binding = HadithItemBookBinding.inflate(activity.layoutInflater, parent, false)
        // Every holder receives the same rows list and optional click listener, so a click handler
        // can use the whole list, not just the bound row.
        return HadithBookViewHolder(activity, binding, rows, colorModel, drawableUtils, onClickListener)
    }

    /**
     * Reads the list size on each call, so changes to rows must be paired with a notify call on
     * this adapter.
     */
    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: HadithBookViewHolder, position: Int) {
        val row = rows[position]

        // Serializes the row with a new Gson instance on every bind, only for logging.
        Log.d("HADITH_ROW", "row: ${Gson().toJson(row)}")
        Log.d("HADITH_ITEM_SIZE", "hadithBookItemCount: ${itemCount}")
        holder.bind(row)
    }
}
