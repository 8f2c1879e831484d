/*
 * Runs any SQL query the caller builds and returns the raw Cursor, which the caller must close.
 */
package com.melvolio.databases.prayer_time

import android.database.Cursor

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface DbDaoPrayer {
    @RawQuery
    fun getCursor(query: SupportSQLiteQuery): Cursor?
}
