/*
 * Room DAO whose only method runs any raw SQL query and returns the open cursor.
 */
package com.dorrovia.tos.quran.databases.hafizi_quran

import android.database.Cursor
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

interface DbDaoHafiziQuran {
    @RawQuery
    fun getCursor(query: SupportSQLiteQuery): Cursor

}
