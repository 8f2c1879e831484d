/*
 * Combines database prayer offsets with manual per-key minute adjustments. The key list is read
 * once at construction, while database offsets are re-read on every getAllAdjustment call.
 */
package com.melvolio.salattime.adjustment

import android.content.Context

class PrayerTimeAdjustmentValue (private val context: Context) {
    private val prayerTimeAdjustments = context.getPrayerTimeAdjustmentList()
    fun isAdjustmentAvailable(key:String):Boolean{
        return getAdjustmentByKey(key) != 0
    }
    fun hasAdjustmentKeyExists(key:String):Boolean{
        return prayerTimeAdjustments.any { key == it.key }
    }
    private fun getAdjustmentByKey(key:String):Int?{
        return prayerTimeAdjustments.firstOrNull { key == it.key }?.adjustmentValueInMinute
    }
    /**
     * Manual minutes are added only when both the caller flag and the context setting allow it. A
     * missing key adds 0, so a stored fajr of 2 plus a manual 3 gives 5.
     */
    fun getAllAdjustment(isManualAdjustmentEnabled:Boolean):AdjustmentModel{
        val adjustment = context.getPrayerAdjustmentFromDatabase()
        if(isManualAdjustmentEnabled && context.willApplyManualAdjustment()){
            adjustment.fajrPM += getAdjustmentByKey("fajr")?:0
            adjustment.sunrisePM += getAdjustmentByKey("sunrise")?:0
            adjustment.dhuhrPM += getAdjustmentByKey("juhr")?:0
            adjustment.asrPM += getAdjustmentByKey("asar")?:0
            adjustment.magribPM += getAdjustmentByKey("magrib")?:0
            adjustment.ishaPM += getAdjustmentByKey("isha")?:0
        }
        return AdjustmentModel(adjustment.fajrPM, adjustment.sunrisePM, adjustment.dhuhrPM, adjustment.asrPM, adjustment.magribPM, adjustment.ishaPM)
    }
}
