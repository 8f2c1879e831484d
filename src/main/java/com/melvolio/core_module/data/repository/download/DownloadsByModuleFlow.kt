/*
 * Wraps an entity-list flow so that each collection subscribes upstream anew, with
 * DownloadsByModuleCollector converting every emitted list before it reaches the caller's
 * collector.
 */
package com.melvolio.core_module.data.repository.download

import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold [Flow] that maps downloads by module to domain [DownloadItem]s
 * via [DownloadsByModuleCollector].
 */
internal class DownloadsByModuleFlow(
    private val upstream: Flow<List<DownloadEntity>>
) : Flow<List<DownloadItem>> {

    /**
     * Suspends until upstream completes; this class keeps no state between collections.
     */
    override suspend fun collect(collector: FlowCollector<List<DownloadItem>>) =
        upstream.collect(DownloadsByModuleCollector(collector))
}
