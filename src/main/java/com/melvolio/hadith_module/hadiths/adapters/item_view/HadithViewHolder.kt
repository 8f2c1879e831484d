/*
 * Binds one RecyclerView item in either list or details mode. In list mode, a click opens the
 * details screen. The binding is stored untyped and cast inside bind, so willShowAsDetails must
 * match the flag hadithViewHolder used when it inflated this holder. Otherwise the cast throws
 * ClassCastException. On a click, the rows go into the shared HADITH_ROW_LIST_VAL, the flag and
 * position go into a bundle, and HadithListActivity is opened again in details mode.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.databinding.HadithItemDetailsBinding
import com.melvolio.hadith_module.databinding.HadithItemListBinding
import com.melvolio.hadith_module.hadiths.HADITH_ROW_LIST_VAL
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.model.Row

class HadithViewHolder(
    private val binding: Any,
    private val view: View,
    private val hadithLocalization: HadithLocalization,
    private val hadithMode: HadithLocalization.HadithMode,
) : RecyclerView.ViewHolder(view) {

    fun bind(
        activity: HadithListActivity,
        rows: List<Row>,
        willShowAsDetails: Boolean,
        row: Row?,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        searchQuery: String,
        position: Int,
        playHadithAudio: (Row, hadithUrduText: CharSequence, position: Int) -> Unit
    ) {
        // List mode passes the row to hadithListItemView. Details mode also passes activity,
        // position, the localization helpers and the audio callback.
        if (willShowAsDetails.not()) {
            hadithListItemView(binding as HadithItemListBinding, colorModel, searchQuery, row)

        } else {
            hadithDetailsIemView(
                activity,
                binding as HadithItemDetailsBinding,
                colorModel,
                drawableUtils,
                searchQuery,
                row,
                position,
                hadithLocalization, hadithMode,
                playHadithAudio
            )
        }
        if (willShowAsDetails.not()) {
            // The listener is replaced on every bind so that it captures the current rows and
            // position. This holder sets no click listener in details mode.
            itemView.setOnClickListener {
                // The activity's current extras are carried forward, so the new screen receives
                // them plus the two keys below.
                val intent = activity.intent.extras ?: Bundle()
                intent.putBoolean("will_show_hadith_list_as_details", true)
                // The list travels through a shared variable rather than the bundle. The position
                // put below is read as an index into this copied list.
                HADITH_ROW_LIST_VAL = ArrayList(rows)

                intent.putInt("row_position", position)
                activity.navigateTo(HadithListActivity::class.java, intent)
            }
        }

    }

}
