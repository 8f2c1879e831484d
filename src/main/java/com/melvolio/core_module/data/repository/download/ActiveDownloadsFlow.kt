package com.melvolio.core_module.data.repository.download

import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold [Flow] that collects active downloads from [upstream]
 * and maps every emission to a list of domain [DownloadItem]s.
 */
internal class ActiveDownloadsFlow(
    private val upstream: Flow<List<DownloadEntity>>
) : Flow<List<DownloadItem>> {

    /**
     * Each call to collect wraps the given collector in a fresh ActiveDownloadsCollector, so
     * separate collectors never share mapping state and upstream restarts per collection.
     */
    override suspend fun collect(collector: FlowCollector<List<DownloadItem>>) =
        upstream.collect(ActiveDownloadsCollector(collector))
}
