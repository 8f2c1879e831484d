/*
 * Implements the raw query by passing the caller's query straight to the database and returning
 * its Cursor unread, with no conversion of rows.
 */
package com.dorrovia.tos.quran.databases.quran_word

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class WordWordDao_Impl(
  __db: RoomDatabase,
) : WordWordDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun getCursor(query: SupportSQLiteQuery): Cursor {
    val _result: Cursor = __db.query(query)
    return _result
  }

  public companion object {
    /**
     * Returns an empty list, so WordWordQuran_Impl registers no converters for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> {
      return emptyList()
    }
  }
}
