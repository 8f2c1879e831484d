/*
 * Room DAO that runs any given SQL and returns a raw Cursor for the caller to read and close.
 */
package com.melvolio.databases.salat

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface DbDaoMuslimBangla {
    @RawQuery(observedEntities = [])
    fun getCursor(query: SupportSQLiteQuery): Cursor
}
