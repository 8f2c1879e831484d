/*
 * Room DAO that writes SalatTimes rows, replacing any stored row whose primary key clashes.
 */
package com.melvolio.databases.prayer_time_test

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface DbDaoPrayerTest {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(salatTimes: SalatTimes)
}
