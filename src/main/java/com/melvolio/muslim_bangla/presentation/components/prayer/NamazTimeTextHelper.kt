/*
 * Picks the time text for a prayer row: header rows get empty text, and other rows show a
 * start-end range, shortened to one time when both ends match.
 */
package com.melvolio.muslim_bangla.presentation.components.prayer

internal class NamazTimeTextHelper(
    private val holder: PrayerRecyclerViewAdapter.ViewHolder,
    private val isNotHeader: Boolean,
    private val key: String
) {
    fun setNamazTimeText(start: String, end: String) {
        if (isNotHeader) {
            // These two keys show only their start time.
            if (key == "tahajjud" || key == "jawwal") {
                holder.tvNamazTime.text = start

            } else {
                if (start == end)
                    holder.tvNamazTime.text = start
                else
                    holder.tvNamazTime.text = "$start - $end"
            }
        } else {
            holder.tvNamazTime.text = ""
        }
    }
}
