/*
 * Implements the raw-query DAO by passing each query straight to the Room database it was built
 * with, which returns the live cursor to the caller.
 */
package com.dorrovia.tos.quran.databases.hafizi_quran

import android.database.Cursor
import androidx.room.ExperimentalRoomApi
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
@OptIn(ExperimentalRoomApi::class)
public class DbDaoHafiziQuran_Impl(
  __db: RoomDatabase,
) : DbDaoHafiziQuran {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun getCursor(query: SupportSQLiteQuery): Cursor {
    return __db.query(query)
  }

  public companion object {
    /**
     * Empty because this DAO maps no column types through converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
