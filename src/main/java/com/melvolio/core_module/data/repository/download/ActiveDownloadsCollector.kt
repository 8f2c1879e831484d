package com.melvolio.core_module.data.repository.download

import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.data.local.database.entity.toDomain
import com.melvolio.core_module.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that maps each emitted list of entities to domain items
 * and forwards the result to the downstream [collector].
 */
internal class ActiveDownloadsCollector(
    private val collector: FlowCollector<List<DownloadItem>>
) : FlowCollector<List<DownloadEntity>> {

    /**
     * Maps the whole list on every emission, so an empty upstream list is forwarded as an empty
     * list rather than skipped; order of entities is kept.
     */
    override suspend fun emit(value: List<DownloadEntity>) =
        collector.emit(value.map(DownloadEntity::toDomain))
}
