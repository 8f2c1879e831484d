/*
 * Room DAO that runs any raw SQL query the caller builds and returns the resulting Cursor.
 */
package com.melvolio.dua.data.local.database.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface DbDaoDua {
    @RawQuery
    fun getCursor(query: SupportSQLiteQuery): Cursor
}
