/*
 * Holds the Room entity for one download row and converts it to and from the domain DownloadItem.
 * Dates are stored as epoch millis and metadata as one JSON text, both through DownloadConverters.
 * created_at and updated_at are non-null, so reading a row where either is NULL throws. Both
 * mapping functions copy every field one to one.
 */
package com.melvolio.core_module.data.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadStatus
import java.util.Date

/**
 * Row of the "downloads" table; the id is md5Hash(url).
 */
@Entity(tableName = "downloads")
data class DownloadEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "relative_path") val relativePath: String,
    @ColumnInfo(name = "file_name") val fileName: String,
    @ColumnInfo(name = "file_path") val filePath: String,
    @ColumnInfo(name = "module_name") val moduleName: String,
    @ColumnInfo(name = "sub_folder") val subFolder: String,
    @ColumnInfo(name = "status") val status: DownloadStatus,
    @ColumnInfo(name = "progress") val progress: Int,
    @ColumnInfo(name = "downloaded_size") val downloadedSize: Long,
    @ColumnInfo(name = "file_size") val fileSize: Long,
    @ColumnInfo(name = "error_message") val errorMessage: String?,
    @ColumnInfo(name = "retry_count") val retryCount: Int,
    @ColumnInfo(name = "created_at") val createdAt: Date,
    @ColumnInfo(name = "updated_at") val updatedAt: Date,
    @ColumnInfo(name = "metadata") val metadata: Map<String, String>
)

/**
 * A field added to the entity must also be added here, in toEntity and in DownloadItem, or it is
 * dropped on one side.
 */
fun DownloadEntity.toDomain(): DownloadItem = DownloadItem(
    id = id,
    url = url,
    relativePath = relativePath,
    fileName = fileName,
    filePath = filePath,
    moduleName = moduleName,
    subFolder = subFolder,
    status = status,
    progress = progress,
    downloadedSize = downloadedSize,
    fileSize = fileSize,
    errorMessage = errorMessage,
    retryCount = retryCount,
    createdAt = createdAt,
    updatedAt = updatedAt,
    metadata = metadata
)

fun DownloadItem.toEntity(): DownloadEntity = DownloadEntity(
    id = id,
    url = url,
    relativePath = relativePath,
    fileName = fileName,
    filePath = filePath,
    moduleName = moduleName,
    subFolder = subFolder,
    status = status,
    progress = progress,
    downloadedSize = downloadedSize,
    fileSize = fileSize,
    errorMessage = errorMessage,
    retryCount = retryCount,
    createdAt = createdAt,
    updatedAt = updatedAt,
    metadata = metadata
)
