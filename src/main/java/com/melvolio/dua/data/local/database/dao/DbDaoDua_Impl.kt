/*
 * Implements DbDaoDua by passing each raw query directly to the RoomDatabase.
 */
package com.melvolio.dua.data.local.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass

class DbDaoDua_Impl(private val db: RoomDatabase) : DbDaoDua {
    /**
     * Null means no CancellationSignal; the caller must close the returned Cursor.
     */
    override fun getCursor(query: SupportSQLiteQuery): Cursor = db.query(query, null)

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
