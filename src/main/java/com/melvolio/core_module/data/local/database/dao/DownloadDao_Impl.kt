package com.melvolio.core_module.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.melvolio.core_module.data.local.database.converter.DownloadConverters
import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.domain.model.download.DownloadStatus
import java.util.Date
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadDao_Impl(
  __db: RoomDatabase,
) : DownloadDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDownloadEntity: EntityInsertAdapter<DownloadEntity>

  private val __downloadConverters: DownloadConverters = DownloadConverters()
  init {
    this.__db = __db
    this.__insertAdapterOfDownloadEntity = object : EntityInsertAdapter<DownloadEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `downloads` (`id`,`url`,`relative_path`,`file_name`,`file_path`,`module_name`,`sub_folder`,`status`,`progress`,`downloaded_size`,`file_size`,`error_message`,`retry_count`,`created_at`,`updated_at`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.relativePath)
        statement.bindText(4, entity.fileName)
        statement.bindText(5, entity.filePath)
        statement.bindText(6, entity.moduleName)
        statement.bindText(7, entity.subFolder)
        statement.bindText(8, __DownloadStatus_enumToString(entity.status))
        statement.bindLong(9, entity.progress.toLong())
        statement.bindLong(10, entity.downloadedSize)
        statement.bindLong(11, entity.fileSize)
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpErrorMessage)
        }
        statement.bindLong(13, entity.retryCount.toLong())
        val _tmp: Long? = __downloadConverters.toTimestamp(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp)
        }
        val _tmp_1: Long? = __downloadConverters.toTimestamp(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_1)
        }
        statement.bindText(16, __downloadConverters.fromMetadata(entity.metadata))
      }
    }
  }

  public override suspend fun insert(download: DownloadEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadEntity.insert(_connection, download)
  }

  public override suspend fun getDownloadByUrl(url: String): DownloadEntity? {
    val _sql: String = "SELECT * FROM downloads WHERE url = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, url)
        if (_stmt.step()) __readDownloadEntity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDownloadByIdOnce(id: String): DownloadEntity? {
    val _sql: String = "SELECT * FROM downloads WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        if (_stmt.step()) __readDownloadEntity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDownloadById(id: String): Flow<DownloadEntity?> {
    val _sql: String = "SELECT * FROM downloads WHERE id = ?"
    return createFlow(__db, false, arrayOf("downloads")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        if (_stmt.step()) __readDownloadEntity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllDownloads(): Flow<List<DownloadEntity>> {
    val _sql: String = "SELECT * FROM downloads ORDER BY created_at DESC"
    return createFlow(__db, false, arrayOf("downloads")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        __readDownloadEntityList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDownloadsByStatus(status: DownloadStatus): Flow<List<DownloadEntity>> {
    val _sql: String = "SELECT * FROM downloads WHERE status = ? ORDER BY created_at ASC"
    return createFlow(__db, false, arrayOf("downloads")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, __DownloadStatus_enumToString(status))
        __readDownloadEntityList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDownloadsByStatuses(statuses: List<DownloadStatus>): Flow<List<DownloadEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM downloads WHERE status IN (")
    val _inputSize: Int = statuses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY created_at ASC")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("downloads")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: DownloadStatus in statuses) {
          _stmt.bindText(_argIndex, __DownloadStatus_enumToString(_item))
          _argIndex++
        }
        __readDownloadEntityList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDownloadsByModule(moduleName: String): Flow<List<DownloadEntity>> {
    val _sql: String = "SELECT * FROM downloads WHERE module_name = ? ORDER BY created_at DESC"
    return createFlow(__db, false, arrayOf("downloads")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, moduleName)
        __readDownloadEntityList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDownloadsByStatusLimit(status: DownloadStatus, limit: Int): List<DownloadEntity> {
    val _sql: String = "SELECT * FROM downloads WHERE status = ? ORDER BY created_at ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, __DownloadStatus_enumToString(status))
        _stmt.bindLong(2, limit.toLong())
        __readDownloadEntityList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getActiveDownloads(): List<DownloadEntity> {
    val _sql: String = "SELECT * FROM downloads WHERE status IN ('DOWNLOADING', 'QUEUED') ORDER BY created_at ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        __readDownloadEntityList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getActiveDownloadCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM downloads WHERE status IN ('DOWNLOADING', 'QUEUED')"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStatus(id: String, status: DownloadStatus, updatedAt: Long) {
    val _sql: String = "UPDATE downloads SET status = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, __DownloadStatus_enumToString(status))
        _stmt.bindLong(2, updatedAt)
        _stmt.bindText(3, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateProgress(id: String, downloadedSize: Long, progress: Int, updatedAt: Long) {
    val _sql: String = "UPDATE downloads SET downloaded_size = ?, progress = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, downloadedSize)
        _stmt.bindLong(2, progress.toLong())
        _stmt.bindLong(3, updatedAt)
        _stmt.bindText(4, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateFileSize(id: String, fileSize: Long) {
    val _sql: String = "UPDATE downloads SET file_size = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, fileSize)
        _stmt.bindText(2, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateError(id: String, status: DownloadStatus, errorMessage: String, retryCount: Int, updatedAt: Long) {
    val _sql: String = "UPDATE downloads SET status = ?, error_message = ?, retry_count = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, __DownloadStatus_enumToString(status))
        _stmt.bindText(2, errorMessage)
        _stmt.bindLong(3, retryCount.toLong())
        _stmt.bindLong(4, updatedAt)
        _stmt.bindText(5, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateCompleted(id: String, status: DownloadStatus, updatedAt: Long) {
    val _sql: String = "UPDATE downloads SET status = ?, progress = 100, downloaded_size = file_size, error_message = NULL, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, __DownloadStatus_enumToString(status))
        _stmt.bindLong(2, updatedAt)
        _stmt.bindText(3, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(id: String) {
    val _sql: String = "DELETE FROM downloads WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __readDownloadEntityList(_stmt: SQLiteStatement): List<DownloadEntity> {
    val _result: MutableList<DownloadEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(__readDownloadEntity(_stmt))
    }
    return _result
  }

  private fun __readDownloadEntity(_stmt: SQLiteStatement): DownloadEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfRelativePath: Int = getColumnIndexOrThrow(_stmt, "relative_path")
    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
    val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_stmt, "module_name")
    val _columnIndexOfSubFolder: Int = getColumnIndexOrThrow(_stmt, "sub_folder")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
    val _columnIndexOfDownloadedSize: Int = getColumnIndexOrThrow(_stmt, "downloaded_size")
    val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
    val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
    val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retry_count")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
    val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
    val _tmpErrorMessage: String? = if (_stmt.isNull(_columnIndexOfErrorMessage)) null else _stmt.getText(_columnIndexOfErrorMessage)
    val _tmpCreatedAt: Date = __downloadConverters.fromTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))
        ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
    val _tmpUpdatedAt: Date = __downloadConverters.fromTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt))
        ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
    return DownloadEntity(
        _stmt.getText(_columnIndexOfId),
        _stmt.getText(_columnIndexOfUrl),
        _stmt.getText(_columnIndexOfRelativePath),
        _stmt.getText(_columnIndexOfFileName),
        _stmt.getText(_columnIndexOfFilePath),
        _stmt.getText(_columnIndexOfModuleName),
        _stmt.getText(_columnIndexOfSubFolder),
        __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus)),
        _stmt.getLong(_columnIndexOfProgress).toInt(),
        _stmt.getLong(_columnIndexOfDownloadedSize),
        _stmt.getLong(_columnIndexOfFileSize),
        _tmpErrorMessage,
        _stmt.getLong(_columnIndexOfRetryCount).toInt(),
        _tmpCreatedAt,
        _tmpUpdatedAt,
        __downloadConverters.toMetadata(_stmt.getText(_columnIndexOfMetadata)))
  }

  private fun __DownloadStatus_enumToString(_value: DownloadStatus): String = _value.name

  private fun __DownloadStatus_stringToEnum(_value: String): DownloadStatus = DownloadStatus.valueOf(_value)

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
