package com.melvolio.media.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.melvolio.media.data.local.dao.LastPlayedDao
import com.melvolio.media.data.local.dao.LastPlayedDao_Impl
import com.melvolio.media.data.local.dao.PlayHistoryDao
import com.melvolio.media.data.local.dao.PlayHistoryDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.Lazy
import kotlin.lazy
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MediaDatabase_Impl : MediaDatabase() {
  private val lastPlayedDao: Lazy<LastPlayedDao> = lazy {
    LastPlayedDao_Impl(this)
  }

  private val playHistoryDao: Lazy<PlayHistoryDao> = lazy {
    PlayHistoryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "c6b40eb12e018bdfe895f4116f132fe0", "f21302129da7abef96a1552937a843f8") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `last_played` (`track_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `url` TEXT NOT NULL, `file_path` TEXT NOT NULL, `artwork_url` TEXT NOT NULL, `module_name` TEXT NOT NULL, `media_type` TEXT NOT NULL, `duration_ms` INTEGER NOT NULL, `metadata` TEXT NOT NULL, `position_ms` INTEGER NOT NULL, `played_at` INTEGER NOT NULL, PRIMARY KEY(`track_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `play_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `artwork_url` TEXT NOT NULL, `module_name` TEXT NOT NULL, `played_at` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `listened_ms` INTEGER NOT NULL, `completed_percent` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_play_history_module_name` ON `play_history` (`module_name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_play_history_played_at` ON `play_history` (`played_at`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_play_history_track_id` ON `play_history` (`track_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6b40eb12e018bdfe895f4116f132fe0')")
      }

      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `last_played`")
        connection.execSQL("DROP TABLE IF EXISTS `play_history`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsLastPlayed: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLastPlayed.put("track_id", TableInfo.Column("track_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("artwork_url", TableInfo.Column("artwork_url", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("module_name", TableInfo.Column("module_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("media_type", TableInfo.Column("media_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("duration_ms", TableInfo.Column("duration_ms", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("metadata", TableInfo.Column("metadata", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("position_ms", TableInfo.Column("position_ms", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLastPlayed.put("played_at", TableInfo.Column("played_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLastPlayed: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLastPlayed: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLastPlayed: TableInfo = TableInfo("last_played", _columnsLastPlayed,
            _foreignKeysLastPlayed, _indicesLastPlayed)
        val _existingLastPlayed: TableInfo = read(connection, "last_played")
        if (!_infoLastPlayed.equals(_existingLastPlayed)) {
          return ValidationResult(false, """
              |last_played(com.melvolio.media.data.model.entity.LastPlayedEntity).
              | Expected:
              |""".trimMargin() + _infoLastPlayed + """
              |
              | Found:
              |""".trimMargin() + _existingLastPlayed)
        }
        val _columnsPlayHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("track_id", TableInfo.Column("track_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("artwork_url", TableInfo.Column("artwork_url", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("module_name", TableInfo.Column("module_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("played_at", TableInfo.Column("played_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("duration_ms", TableInfo.Column("duration_ms", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("listened_ms", TableInfo.Column("listened_ms", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistory.put("completed_percent", TableInfo.Column("completed_percent",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlayHistory.add(TableInfo.Index("index_play_history_module_name", false,
            listOf("module_name"), listOf("ASC")))
        _indicesPlayHistory.add(TableInfo.Index("index_play_history_played_at", false,
            listOf("played_at"), listOf("ASC")))
        _indicesPlayHistory.add(TableInfo.Index("index_play_history_track_id", false,
            listOf("track_id"), listOf("ASC")))
        val _infoPlayHistory: TableInfo = TableInfo("play_history", _columnsPlayHistory,
            _foreignKeysPlayHistory, _indicesPlayHistory)
        val _existingPlayHistory: TableInfo = read(connection, "play_history")
        if (!_infoPlayHistory.equals(_existingPlayHistory)) {
          return ValidationResult(false, """
              |play_history(com.melvolio.media.data.model.entity.PlayHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoPlayHistory + """
              |
              | Found:
              |""".trimMargin() + _existingPlayHistory)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_played", "play_history")
  }

  public override fun clearAllTables(): Unit {
    super.performClear(false, "last_played", "play_history")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LastPlayedDao::class, LastPlayedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlayHistoryDao::class, PlayHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun lastPlayedDao(): LastPlayedDao = lastPlayedDao.value

  public override fun playHistoryDao(): PlayHistoryDao = playHistoryDao.value
}
