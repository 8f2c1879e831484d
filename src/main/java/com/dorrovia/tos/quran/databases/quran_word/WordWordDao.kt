/*
 * Declares one raw query that runs caller-built SQL and returns the open Cursor, which the caller
 * must close.
 */
package com.dorrovia.tos.quran.databases.quran_word

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface WordWordDao{

    @RawQuery
    fun getCursor(query: SupportSQLiteQuery):Cursor

}
