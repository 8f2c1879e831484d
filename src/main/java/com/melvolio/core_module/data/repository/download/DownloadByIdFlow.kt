package com.melvolio.core_module.data.repository.download

import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold [Flow] that maps nullable [DownloadEntity] emissions to domain [DownloadItem]
 * via [DownloadByIdCollector]. Emits `null` when the entity is absent.
 */
internal class DownloadByIdFlow(
    private val upstream: Flow<DownloadEntity?>
) : Flow<DownloadItem?> {

    /**
     * Collecting wraps the downstream in a new DownloadByIdCollector, so upstream runs once per
     * subscriber and a missing entity arrives downstream as null.
     */
    override suspend fun collect(collector: FlowCollector<DownloadItem?>) =
        upstream.collect(DownloadByIdCollector(collector))
}
