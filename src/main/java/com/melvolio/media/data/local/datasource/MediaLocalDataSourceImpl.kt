/*
 * Implements the local data source by forwarding each call unchanged to one of two DAOs.
 * Last-played calls go to lastPlayedDao, and history and play-count calls go to playHistoryDao.
 * The class holds no state or cache of its own, so ordering, nullability and empty results come
 * from the DAOs.
 */
package com.melvolio.media.data.local.datasource

import com.melvolio.media.data.local.dao.LastPlayedDao
import com.melvolio.media.data.local.dao.PlayHistoryDao
import com.melvolio.media.data.model.entity.LastPlayedEntity
import com.melvolio.media.data.model.entity.PlayHistoryEntity
import kotlinx.coroutines.flow.Flow

class MediaLocalDataSourceImpl(
    private val lastPlayedDao: LastPlayedDao,
    private val playHistoryDao: PlayHistoryDao
) : MediaLocalDataSource {

    /**
     * Expression bodies take their type from the DAO call, so these overrides compile only while
     * the DAO write methods return Unit.
     */
    override suspend fun upsertLastPlayed(entity: LastPlayedEntity) = lastPlayedDao.upsert(entity)
    override suspend fun getLastPlayed(): LastPlayedEntity? = lastPlayedDao.getLastPlayed()
    override suspend fun getLastPositionFor(trackId: String): Long? = lastPlayedDao.getPositionFor(trackId)
    override suspend fun deleteLastPlayedFor(trackId: String) = lastPlayedDao.deleteFor(trackId)
    override suspend fun clearLastPlayed() = lastPlayedDao.clearAll()

    override suspend fun insertHistory(entity: PlayHistoryEntity) = playHistoryDao.insert(entity)
    override fun getAllHistory(): Flow<List<PlayHistoryEntity>> = playHistoryDao.getAllHistory()
    override fun getHistoryByModule(moduleName: String): Flow<List<PlayHistoryEntity>> =
        playHistoryDao.getHistoryByModule(moduleName)
    /**
     * Counts rows by module name, whereas getPlayCountForTrack filters by track id.
     */
    override suspend fun getPlayCount(moduleName: String): Int = playHistoryDao.getPlayCount(moduleName)
    override suspend fun getPlayCountForTrack(trackId: String): Int =
        playHistoryDao.getPlayCountForTrack(trackId)
    override suspend fun deleteHistoryByModule(moduleName: String) =
        playHistoryDao.deleteByModule(moduleName)
    override suspend fun clearAllHistory() = playHistoryDao.clearAll()
}
