/*
 * Drives DownloadManager and DownloadWorker end to end under Robolectric. The manager records a
 * download and starts the foreground service with its id. The test then runs the worker itself
 * with that id, since neither the service nor WorkManager actually runs here. After each step, the
 * manager's flows are read with first() to check the stored status. Local files are fetched
 * through file: URIs, while the example.org entry is never transferred because that test never
 * runs the worker.
 */
package com.melvolio.core_module.download

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.melvolio.core_module.core.util.download2.DownloadManager
import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.data.service.download.DownloadForegroundService
import com.melvolio.core_module.data.service.download.DownloadWorker
import com.melvolio.core_module.domain.model.download.DownloadStatus
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Runs the worker the way DownloadForegroundService enqueues it, with the intent's id. */
    private fun runWorker(downloadId: String): ListenableWorker.Result = runBlocking {
        // A direct executor runs each task on the calling thread, so the worker's background work
        // finishes inside runBlocking.
        val executor = Executor { it.run() }
        // The input Data carries only download_id, with run attempt 1 and generation 0. The
        // progress and foreground updaters throw, so a worker that tried either would fail the
        // test instead of passing silently.
        val params = WorkerParameters(
            UUID.randomUUID(),
            Data.Builder().putString("download_id", downloadId).build(),
            emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor, Dispatchers.IO,
            WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                // Returning null is enough here: the test constructs DownloadWorker directly, so
                // the factory is never asked for a worker.
                override fun createWorker(c: Context, n: String, p: WorkerParameters): ListenableWorker? = null
            },
            { _, _, _ -> error("no progress updates") }, { _, _, _ -> error("not in foreground") }
        )
        // doWork is called directly, and its Result becomes runWorker's return value.
        DownloadWorker(context, params).doWork()
    }

    @Test
    fun downloadOfAFileIsSavedAndRecordedAsCompleted() = runBlocking {
        // 50,000 bytes cycling through 0..250 (index 251 is 0 again) make a non-uniform payload,
        // so the final byte comparison would catch a truncated or shifted copy.
        val source = File(context.cacheDir, "dua_bn.db").apply { writeBytes(ByteArray(50_000) { (it % 251).toByte() }) }
        val manager = DownloadManager(context)

        // A file: URI keeps the transfer on the device, and moduleName "dua" is stored with the
        // entry.
        val result = manager.downloadWithUrl(source.toURI().toString(), moduleName = "dua")
        val queued = (result as DownloadResult.Success).data
        assertEquals(DownloadStatus.QUEUED, queued.status)

        // The manager hands the new download to the foreground service by id.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadForegroundService.ACTION_START_DOWNLOAD, intent.action)
        // The id comes from the service intent rather than from queued, so the worker runs with
        // exactly what the service would receive.
        val id = intent.getStringExtra(DownloadForegroundService.EXTRA_DOWNLOAD_ID)!!

        assertTrue(runWorker(id) is ListenableWorker.Result.Success)

        // After the worker, the entry is expected to show progress 100, the source's 50,000 bytes,
        // the source's file name, and a saved file identical to the source.
        val done = manager.getDownloadById(id).first()!!
        assertEquals(DownloadStatus.COMPLETED, done.status)
        assertEquals(100, done.progress)
        assertEquals(50_000L, done.fileSize)
        assertEquals("dua_bn.db", done.fileName)
        assertArrayEquals(source.readBytes(), File(done.filePath).readBytes())
    }

    @Test
    fun pauseResumeAndRetryFollowTheStatus() = runBlocking {
        val manager = DownloadManager(context)
        val url = "https://example.org/files/book.pdf"
        // No moduleName is given here; the lookup under "default" below shows where such an entry
        // is filed.
        val id = (manager.downloadWithUrl(url) as DownloadResult.Success).data.id

        // Pausing a queued entry is expected to succeed and set PAUSED. The retry that follows is
        // then expected to return error code 1006.
        assertTrue(manager.pauseDownload(id) is DownloadResult.Success)
        assertEquals(DownloadStatus.PAUSED, manager.getDownloadById(id).first()!!.status)
        // Only failed or cancelled downloads can be retried.
        assertEquals(1006, (manager.retryDownload(id) as DownloadResult.Error).code)

        // Asking again for the same URL resumes the paused entry instead of adding one.
        assertEquals(id, (manager.downloadWithUrl(url) as DownloadResult.Success).data.id)
        // The repeated downloadWithUrl moved the paused entry back to QUEUED, and the module still
        // holds just that one entry.
        assertEquals(DownloadStatus.QUEUED, manager.getDownloadById(id).first()!!.status)
        val entries = manager.getDownloadsByModule("default").first()
        assertEquals(1, entries.size)
        // With no module given, a .pdf URL is expected to land in the documents sub-folder.
        assertEquals("documents", entries.single().subFolder)
    }

    @Test
    fun aCancelledDownloadAskedForAgainIsDownloaded() = runBlocking {
        val source = File(context.cacheDir, "tafsir.db")
        source.writeBytes(ByteArray(20_000) { 7 })
        val manager = DownloadManager(context)
        val url = source.toURI().toString()
        val id = (manager.downloadWithUrl(url) as DownloadResult.Success).data.id
        // Cancelling keeps the entry, since asking again returns it rather than a new one.
        assertTrue(manager.cancelDownload(id) is DownloadResult.Success)

        // Asking again for a cancelled download queues it afresh, and the worker saves the file.
        val again = (manager.downloadWithUrl(url) as DownloadResult.Success).data
        assertEquals(DownloadStatus.QUEUED, again.status)
        // The worker is run with the original id, which the re-queued entry keeps.
        assertTrue(runWorker(id) is ListenableWorker.Result.Success)
        val done = manager.getDownloadById(id).first()!!
        assertEquals(DownloadStatus.COMPLETED, done.status)
        assertArrayEquals(source.readBytes(), File(done.filePath).readBytes())
    }
}
