/*
 * Room DAO whose single method runs caller-built SQL and returns a raw Cursor.
 */
package com.dorrovia.tos.databases.hafizi_quran

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface DbDaoHafiziQuran {
    /**
     * Room does not map the rows, so the caller reads columns itself and must close the Cursor.
     */
    @RawQuery
    fun getCursor(query: SupportSQLiteQuery): Cursor
}
