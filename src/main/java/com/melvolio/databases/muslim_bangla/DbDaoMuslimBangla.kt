package com.melvolio.databases.muslim_bangla

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Muslim Bangla Database DAO (Data Access Object).
 *
 * @see DbDaoMuslimBangla_Impl for implementation
 */
@Dao
interface DbDaoMuslimBangla {
    /**
     * use this query to fetch data
     */
    @RawQuery
    fun getCursor(query: SupportSQLiteQuery): Cursor
}
