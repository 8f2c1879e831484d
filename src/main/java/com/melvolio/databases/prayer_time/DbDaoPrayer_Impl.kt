package com.melvolio.databases.prayer_time

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
internal class DbDaoPrayer_Impl(
  private val __db: RoomDatabase,
) : DbDaoPrayer {
  override fun getCursor(query: SupportSQLiteQuery): Cursor? {
    return __db.query(query)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
