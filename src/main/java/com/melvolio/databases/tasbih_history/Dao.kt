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

    @Query("SELECT * FROM tasbih_history WHERE date =:date")
    fun getTasbihHistory(date: String?): TasbihHistory?

    @Query("SELECT * FROM tasbih_history ORDER BY date DESC")
    fun getTasbihHistoryList(): LiveData<MutableList<TasbihHistory?>?>?

    @Transaction
    fun update(tasbihHistory: TasbihHistory) {
        // Check if data exists
        val existingData = getTasbihHistory(tasbihHistory.date)
        // Rows are keyed by date alone, so a second tasbih counted on the same date adds into that
        // day's row whatever its tasbihId.
        if (existingData != null) {
            // Update existing data (replace if conflict)
            existingData.count += tasbihHistory.count
            // REPLACE overwrites the row with the same date key, storing the summed count; e.g. an
            // existing 33 plus 10 gives 43.
            insertTasbihCount(existingData)
        } else {
            // Insert new data
            insertTasbihCount(tasbihHistory)
        }
    }


    /**
     * Because date is the key, each date appears at most once here, under whichever tasbihId was
     * inserted first for that day.
     */
    @Query("SELECT * FROM tasbih_history WHERE tasbihId =:tasbihId ORDER BY date DESC")
    fun getTasbihHistoryList(tasbihId: Int): LiveData<MutableList<TasbihHistory?>?>?
}
