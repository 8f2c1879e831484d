package com.melvolio.databases.tasbih_history

import androidx.lifecycle.LiveData
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.melvolio.asma_ul_husna.TasbihHistory

@androidx.room.Dao
interface Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasbihCount(tasbihHistory: TasbihHistory?)

    @Query("SELECT * FROM tasbih_history WHERE date =:date AND tasbihId =:tasbihId")
    fun getTasbihHistory(date: String?, tasbihId: Int): TasbihHistory?

    @Query("SELECT * FROM tasbih_history ORDER BY date DESC")
    fun getTasbihHistoryList(): LiveData<MutableList<TasbihHistory?>?>?

    @Transaction
    fun update(tasbihHistory: TasbihHistory) {
        // Check if data exists
        val existingData = getTasbihHistory(tasbihHistory.date, tasbihHistory.tasbihId)
        // Rows are keyed by date and tasbihId, so each tasbih counted on a date adds into its own
        // row for that day.
        if (existingData != null) {
            // Update existing data (replace if conflict)
            existingData.count += tasbihHistory.count
            // REPLACE overwrites the row with the same date and tasbihId, storing the summed count;
            // e.g. an existing 33 plus 10 gives 43.
            insertTasbihCount(existingData)
        } else {
            // Insert new data
            insertTasbihCount(tasbihHistory)
        }
    }


    /**
     * Because date and tasbihId are the key, each date appears at most once here.
     */
    @Query("SELECT * FROM tasbih_history WHERE tasbihId =:tasbihId ORDER BY date DESC")
    fun getTasbihHistoryList(tasbihId: Int): LiveData<MutableList<TasbihHistory?>?>?
}
