/*
 * Adapts a fixed list of book rows to a RecyclerView. Each position is inflated into a
 * HadithBookViewHolder and bound with the whole list, its own row, the hosting fragment, the theme
 * helpers and the optional click listener. The constructor's list is read on every call, so its
 * current size is always the item count.
 */
package com.melvolio.hadith_api.books

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.HadithItemBookBinding
import com.melvolio.hadith_api.HadithBookViewHolder
import com.melvolio.hadith_api.books.model.Row
import com.utils.ItemClickSupport

import java.util.ArrayList

class HadithBookListAdapter(
    private val activity: Activity,
    private val fragment: HadithBookListFragment,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val rows: ArrayList<Row>,
    private val onClickListener: ItemClickSupport.OnClickListener? = null,
) :
    RecyclerView.Adapter<HadithBookViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadithBookViewHolder {
        val itemBinding = HadithItemBookBinding.inflate(
            activity.layoutInflater,
            parent,
            false
        )

        return HadithBookViewHolder(activity, itemBinding)
    }

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: HadithBookViewHolder, position: Int) {
        val currentItem: Row = rows[position]
        // Turns the row into JSON on every bind only so it can be logged for debugging. The output
        // plays no part in binding.
        Log.d("DREG_HADITH_ROW", "row: ${Gson().toJson(currentItem)}")
        Log.d("DREG_HADITH_ITEM_SIZE", "hadithBookItemCount: $itemCount")

        holder.bind(rows, currentItem, fragment, colorModel, drawableUtils, onClickListener)
    }
}
