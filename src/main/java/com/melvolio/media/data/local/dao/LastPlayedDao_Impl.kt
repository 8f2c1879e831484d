package com.melvolio.media.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.melvolio.media.core.database.DateConverter
import com.melvolio.media.core.database.MediaTypeConverter
import com.melvolio.media.core.database.MetadataConverter
import com.melvolio.media.data.model.entity.LastPlayedEntity
import com.melvolio.media.domain.model.MediaType

import java.util.Date
import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

@Generated
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LastPlayedDao_Impl(
  __db: RoomDatabase,
) : LastPlayedDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLastPlayedEntity: EntityInsertAdapter<LastPlayedEntity>

  private val __mediaTypeConverter: MediaTypeConverter = MediaTypeConverter()

  private val __metadataConverter: MetadataConverter = MetadataConverter()

  private val __dateConverter: DateConverter = DateConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfLastPlayedEntity = object : EntityInsertAdapter<LastPlayedEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `last_played` (`track_id`,`title`,`subtitle`,`url`,`file_path`,`artwork_url`,`module_name`,`media_type`,`duration_ms`,`metadata`,`position_ms`,`played_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LastPlayedEntity) {
        statement.bindText(1, entity.trackId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        statement.bindText(4, entity.url)
        statement.bindText(5, entity.filePath)
        statement.bindText(6, entity.artworkUrl)
        statement.bindText(7, entity.moduleName)
        statement.bindText(8, __mediaTypeConverter.fromMediaType(entity.mediaType))
        statement.bindLong(9, entity.durationMs)
        statement.bindText(10, __metadataConverter.fromMetadata(entity.metadata))
        statement.bindLong(11, entity.positionMs)
        val _tmpPlayedAt: Long? = __dateConverter.toTimestamp(entity.playedAt)
        if (_tmpPlayedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPlayedAt)
        }
      }
    }
  }

  public override suspend fun upsert(entity: LastPlayedEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLastPlayedEntity.insert(_connection, entity)
  }

  public override suspend fun getLastPlayed(): LastPlayedEntity? {
    val _sql: String = "SELECT * FROM last_played ORDER BY played_at DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTrackId: Int = getColumnIndexOrThrow(_stmt, "track_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfArtworkUrl: Int = getColumnIndexOrThrow(_stmt, "artwork_url")
        val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_stmt, "module_name")
        val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "position_ms")
        val _columnIndexOfPlayedAt: Int = getColumnIndexOrThrow(_stmt, "played_at")
        val _result: LastPlayedEntity?
        if (_stmt.step()) {
          val _tmpTrackId: String
          _tmpTrackId = _stmt.getText(_columnIndexOfTrackId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpArtworkUrl: String
          _tmpArtworkUrl = _stmt.getText(_columnIndexOfArtworkUrl)
          val _tmpModuleName: String
          _tmpModuleName = _stmt.getText(_columnIndexOfModuleName)
          val _tmpMediaType: MediaType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMediaType)
          _tmpMediaType = __mediaTypeConverter.toMediaType(_tmp)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpMetadata: Map<String, String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfMetadata)
          _tmpMetadata = __metadataConverter.toMetadata(_tmp_1)
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpPlayedAt: Date
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfPlayedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfPlayedAt)
          }
          val _tmp_3: Date? = __dateConverter.fromTimestamp(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpPlayedAt = _tmp_3
          }
          _result = LastPlayedEntity(_tmpTrackId,_tmpTitle,_tmpSubtitle,_tmpUrl,_tmpFilePath,_tmpArtworkUrl,_tmpModuleName,_tmpMediaType,_tmpDurationMs,_tmpMetadata,_tmpPositionMs,_tmpPlayedAt)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPositionFor(trackId: String): Long? {
    val _sql: String = "SELECT position_ms FROM last_played WHERE track_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, trackId)
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteFor(trackId: String): Unit {
    val _sql: String = "DELETE FROM last_played WHERE track_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, trackId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll(): Unit {
    val _sql: String = "DELETE FROM last_played"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
