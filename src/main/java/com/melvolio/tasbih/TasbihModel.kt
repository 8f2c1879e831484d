/*
 * Groups one tasbih setup's lists, selection and sound flag into one record.
 */
package com.melvolio.tasbih

import com.melvolio.asma_ul_husna.TasbihHistory
import com.melvolio.tasbih.model.Tasbih
import com.melvolio.tasbih.model.TasbihCounter
import com.melvolio.tasbih.model.TasbihVibration

/**
 * Every property is var, so any list or the selection can be replaced after construction.
 */
data class TasbihModel(
    var tasbihList: ArrayList<Tasbih>,
    var tasbihCounterList: ArrayList<TasbihCounter>,
    var tasbihVibrationList: ArrayList<TasbihVibration>,
    var tasbihHistoryList: ArrayList<TasbihHistory>,
    var selectedTasbih: Int,
    var tasbihSound: Boolean
)
