package com.melvolio.core_module.data.repository.download

import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.data.local.database.entity.toDomain
import com.melvolio.core_module.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that maps each emitted list of entities to domain items
 * and forwards the result to the downstream [collector].
 */
internal class AllDownloadsCollector(
    private val collector: FlowCollector<List<DownloadItem>>
) : FlowCollector<List<DownloadEntity>> {

    /**
     * Every upstream list is fully mapped and re-emitted, even when unchanged or empty; element
     * order and duplicates pass through exactly as the entity list has them.
     */
    override suspend fun emit(value: List<DownloadEntity>) =
        collector.emit(value.map(DownloadEntity::toDomain))

}
