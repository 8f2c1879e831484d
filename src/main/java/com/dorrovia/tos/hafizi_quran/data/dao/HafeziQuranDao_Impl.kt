/*
 * Runs the given query on the Room database with no cancellation signal; the returned cursor stays
 * open, so the caller must close it.
 */
package com.dorrovia.tos.hafizi_quran.data.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.reflect.KClass

public class HafeziQuranDao_Impl(
    __db: RoomDatabase,
) : HafeziQuranDao {
    private val __db: RoomDatabase = __db

    override fun getCursor(query: SupportSQLiteQuery): Cursor = __db.query(query, null)

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
