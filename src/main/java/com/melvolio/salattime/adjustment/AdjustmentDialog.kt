/*
 * Shows a themed dialog for shifting one prayer time by a signed number of minutes, using a range
 * seek bar limited to ±120 and previewing the shifted time in the title. Constructing the class
 * builds and shows the dialog at once. getDialog inflates the layout, colours the header, the +/-
 * buttons and the value labels, then wires the seek bar and the Cancel/OK buttons. Each seek bar
 * move writes adjustValue, and setAdjustment redraws the title and minute label from it. Only OK
 * hands the final adjustValue to onAdjustmentValueSet; Cancel drops it.
 */
package com.melvolio.salattime.adjustment

import android.app.Activity
import android.app.Dialog
import android.util.Log
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.PrayerAdjustDialogBinding
import com.utils.Utils
import com.utils.get24To12HourFormatTime

class AdjustmentDialog(
    private val activity: Activity,
    private val prayerTimeAdjustment: PrayerTimeAdjustment,
    private val prayerTitle: String,
    private val prayerTime: String?,
    private val onAdjustmentValueSet: ((value: Int) -> Unit)
) {

    private val drawableUtils by lazy { DrawableUtils() }
    /**
     * The !! makes construction of the colours throw if initColorModel returns null, on first use
     * inside getDialog.
     */
    private val colorModel by lazy { ColorUtils().initColorModel(activity)!! }

    /**
     * Replaced on every getDialog call, so the Cancel/OK listeners always act on the newest
     * dialog.
     */
    private var dialog: Dialog? = null
    /**
     * Signed minutes; seeded from the stored adjustment in adjustWithSeekbar and overwritten by
     * every seek bar change.
     */
    private var adjustValue: Int = 0
    /**
     * Shifted time string; setAdjustment compares it with prayerTime to decide whether to show the
     * arrow and new time.
     */
    private var prayerTimeAdjusted: String? = null

    init {
        getDialog()?.show()
        prayerTimeAdjusted = prayerTime
    }

    fun getDialog(): Dialog? {
        dialog = Dialog(activity, R.style.PauseDialog)
        val binding = PrayerAdjustDialogBinding.inflate(activity.layoutInflater)
        dialog?.setContentView(binding.root)

        val colorModel = colorModel
        val localizedString = Constants.localizedString

        /*----------------------------------------- HEADER ---------------------------------------------*/
        binding.layoutDialogHeader.setBackgroundColor(colorModel.backgroundColorInt)
        (binding.tvTitle).setTextColor(colorModel.backgroundTitleColorInt)

        /*----------------------------------------- POSITIVE NEGATIVE ---------------------------------------*/
        setPositiveNegative(colorModel, binding)

        setMinMaxProgress(colorModel, binding)

        adjustWithSeekbar(colorModel, binding)

        /*------------------------------------------ CANCEL / OK BUTTONS ---------------------------------------*/
        binding.tvCancel.text = localizedString.getCancel()
        // Cancel closes without calling onAdjustmentValueSet, so the stored adjustment is left
        // unchanged.
        binding.tvCancel.setOnClickListener {
            dialog?.cancel()
        }

        binding.tvOk.text = localizedString.getOk()
        // The dialog is dismissed first, then the callback receives whatever adjustValue the seek
        // bar last set.
        binding.tvOk.setOnClickListener {
            dialog?.dismiss()
            onAdjustmentValueSet(adjustValue)
        }

        return dialog
    }

    private fun setPositiveNegative(
        colorModel: ColorModel,
        binding: PrayerAdjustDialogBinding
    ) {
        // 15 dp converted to pixels; the two arrays are complements, so each entry rounded on the
        // negative button is zero on the positive one.
        val radius = Utils.dpToPx(15).toFloat()
        (binding.tvNegative).background =
            drawableUtils.getDrawable(
                colorModel.backgroundColorSelectedInt,
                floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
            )

        (binding.tvNegative).setTextColor(
            colorModel.backgroundColorfulTitleColorInt
        )

        (binding.tvPositive).background =
            drawableUtils.getDrawable(
                colorModel.backgroundColorSelectedInt,
                floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
            )

        (binding.tvPositive).setTextColor(
            colorModel.backgroundColorfulTitleColorInt
        )
    }

    private fun setMinMaxProgress(
        colorModel: ColorModel,
        binding: PrayerAdjustDialogBinding
    ) {
        val adjustmentDialogTextViewArray = arrayOf(
            binding.tvMinValue,
            binding.tvProgressValue,
            binding.tvMaxValue
        )

        for (adjustmentDialogTextView in adjustmentDialogTextViewArray) {
            adjustmentDialogTextView.setTextColor(colorModel.backgroundTitleColorInt)
        }
    }

    private fun adjustWithSeekbar(
        colorModel: ColorModel,
        binding: PrayerAdjustDialogBinding
    ) {
        binding.seekBar.setDefaultBackgroundColor(colorModel.backgroundColorSelectedInt)
        binding.seekBar.setDefaultBackgroundRangeColor(colorModel.backgroundHighlightedTitleColorInt)
        // Bounds are in minutes, allowing a shift of up to two hours either way.
        binding.seekBar.setAbsoluteMinMaxValue(-120.0, 120.0)
        // Order matters: adjustValue is seeded from the saved value before the labels are rendered
        // and before the bar is positioned, so all three start in agreement.
        adjustValue = prayerTimeAdjustment.adjustmentValueInMinute
        setAdjustment(binding)
        binding.seekBar.setProgress(adjustValue)

        binding.seekBar.setOnSeekBarChangeListener { _, value, _ ->
            adjustValue = value.toInt()
            setAdjustment(binding)
            Log.d("SEEKBAR", "val: $value" + ", adjustValue: $adjustValue")
        }
    }

    private fun setAdjustment(
        binding: PrayerAdjustDialogBinding
    ) {
        // With no prayer time, prayerTimeAdjusted is left as it was and only the title and minute
        // label are shown.
        if (!prayerTime.isNullOrBlank()) {
            // The sign selects the direction and the magnitude is always passed as non-negative,
            // e.g. -15 calls getActualTime(prayerTime, 15, "before").
            prayerTimeAdjusted = if (adjustValue >= 0) {
                Utils.getActualTime(prayerTime, adjustValue, "after")
            } else {
                Utils.getActualTime(prayerTime, -adjustValue, "before")
            }
        }

        val title = prayerTitle
        val subTitle =
            if (prayerTime.isNullOrBlank()) {
                ""
            } else {
                val beforeTime = get24To12HourFormatTime(prayerTime)
                // A zero shift gives a string equal to the original, so only " (original)" is
                // shown; any change appends " ⇨ " and the converted new time.
                val updatedTime =
                    if (this@AdjustmentDialog.prayerTime != prayerTimeAdjusted)
                        " ⇨ " + get24To12HourFormatTime(prayerTimeAdjusted!!) else ""
                " (" + beforeTime + ")" + updatedTime
            }

        val adjustmentDetails = title + subTitle
        // The whole title, digits included, goes through getLocalizedNumber.
        binding.tvTitle.text = Utils.getLocalizedNumber(adjustmentDetails)
        val stringAdjustValue =
            if (adjustValue > 0) "+$adjustValue" else adjustValue.toString()
        binding.tvProgressValue.text = "$stringAdjustValue min."
    }
}
