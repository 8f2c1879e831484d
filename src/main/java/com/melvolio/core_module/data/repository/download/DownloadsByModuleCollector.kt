/*
 * Sits between an entity-list flow and a downstream collector, converting every list it receives
 * into domain items.
 */
package com.melvolio.core_module.data.repository.download

import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.data.local.database.entity.toDomain
import com.melvolio.core_module.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadsByModuleCollector(
    private val collector: FlowCollector<List<DownloadItem>>
) : FlowCollector<List<DownloadEntity>> {

    /**
     * Element order is kept, and an empty list is forwarded as an empty list.
     */
    override suspend fun emit(value: List<DownloadEntity>) =
        collector.emit(value.map(DownloadEntity::toDomain))

}
