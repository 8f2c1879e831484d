/*
 * Shows and edits the Sahri end offset, stored in preferences as minutes before Fajr. The card
 * binding is filled with the current value. Tapping it opens a dialog seeded with the stored value
 * and the tahajjud time. The dialog's save callback writes the preference, redraws the status and
 * starts the widget service. The two top-level functions are the only path used here to read and
 * write that preference.
 */
package com.melvolio.salattime.adjustment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.Log
import android.widget.TextView
import com.melvolio.core_module.Utils
import com.melvolio.core_module.format
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.databinding.SalatManualAdjustmentItemBinding
import com.melvolio.salattime.utils.Adjustment
import com.utils.Constants
import com.utils.KotlinUtils.Companion.setMargins
import com.utils.prayer.PrayerTimeHelper
import com.widget.WidgetService
import java.util.Calendar

class SahriAdjustment(private val activity: Activity,private val highlightedTitleColor:Int, private val subTitleColor:Int, private val cardBackgroundColor:Int) {
    @SuppressLint("SetTextI18n")
    fun SalatManualAdjustmentItemBinding.adjustSahriTime(){
        val prayerName = Utils.getLocalizationOf(
            activity,
            "tahajjud_sahri"
        )
        tvPrayerTitle.text = prayerName
        tvPrayerTitle.setTextColor(subTitleColor)
        var defaultValue = getSahriAdjustmentValue(activity)
        Log.e("SAHRI_ADJUSTMENT", "adjustmentValueInMinute: $defaultValue")
        tvAdjustmentStatus.setTextColor(subTitleColor)
        tvAdjustmentStatus.setAdjustmentStatus(defaultValue)
        this.cardView.setCardBackgroundColor(cardBackgroundColor)
        val horizontalMargin = Utils.dpToPx(5)
        val verticalMargin = Utils.dpToPx(2)
        cardView.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0)
        // The stored value is read again on each tap, so the dialog starts from the saved offset
        // rather than a stale one.
        cardView.setOnClickListener {
            val adjustment = PrayerTimeAdjustment("tahajjud", getSahriAdjustmentValue(activity))
            val (prayerList:Map<String, String>) = PrayerTimeHelper().getActualPrayerStartEnd(activity, Calendar.getInstance())
            val prayerName =  Utils.getLocalizationOf(
                activity,
                "tahajjud_sahri"
            )
            // Looks up the tahajjud entry, which is null when the helper's map lacks that key.
            val prayerTime = prayerList[adjustment.key]
            Log.e("SAHRI_ADJUSTMENT", "adjustSahriTime: ${adjustment.adjustmentValueInMinute}")
            // The first callback only previews progress on the dialog's text view, and the second
            // persists it and refreshes this card.
            SahriAdjustmentDialog(activity, adjustment, prayerName, prayerTime,
                { textView:TextView, progress:Int ->
                    textView.setAdjustmentStatus(progress)
                },
                { progress -> defaultValue = progress
                    Log.e("SAHRI_ADJUSTMENT", "callback adjustmentValueInMinute: $defaultValue")
                    setSahriAdjustmentValue(activity, defaultValue)
                    tvAdjustmentStatus.setAdjustmentStatus(defaultValue)
                    // Started after saving, so the widget service runs with the new preference
                    // already written.
                    WidgetService.start(activity)
                })
        }
    }

    /**
     * Chooses text by value: the default constant gets a bold Default prefix, zero means Sahri
     * ends at Fajr time, and any other value, e.g. 15 when that isn't the default, reads "Sahri
     * will end before 15 minutes from Fajar".
     */
    private fun TextView.setAdjustmentStatus(defaultValue:Int){
        this.maxLines = 3
        val text = if(defaultValue == Adjustment.defaultTahajjudAdjustmentVal){
            "Default: ".format(color = highlightedTitleColor, isBold = true).append(defaultValue.getSahriEndText())
        }else if(defaultValue == 0){
            "At Fajar Time"
        } else {
            defaultValue.getSahriEndText()
        }
        this.text = text
    }
    private fun Int.getSahriEndText():SpannableStringBuilder{
        return SpannableStringBuilder("Sahri will end before ").append("$this".format(sizeProportion = 1.2f, color = highlightedTitleColor, isBold = true)).append(" minutes from Fajar")
    }
}

fun setSahriAdjustmentValue(context: Context, adjustmentValue: Int)=
    setPrefValue(context, Constants.KEY_TAHAJJUD_SAHRI_ADJUSTMENT, adjustmentValue)

/**
 * Falls back to the default tahajjud constant when no preference has been saved.
 */
fun getSahriAdjustmentValue(context: Context): Int {
    return getIntPrefValue(context, Constants.KEY_TAHAJJUD_SAHRI_ADJUSTMENT, Adjustment.defaultTahajjudAdjustmentVal)
}
