/*
 * Room data access for the downloads table, keyed by id. Reads are either one-shot suspend calls
 * or Flows that Room runs again whenever the table changes. Writes either replace the whole row on
 * insert or update a few columns of one row. Statuses are compared as the enum's name text, which
 * is how the generated implementation binds them.
 */
package com.melvolio.core_module.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.domain.model.download.DownloadStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {

    /**
     * If a row with the same id already exists, it is deleted and this one is written in its
     * place, so every column is reset, including progress and retry count.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(download: DownloadEntity)

    /**
     * url is not the key, so this returns the first matching row, or null when none match.
     */
    @Query("SELECT * FROM downloads WHERE url = :url LIMIT 1")
    suspend fun getDownloadByUrl(url: String): DownloadEntity?

    @Query("SELECT * FROM downloads WHERE id = :id")
    suspend fun getDownloadByIdOnce(id: String): DownloadEntity?

    @Query("SELECT * FROM downloads WHERE id = :id")
    fun getDownloadById(id: String): Flow<DownloadEntity?>

    /**
     * Newest first for display, whereas the status queries below list the oldest first.
     */
    @Query("SELECT * FROM downloads ORDER BY created_at DESC")
    fun getAllDownloads(): Flow<List<DownloadEntity>>

    @Query("SELECT * FROM downloads WHERE status = :status ORDER BY created_at ASC")
    fun getDownloadsByStatus(status: DownloadStatus): Flow<List<DownloadEntity>>

    /**
     * Each status gets its own bound placeholder, so passing two statuses gives "IN (?,?)".
     */
    @Query("SELECT * FROM downloads WHERE status IN (:statuses) ORDER BY created_at ASC")
    fun getDownloadsByStatuses(statuses: List<DownloadStatus>): Flow<List<DownloadEntity>>

    @Query("SELECT * FROM downloads WHERE module_name = :moduleName ORDER BY created_at DESC")
    fun getDownloadsByModule(moduleName: String): Flow<List<DownloadEntity>>

    /**
     * One-shot and oldest first; with five matching rows and a limit of 3, the three earliest
     * created come back.
     */
    @Query("SELECT * FROM downloads WHERE status = :status ORDER BY created_at ASC LIMIT :limit")
    suspend fun getDownloadsByStatusLimit(status: DownloadStatus, limit: Int): List<DownloadEntity>

    /**
     * These literals must equal the DownloadStatus names as stored, or active rows go unmatched.
     */
    @Query("SELECT * FROM downloads WHERE status IN ('DOWNLOADING', 'QUEUED') ORDER BY created_at ASC")
    suspend fun getActiveDownloads(): List<DownloadEntity>

    @Query("SELECT COUNT(*) FROM downloads WHERE status IN ('DOWNLOADING', 'QUEUED')")
    suspend fun getActiveDownloadCount(): Int

    /**
     * updatedAt defaults to the time of the call, not to the row's previous value.
     */
    @Query("UPDATE downloads SET status = :status, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: DownloadStatus, updatedAt: Long = System.currentTimeMillis())

    @Query("UPDATE downloads SET downloaded_size = :downloadedSize, progress = :progress, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateProgress(id: String, downloadedSize: Long, progress: Int, updatedAt: Long = System.currentTimeMillis())

    /**
     * Only file_size changes; updated_at is left as it was.
     */
    @Query("UPDATE downloads SET file_size = :fileSize WHERE id = :id")
    suspend fun updateFileSize(id: String, fileSize: Long)

    @Query("UPDATE downloads SET status = :status, error_message = :errorMessage, retry_count = :retryCount, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateError(id: String, status: DownloadStatus, errorMessage: String, retryCount: Int, updatedAt: Long = System.currentTimeMillis())

    /**
     * downloaded_size takes the file_size already stored in the row, so file_size must hold its
     * final value before this runs.
     */
    @Query("UPDATE downloads SET status = :status, progress = 100, downloaded_size = file_size, error_message = NULL, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateCompleted(id: String, status: DownloadStatus, updatedAt: Long = System.currentTimeMillis())

    /**
     * Removes the row only; files on disk are not touched here.
     */
    @Query("DELETE FROM downloads WHERE id = :id")
    suspend fun deleteById(id: String)
}
