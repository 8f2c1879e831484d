/*
 * Shows a themed dialog for setting the sahri offset in minutes on a bar from 0 to 10. The bar
 * starts from the value already stored in the given PrayerTimeAdjustment. Constructing the object
 * builds and shows the dialog at once. As the bar moves, adjustValue changes, the adjusted time is
 * recomputed from prayerTime and onProgressUpdated receives the value label to render. Only OK
 * passes adjustValue to onAdjustmentValueSet, while Cancel closes the dialog without reporting
 * anything.
 */
package com.melvolio.salattime.adjustment

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.widget.TextView
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.PrayerAdjustDialogBinding
import com.utils.Utils

class SahriAdjustmentDialog(
    private val activity: Activity,
    private val prayerTimeAdjustment: PrayerTimeAdjustment,
    private val prayerTitle: String,
    private val prayerTime: String?,
    private val onProgressUpdated: (TextView, Int) -> Unit,
    private val onAdjustmentValueSet: (adjustmentValue:Int) -> Unit,
) {
    private var dialog: Dialog? = null
    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }
    private val colorModel: ColorModel by lazy {
        ColorUtils().initColorModel(activity)!!
    }
    private var adjustValue = 0
    private var prayerTimeAdjusted: String? = null

    /**
     * Runs after the property initializers above, so the lazy theme helpers and adjustValue exist
     * when getDialog builds the view; the !! on initColorModel would throw here, on first use.
     */
    init {
        getDialog()?.show()
        prayerTimeAdjusted = prayerTime
    }

    //region DIALOG
    fun getDialog(): Dialog? {
        // Each call makes a new Dialog and binding and replaces the stored reference, so calling
        // it again never reuses an earlier dialog.
        dialog = Dialog(activity, R.style.PauseDialog)
        val binding = PrayerAdjustDialogBinding.inflate(activity.layoutInflater)
        dialog?.setContentView(binding.root)
        val localizedString = Constants.localizedString
        binding.layoutDialogHeader.setBackgroundColor(colorModel.backgroundColorInt)
        binding.tvTitle.setTextColor(colorModel.backgroundTitleColorInt)
        setPositiveNegative(colorModel, binding)
        setMinMaxProgress(colorModel, binding)
        adjustWithSeekbar(colorModel, binding)
        binding.tvCancel.apply {
            text = localizedString.cancel
            setOnClickListener {
                // cancel closes without calling onAdjustmentValueSet, so moving the bar and then
                // cancelling leaves the caller's stored value unchanged.
                dialog?.cancel()
            }
        }
        binding.tvOk.apply {
            text = localizedString.ok
            setOnClickListener {
                dialog?.dismiss()
                onAdjustmentValueSet(adjustValue)
            }
        }
        return dialog
    }

    private fun setPositiveNegative(
        colorModel: ColorModel,
        binding: PrayerAdjustDialogBinding
    ) {
        val cornerRadius = Utils.dpToPx(15).toFloat()
        binding.tvNegative.apply {
            // The negative button puts the radius in the first two and last two slots of the
            // eight-value array and the positive button in the middle four, so the two buttons are
            // rounded as mirror images.
            background = drawableUtils.getDrawable(
                colorModel.backgroundColorSelectedInt,
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f,
                    0f,
                    0f,
                    cornerRadius,
                    cornerRadius
                )
            )
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }
        binding.tvPositive.apply {
            background = drawableUtils.getDrawable(
                colorModel.backgroundColorSelectedInt,
                floatArrayOf(
                    0f,
                    0f,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f
                )
            )
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }
    }


    private fun setMinMaxProgress(colorModel: ColorModel, binding: PrayerAdjustDialogBinding) {
        for (tv in arrayOf(
            binding.tvMinValue,
            binding.tvProgressValue,
            binding.tvMaxValue
        )) tv.setTextColor(colorModel.backgroundTitleColorInt)
        // Only the progress label ever gets text, through onProgressUpdated; the min and max
        // labels stay blank.
        binding.tvMinValue.text = ""
        binding.tvMaxValue.text = ""
    }

    private fun adjustWithSeekbar(colorModel: ColorModel, binding: PrayerAdjustDialogBinding) {
        binding.seekBar.apply {
            setDefaultBackgroundColor(colorModel.backgroundColorSelectedInt)
            setDefaultBackgroundRangeColor(colorModel.backgroundHighlightedTitleColorInt)
            setAbsoluteMinMaxValue(0.0, 10.0)
        }
        // Seeds adjustValue from the stored minutes before the listener is attached, so the first
        // label and adjusted time reflect the saved value.
        adjustValue = prayerTimeAdjustment.adjustmentValueInMinute
        setAdjustment(binding)
        Log.e("SAHRI_ADJUSTMENT", "Seekbar adjustValue: $adjustValue")
        binding.seekBar.setProgress(adjustValue)
        // value is truncated by toInt, e.g. 4.7 becomes 4 minutes; fromUser is not checked, so any
        // change reported by the bar updates adjustValue.
        binding.seekBar.setOnSeekBarChangeListener { _, value, fromUser ->
            adjustValue = value.toInt()
            setAdjustment(binding)
            Log.d("SEEKBAR", "val: $value, adjustValue: $adjustValue")
        }
    }

    private fun setAdjustment(binding: PrayerAdjustDialogBinding) {
        // With a null or blank prayerTime the adjusted time is left as it was, while the title and
        // value label are still refreshed.
        if (!(prayerTime.isNullOrBlank())) {
            // A negative offset is turned into its magnitude with the before direction, e.g. -5
            // gives getActualTime(prayerTime, 5, "before"); values from the 0 to 10 bar only reach
            // the after case.
            prayerTimeAdjusted = if (adjustValue >= 0)
                Utils.getActualTime(prayerTime, adjustValue, "after")
            else Utils.getActualTime(prayerTime, -adjustValue, "before")
        }
        binding.tvTitle.text = prayerTitle
        onProgressUpdated.invoke(binding.tvProgressValue, adjustValue)
    }
}
