/*
 * Holds one inflated row view and, on bind, hands it to the list filler or the details filler
 * according to willShowAsDetails. In list mode the row also becomes clickable. A click stores a
 * copy of the full row list in the shared HADITH_TOPIC_ROW_LIST_VAL and opens
 * HadithTopicListActivity again in details mode at the clicked position.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.databinding.HadithItemDetailsBinding
import com.melvolio.hadith_module.databinding.HadithItemListBinding
import com.melvolio.hadith_module.topicwise.hadiths.HADITH_TOPIC_ROW_LIST_VAL
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hadith_module.topicwise.hadiths.model.Row

/**
 * binding is untyped. bind casts it to HadithItemListBinding or HadithItemDetailsBinding, so the
 * willShowAsDetails passed to bind must match the flag used when hadithTopicViewHolder inflated
 * it, or the cast throws ClassCastException.
 */
class HadithTopicViewHolder(
    private val binding: Any,
    private val view: View,
    private val hadithLocalization: HadithLocalization,
    private val hadithMode: HadithLocalization.HadithMode
) : RecyclerView.ViewHolder(view) {
    fun bind(
        activity: HadithTopicListActivity,
        rows: List<Row>,
        willShowAsDetails: Boolean,
        row: Row?,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        searchQuery: String,
        position: Int,
        playHadithAudio: (Row?, CharSequence, Int) -> Unit
    ) {
        val itemView = itemView
        if (!willShowAsDetails) {
            hadithTopicListItemView(activity, binding as HadithItemListBinding, colorModel, searchQuery, row)
        } else {
            hadithTopicDetailsIemView(
                activity, binding as HadithItemDetailsBinding, colorModel, drawableUtils, searchQuery, row, position,
                hadithLocalization, hadithMode, playHadithAudio
            )
        }

        if (!willShowAsDetails) {
            itemView.setOnClickListener {

                // Carries over the activity's existing extras, or starts from an empty Bundle when
                // there are none, then adds the details flag and the clicked position.
                val extras = activity.intent.extras ?: Bundle()
                extras.putBoolean("will_show_hadith_list_as_details", true)
                // Assigned before navigateTo, so the shared list already holds this copy of rows
                // when the next screen opens. topic_row_position is the adapter position captured
                // when this holder was bound.
                HADITH_TOPIC_ROW_LIST_VAL = ArrayList(rows)
                extras.putInt("topic_row_position", position)
                activity.navigateTo(
                    HadithTopicListActivity::class.java,
                    extras
                )
            }


        }




    }
}
