package com.melvolio.core_module.data.repository.download

import com.melvolio.core_module.data.local.database.entity.DownloadEntity
import com.melvolio.core_module.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold [Flow] that collects downloads from [upstream]
 * and maps every emission to a list of domain [DownloadItem]s.
 */
internal class AllDownloadsFlow(
    private val upstream: Flow<List<DownloadEntity>>
) : Flow<List<DownloadItem>> {

    /**
     * A new AllDownloadsCollector is built per collect call, so each subscriber triggers its own
     * upstream collection and receives its own mapped lists.
     */
    override suspend fun collect(collector: FlowCollector<List<DownloadItem>>) =
        upstream.collect(AllDownloadsCollector(collector))

}
