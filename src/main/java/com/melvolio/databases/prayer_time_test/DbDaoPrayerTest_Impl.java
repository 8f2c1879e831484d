/*
 * Writes SalatTimes rows into the salat_times table through Room. The constructor builds one
 * insertion adapter tied to the given database, and insert wraps a single adapter call in its own
 * transaction. The adapter's bind step copies the entity's twenty getters into the statement's
 * placeholders in column order. Every insert therefore depends on the query text and the bind
 * indexes staying aligned.
 */
package com.melvolio.databases.prayer_time_test;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class DbDaoPrayerTest_Impl implements DbDaoPrayerTest {
  /**
   * Database that owns the connection and the transaction calls used by insert; it is also handed
   * to the adapter so statements are compiled against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert; it carries both the INSERT OR
   * REPLACE text and the binding logic.
   */
  private final EntityInsertionAdapter<SalatTimes> __insertionAdapterOfSalatTimes;

  public DbDaoPrayerTest_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalatTimes = new EntityInsertionAdapter<SalatTimes>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: a second row with an existing date replaces the earlier row for
        // that date. The twenty columns here must stay in the same
        // order as the bind indexes below.
        return "INSERT OR REPLACE INTO `salat_times` (`date`,`tahajjud_end`,`fajr`,`fajr_end`,`sunrise`,`sunrise_end`,`ishraq`,`ishraq_end`,`diprohor`,`diprohor_end`,`dhuhr`,`dhuhr_end`,`asr`,`asr_end`,`sunset`,`sunset_end`,`magrib`,`magrib_end`,`isha`,`isha_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SalatTimes entity) {
        // Date is the only column bound without a null branch, because it is the table's NOT NULL
        // primary key.
        statement.bindString(1, entity.getDate());
        // Each nullable time column follows the same pattern: a null getter result becomes SQL
        // NULL, otherwise the string is bound as it is. Bind index N matches the N-th column named
        // in createQuery; for example, fajr is the third column and is bound at index 3.
        if (entity.getTahajjud_end() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTahajjud_end());
        }
        if (entity.getFajr() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFajr());
        }
        if (entity.getFajr_end() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFajr_end());
        }
        if (entity.getSunrise() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSunrise());
        }
        if (entity.getSunrise_end() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSunrise_end());
        }
        if (entity.getIshraq() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIshraq());
        }
        if (entity.getIshraq_end() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIshraq_end());
        }
        if (entity.getDiprohor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDiprohor());
        }
        if (entity.getDiprohor_end() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDiprohor_end());
        }
        if (entity.getDhuhr() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDhuhr());
        }
        if (entity.getDhuhr_end() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDhuhr_end());
        }
        if (entity.getAsr() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAsr());
        }
        if (entity.getAsr_end() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAsr_end());
        }
        if (entity.getSunset() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSunset());
        }
        if (entity.getSunset_end() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSunset_end());
        }
        if (entity.getMagrib() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getMagrib());
        }
        if (entity.getMagrib_end() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getMagrib_end());
        }
        if (entity.getIsha() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getIsha());
        }
        // Index 20 is the last placeholder, so a new column needs both a name in the query and a
        // bind at index 21.
        if (entity.getIsha_end() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getIsha_end());
        }
      }
    };
  }

  @Override
  public void insert(final SalatTimes salatTimes) {
    // Refuses to run inside a suspending transaction, since this insert blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalatTimes.insert(salatTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because every bound value is a plain String; the database's getRequiredTypeConverters
   * reports this list for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
