/*
 * Shows paged narrator (Rabi) entries in a RecyclerView. PagingDataAdapter diffs incoming pages
 * with RabiComparator, and each row is inflated from the activity's layout inflater. That row goes
 * to a RabiViewHolder along with the theme colors and drawable helper, while getRabis copies out
 * the items currently loaded.
 */
package com.melvolio.hadith_module.rabi

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.google.gson.Gson
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.databinding.HadithItemRabiBinding
import com.melvolio.hadith_module.hadiths.model.Rabi

public class RabiListAdapterPaging(
    private val activity: RabiListActivity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
) : PagingDataAdapter<Rabi, RabiViewHolder>(RabiComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RabiViewHolder {
        val binding = HadithItemRabiBinding.inflate(activity.layoutInflater, parent, false)
        return RabiViewHolder(activity, binding, colorModel, drawableUtils)
    }

    public override fun onBindViewHolder(holder: RabiViewHolder, position: Int) {
        // A placeholder that is not loaded yet comes back null, and bind then leaves the row as it
        // was.
        val current = getItem(position)
        Log.d("HADITH_ROW", "rabi: " + Gson().toJson(current))
        Log.d("HADITH_ITEM_SIZE", "hadithChapterItemCount: " + itemCount)
        holder.bind(current)
    }

    fun getRabis(): ArrayList<Rabi> {
        val rabis: ArrayList<Rabi> = ArrayList()
        // Null placeholders are skipped, so the returned list can be shorter than itemCount.
        for (i in 0..<itemCount) {
            getItem(i)?.let { rabis.add(it) }
        }
        return rabis
    }
}
