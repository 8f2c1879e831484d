package com.melvolio.databases.muslim_bangla

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
internal class DbDaoMuslimBangla_Impl(
  private val __db: RoomDatabase,
) : DbDaoMuslimBangla {
  override fun getCursor(query: SupportSQLiteQuery): Cursor {
    return __db.query(query)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
