/*
 * Raw-SQL access to the word-by-word database; callers build the queries and close the returned
 * Cursor.
 */
package com.dorrovia.tos.databases.quran_word

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface WordWordDao {
    @RawQuery
    fun getCursor(query: SupportSQLiteQuery?): Cursor
}
