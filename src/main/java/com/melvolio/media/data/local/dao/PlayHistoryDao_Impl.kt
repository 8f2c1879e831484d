package com.melvolio.media.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.melvolio.media.core.database.DateConverter
import com.melvolio.media.data.model.entity.PlayHistoryEntity

import java.util.Date
import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlayHistoryDao_Impl(
  __db: RoomDatabase,
) : PlayHistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPlayHistoryEntity: EntityInsertAdapter<PlayHistoryEntity>

  private val __dateConverter: DateConverter = DateConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfPlayHistoryEntity = object : EntityInsertAdapter<PlayHistoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `play_history` (`id`,`track_id`,`title`,`subtitle`,`artwork_url`,`module_name`,`played_at`,`duration_ms`,`listened_ms`,`completed_percent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlayHistoryEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.trackId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.subtitle)
        statement.bindText(5, entity.artworkUrl)
        statement.bindText(6, entity.moduleName)
        val _tmpPlayedAt: Long? = __dateConverter.toTimestamp(entity.playedAt)
        if (_tmpPlayedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpPlayedAt)
        }
        statement.bindLong(8, entity.durationMs)
        statement.bindLong(9, entity.listenedMs)
        statement.bindLong(10, entity.completedPercent.toLong())
      }
    }
  }

  public override suspend fun insert(entity: PlayHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlayHistoryEntity.insert(_connection, entity)
  }

  public override fun getAllHistory(): Flow<List<PlayHistoryEntity>> {
    val _sql: String = "SELECT * FROM play_history ORDER BY played_at DESC"
    return createFlow(__db, false, arrayOf("play_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readEntities(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getHistoryByModule(moduleName: String): Flow<List<PlayHistoryEntity>> {
    val _sql: String = "SELECT * FROM play_history WHERE module_name = ? ORDER BY played_at DESC"
    return createFlow(__db, false, arrayOf("play_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, moduleName)
        readEntities(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPlayCount(moduleName: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM play_history WHERE module_name = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, moduleName)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPlayCountForTrack(trackId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM play_history WHERE track_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, trackId)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByModule(moduleName: String): Unit {
    val _sql: String = "DELETE FROM play_history WHERE module_name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, moduleName)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll(): Unit {
    val _sql: String = "DELETE FROM play_history"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readEntities(_stmt: SQLiteStatement): List<PlayHistoryEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfTrackId: Int = getColumnIndexOrThrow(_stmt, "track_id")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
    val _columnIndexOfArtworkUrl: Int = getColumnIndexOrThrow(_stmt, "artwork_url")
    val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_stmt, "module_name")
    val _columnIndexOfPlayedAt: Int = getColumnIndexOrThrow(_stmt, "played_at")
    val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
    val _columnIndexOfListenedMs: Int = getColumnIndexOrThrow(_stmt, "listened_ms")
    val _columnIndexOfCompletedPercent: Int = getColumnIndexOrThrow(_stmt, "completed_percent")
    val _result: MutableList<PlayHistoryEntity> = mutableListOf()
    while (_stmt.step()) {
      val _tmpPlayedAt: Date
      val _tmp: Long?
      if (_stmt.isNull(_columnIndexOfPlayedAt)) {
        _tmp = null
      } else {
        _tmp = _stmt.getLong(_columnIndexOfPlayedAt)
      }
      val _tmp_1: Date? = __dateConverter.fromTimestamp(_tmp)
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
      } else {
        _tmpPlayedAt = _tmp_1
      }
      _result.add(
        PlayHistoryEntity(
          _stmt.getLong(_columnIndexOfId),
          _stmt.getText(_columnIndexOfTrackId),
          _stmt.getText(_columnIndexOfTitle),
          _stmt.getText(_columnIndexOfSubtitle),
          _stmt.getText(_columnIndexOfArtworkUrl),
          _stmt.getText(_columnIndexOfModuleName),
          _tmpPlayedAt,
          _stmt.getLong(_columnIndexOfDurationMs),
          _stmt.getLong(_columnIndexOfListenedMs),
          _stmt.getLong(_columnIndexOfCompletedPercent).toInt(),
        )
      )
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
