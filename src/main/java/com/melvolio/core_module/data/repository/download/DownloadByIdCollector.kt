package com.melvolio.core_module.data.repository.download

import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.data.local.database.entity.toDomain
import com.melvolio.core_module.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that maps a nullable entity to a domain item, forwarding `null`
 * as-is when the entity is not present.
 */
internal class DownloadByIdCollector(
    private val collector: FlowCollector<DownloadItem?>
) : FlowCollector<DownloadEntity?> {

    override suspend fun emit(value: DownloadEntity?) =
        collector.emit(value?.toDomain())
}
