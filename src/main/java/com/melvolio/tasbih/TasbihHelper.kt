/*
 * Bundles the tasbih state kept in shared preferences and the history database into one JSON
 * string, and writes such a string back into the same stores. getTasbihModelAsJson gathers the
 * tasbih list, counters, vibration settings, history rows, selected id and sound state into a
 * TasbihModel and serializes it with Gson; setTasbihModelJsonValues parses it and hands each part
 * to a matching save function. Counter and vibration keys are a fixed prefix plus an id, so what
 * one side reads the other must write under the same id.
 */
package com.melvolio.tasbih

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.asma_ul_husna.TasbihHistory
import com.melvolio.databases.tasbih_history.TasbihDatabase
import com.melvolio.tasbih.model.Tasbih
import com.melvolio.tasbih.model.TasbihCounter
import com.melvolio.tasbih.model.TasbihVibration
import com.melvolio.tasbih.utils.Utils
import com.melvolio.tasbih.utils.tasbihModelList

/**
 * Utils.getTasbihList is asserted non-null, so a missing list throws here; an unset "dua_id" gives
 * a selected tasbih of 0.
 */
fun Context.getTasbihModelAsJson(): String {
    val tasbihList = Utils.getTasbihList(this)!!
    val tasbihCounterList = getTasbihCounterList(tasbihList)
    val tasbihVibrationList = getTasbihVibrationList(tasbihList)
    val tasbihHistoryList = getTasbihHistoryList()

    val tasbihModel = TasbihModel(
        tasbihList = tasbihList,
        tasbihCounterList = tasbihCounterList,
        tasbihVibrationList = tasbihVibrationList,
        tasbihHistoryList = tasbihHistoryList,
        selectedTasbih = Utils.getInt(this, "dua_id", 0),
        tasbihSound = Utils.getTasbihSoundState(this),
    )

    // The TypeToken hands Gson the full TasbihModel type, including the generic element types of
    // its lists.
    val type = object : TypeToken<TasbihModel>() {}.type
    val gson = Gson()
    return gson.toJson(tasbihModel, type)
}

/**
 * Parts are written in a fixed order, but history goes to the database on a new thread, so it may
 * land after this function has returned.
 */
fun Context.setTasbihModelJsonValues(tasbihModelJson: String) {
    val gson = Gson()
    val tasbihModel = gson.fromJson(tasbihModelJson, TasbihModel::class.java)

    Utils.saveTasbihList(this, tasbihModel.tasbihList)
    saveTasbihCounter(tasbihModel.tasbihCounterList)
    saveTasbihVibrationList(tasbihModel.tasbihVibrationList)
    saveTasbihHistoryToDatabase(tasbihModel.tasbihHistoryList)
    Utils.putBoolean(this, "sound_state", tasbihModel.tasbihSound)
    Utils.putInt(this, "dua_id", tasbihModel.selectedTasbih)
}

// region counters
private fun Context.getTasbihCounterList(
    tasbihList: ArrayList<Tasbih>
): ArrayList<TasbihCounter> {
    // Counter state is split over two stores: the count goes through Utils under "DUA_<id>", the
    // progress bar values live in this named preference file.
    val sharedProgressBarPreferences: SharedPreferences =
        getSharedPreferences("progressbarCurrentProgressPREFERENCES", Context.MODE_PRIVATE)
    val tasbihCounterList = ArrayList<TasbihCounter>()

    // One TasbihCounter per tasbih, with 0 for any missing key; a tasbih with duaId 5 and nothing
    // stored gives count 0, progress 0f and counter 0.
    for (tasbih in tasbihList) {
        val duaId = tasbih.duaId
        val count = Utils.getInt(this, "DUA_${duaId}", 0)
        val progressBarCurrentValue = sharedProgressBarPreferences
            .getFloat("PROGRESSBAR_CURRENT_VALUES${duaId}", 0f)
        val progressBarCounterValue = sharedProgressBarPreferences
            .getInt("PROGRESSBAR_COUNTER_VALUES${duaId}", 0)
        tasbihCounterList.add(
            TasbihCounter(
                duaId = duaId,
                count = count,
                progressBarCurrentValue = progressBarCurrentValue,
                progressBarCounterValue = progressBarCounterValue
            )
        )
    }

    return tasbihCounterList
}

/**
 * Mirrors getTasbihCounterList key for key, so a round trip restores the same values for the same
 * duaId.
 */
private fun Context.saveTasbihCounter(tasbihCounterList: ArrayList<TasbihCounter>) {
    val container: SharedPreferences = getSharedPreferences("progressbarCurrentProgressPREFERENCES", Context.MODE_PRIVATE)

    for (counter in tasbihCounterList) {
        val duaId = counter.duaId
        val count = counter.count
        val progressBarCurrentValue = counter.progressBarCurrentValue
        val progressBarCounterValue = counter.progressBarCounterValue

        Utils.putInt(this, "DUA_${duaId}", count)

        val editor: SharedPreferences.Editor = container.edit()
        editor.putFloat("PROGRESSBAR_CURRENT_VALUES${duaId}", progressBarCurrentValue)
        editor.putInt("PROGRESSBAR_COUNTER_VALUES${duaId}", progressBarCounterValue)
        // Each counter gets its own editor and an asynchronous apply.
        editor.apply()
    }
}
// endregion

// region vibration
fun Context.getTasbihVibrationList(
    tasbihList: ArrayList<Tasbih>
): ArrayList<TasbihVibration> {
    val tasbihVibrationList = ArrayList<TasbihVibration>()
    val sharedPreferences: SharedPreferences =
        getSharedPreferences("VIBRATION_COUNT_FOR_DOA", Context.MODE_PRIVATE)

    val tasbihDatabaseList = tasbihModelList

    // Positions that exist in tasbihModelList take the index as id and that list's name; later
    // positions use the tasbih's own duaId and dua. With three entries in tasbihModelList, the
    // tasbih at index 3 is keyed by its duaId.
    tasbihList.forEachIndexed { index, tasbih ->
        val tasbihId: Int
        val tasbihName: String
        if (index < tasbihDatabaseList.size) {
            tasbihId = index
            tasbihName = tasbihDatabaseList[index].dua
        } else {
            tasbihId = tasbih.duaId
            tasbihName = tasbih.dua
        }

        Log.d("DDRREEGG", "id: $tasbihId, dua: $tasbihName")

        val tasbihVibration = TasbihVibration().apply {
            duaId = tasbihId
            duaName = tasbihName
            // Unset keys default to a count of 33 and vibration switched on.
            duaCountForVibration = com.utils.Utils.getLocalizedNumber(
                sharedPreferences.getInt("VIBRATION_COUNT_FOR_DOAS$tasbihId", 33)
            ).toInt()
            isDuaVibrationState =
                sharedPreferences.getBoolean("VIBRATION_ONOFF_BUTTON_STATE_FOR_DOAS${tasbihId}", true)
        }
        tasbihVibrationList.add(tasbihVibration)
    }

    return tasbihVibrationList
}

/**
 * Keys use each entry's duaId as given in the model, not its position in the list.
 */
private fun Context.saveTasbihVibrationList(tasbihVibrationList: ArrayList<TasbihVibration>) {
    val vibrationPreferences: SharedPreferences =
        getSharedPreferences("VIBRATION_COUNT_FOR_DOA", Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = vibrationPreferences.edit()

    for (vibration in tasbihVibrationList) {
        val duaId = vibration.duaId
        val duaCountForVibration = vibration.duaCountForVibration
        val duaVibrationState = vibration.isDuaVibrationState

        editor.putInt("VIBRATION_COUNT_FOR_DOAS$duaId", duaCountForVibration)
        editor.putBoolean("VIBRATION_ONOFF_BUTTON_STATE_FOR_DOAS$duaId", duaVibrationState)
        editor.apply()
    }

    // Stamps the current time under "IS_VIBRATION_SETTING_CHANGED" once, after all vibration
    // entries are queued.
    Utils.putLong(this, "IS_VIBRATION_SETTING_CHANGED", System.currentTimeMillis())
}
// endregion

// region history
private fun Context.getTasbihHistoryList(
): ArrayList<TasbihHistory> {
    // Reads the current value of what the DAO returns instead of observing it; a null database
    // reference or a null value yields an empty list.
    val references = TasbihDatabase.getReferences(this)
    val tasbihHistoryList = references?.getDao()?.getTasbihHistoryList()

    // The logged size counts nulls, while the returned list has them filtered out.
    val tasbihHistoryListSize = tasbihHistoryList?.value?.size ?: 0
    val list = ArrayList(tasbihHistoryList?.value?.filterNotNull() ?: emptyList())
    Log.d("TASBIH", "tasbihHistoryListSize: ${tasbihHistoryListSize}")
    list.forEach {
        Log.d("TASBIH", "${it.tasbihId}: ${it.count}")
    }
    return list

}

/**
 * The thread is started and not awaited; when the database reference is null, no rows are written.
 */
private fun Context.saveTasbihHistoryToDatabase(tasbihHistoryList: ArrayList<TasbihHistory>) {
    val references = TasbihDatabase.getReferences(this)
    Thread {
        for (history in tasbihHistoryList) {
            // Uses update, which adds the count into the row of the same date and tasbih, or
            // inserts the row where the database has none.
            references?.getDao()?.update(history)
        }
    }.start()
}
// endregion
