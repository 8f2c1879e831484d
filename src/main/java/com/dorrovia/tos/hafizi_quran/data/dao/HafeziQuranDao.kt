/*
 * Passes a query built by the caller to the database and hands back the open cursor.
 */
package com.dorrovia.tos.hafizi_quran.data.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface HafeziQuranDao {
    @RawQuery
    fun getCursor(query: SupportSQLiteQuery): Cursor
}
