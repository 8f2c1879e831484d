package com.melvolio.salattime.adjustment

import android.content.Context
import com.melvolio.core_module.getIntPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.salattime.utils.Adjustment
import com.utils.Constants

/**
 * Stored under the tahajjud/sahri key, shared with getSahriAdjustmentValue.
 */
fun Context.setSahriAdjustmentValue(adjustmentValue: Int)=
    setPrefValue(this, Constants.KEY_TAHAJJUD_SAHRI_ADJUSTMENT, adjustmentValue)

/**
 * Falls back to Adjustment.defaultTahajjudAdjustmentVal when nothing has been saved yet.
 */
fun Context.getSahriAdjustmentValue(): Int {
    return getIntPrefValue(this, Constants.KEY_TAHAJJUD_SAHRI_ADJUSTMENT, Adjustment.defaultTahajjudAdjustmentVal)
}
