/*
 * Fills a prayer row's time text. Header rows get empty text, tahajjud and jawwal rows show only
 * the start, and other rows show "start - end" unless both are equal.
 */
package com.melvolio.salattime

class NamazTimeTextHelper(
    private val holder: PrayerTimesActivity.SalatRVAdapter.ViewHolder,
    private val isNotHeader: Boolean, private val key: String
) {

    fun setNamazTimeText(start: String, end: String) {
        if (isNotHeader) {
            if (key == "tahajjud" || key == "jawwal") {
                holder.tvNamazTime.text = start
            } else if (start == end) {
                holder.tvNamazTime.text = start
            } else {
                holder.tvNamazTime.text = "$start - $end"
            }
        } else {
            holder.tvNamazTime.text = ""
        }
    }
}
