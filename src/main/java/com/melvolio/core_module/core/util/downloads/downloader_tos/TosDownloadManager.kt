package com.melvolio.core_module.core.util.downloads.downloader_tos

import android.content.Context
import java.io.File
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.appendingSink
import okio.buffer
import okio.sink

class TosDownloadManager private constructor(
    private val context: Context,
    private val config: Config
) {
    data class Config(
        val connectTimeoutMs: Long = 15_000L,
        val readTimeoutMs: Long = 15_000L,
        val maxConcurrent: Int = 1,
        val maxRetry: Int = 3,
        val saveRootPath: String = "",
    )

    data class DownloadState(
        val id: Int,
        val url: String,
        val filePath: String,
        val status: Status = Status.IDLE,
        val soFar: Long = 0L,
        val total: Long = 0L,
        val error: Throwable? = null
    ) {
        val progress: Int get() = if (total > 0) ((soFar * 100) / total).toInt() else 0
        /**
         * The hash depends only on the URL, so a different URL saved to the same filePath uses
         * separate .tmp and .meta files. The inline path building in start(), pause(), clear() and
         * getDownloadInfo(DownloadParams) must match these two getters exactly.
         */
        private val urlHash: String get() = url.hashCode().toString(16)
        /**
         * The partial data lives beside the final path with the URL hash in its name.
         */
        val tempPath: String get() = "$filePath.$urlHash.tmp"
        val metaPath: String get() = "$filePath.$urlHash.meta"
    }

    data class DownloadInfo(
        val status: Status,
        val soFar: Long,
        val total: Long,
    )

    data class DownloadParams(
        val url: String,
        val dirPath: String,
        val fileName: String,
    )

    interface DownloadListener {
        fun pending(url: String, soFar: Long, total: Long) {}

        fun started(url: String) {}

        fun connected(url: String, isContinue: Boolean, soFar: Long, total: Long) {}

        fun progress(url: String, soFar: Long, total: Long) {}

        fun paused(url: String, soFar: Long, total: Long) {}

        fun completed(url: String) {}

        fun error(url: String, e: Throwable) {}
    }

    enum class Status {
        IDLE,
        PENDING,
        CONNECTED,
        DOWNLOADING,
        PAUSED,
        COMPLETED,
        ERROR
    }


    private val okhttp: OkHttpClient = OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor)
        .connectTimeout(config.connectTimeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(config.readTimeoutMs, TimeUnit.MILLISECONDS)
        .build()

    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("TosDownloadManager"))

    /** For posting listener callbacks    */
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    /** Live state for every task id    */
    private val states = ConcurrentHashMap<Int, DownloadState>()

    /** Active coroutine Jobs*/
    private val jobs = ConcurrentHashMap<Int, Job>()

    /** Registered listeners    */
    private val listeners = ConcurrentHashMap<Int, DownloadListener>()

    companion object {
        @Volatile
        private var INSTANCE: TosDownloadManager? = null

        /**
         * MUST be called once in Application.onCreate()
         */
        fun init(context: Context, config: Config) {
            if (INSTANCE == null) synchronized(this) {
                if (INSTANCE == null)
                    INSTANCE = TosDownloadManager(context.applicationContext, config)
            }
        }

        /**
         * Access the singleton   */
        fun getInstance(): TosDownloadManager =
            INSTANCE ?: error("TosDownloadManager not initialised. Call init() in Application.onCreate")
    }


    /**
     * ####Start downloading  to the path defined in [DownloadParams]####
     */
    fun start(downloadParams: DownloadParams, listener: DownloadListener): Int {
        val filePath = buildFilePath(dirPath = downloadParams.dirPath, fileName = downloadParams.fileName)
        // The id is a plain String hashCode of url + filePath. The same params always give the
        // same id, even across app restarts, but two different pairs can collide.
        val id = generateId(downloadParams.url, filePath)
        listeners[id] = listener

        // Already fully downloaded — notify immediately
        if (File(filePath).exists()) {
            notify(id, downloadParams.url) { it.completed(downloadParams.url) }
            return id
        }

        // This prevents a second concurrent coroutine for the same id. The listener above is still
        // replaced.
        jobs[id]?.takeIf { it.isActive }?.let { return id }

        // Carry over saved progress
        val existingSize = File(filePath + "." + downloadParams.url.hashCode().toString(16) + ".tmp").length()
        val savedTotal = runCatching {
            val metaPath = filePath + "." + downloadParams.url.hashCode().toString(16) + ".meta"
            // The meta file has the form STATUS|soFar|total, and index 2 is the total. If the file
            // is missing or corrupt, the total is 0.
            File(metaPath).readText().trim().split("|")
        }.getOrNull()?.getOrNull(2)?.toLongOrNull() ?: 0L

        // An in-memory total takes precedence over the total stored on disk.
        val total = states[id]?.total ?: savedTotal
        states[id] = DownloadState(
            id = id, url = downloadParams.url, filePath = filePath,
            status = Status.PENDING,
            soFar = existingSize,
            total = total
        )

        notify(id, downloadParams.url) { it.pending(downloadParams.url, existingSize, total) }

        jobs[id] = scope.launch {
            downloadWithRetry(id, downloadParams.url, filePath, config.maxRetry)
        }

        return id
    }

    /**
     * ####Pause a running download.####
     * The partial .tmp file and .meta file are kept so
     * the next [start] call can resume automatically.
     */
    fun pause(id: Int) {
        // Cancel the coroutine — this causes CancellationException inside the
        // OkHttp Call, which calls call.cancel() and closes the socket.
        jobs[id]?.cancel()
        // The job is removed even though cancellation is asynchronous. The coroutine may still
        // write one more state update before it stops.
        jobs.remove(id)

        val savedState = states[id] ?: return
        updateState(id) { it.copy(status = Status.PAUSED) }

        // Persist pause state to meta so it survives app kill
        val latest = states[id] ?: savedState
        // This is written only on pause. A download killed while running leaves the .tmp file but
        // no fresh meta.
        saveMeta(latest.metaPath, Status.PAUSED, latest.soFar, latest.total)

        mainScope.launch {
            listeners[id]?.paused(latest.url, latest.soFar, latest.total)
        }
    }

    /**
     * ####Cancel and delete all partial data for a task.####
     * After calling this, the task is gone - no .tmp,
     * no .meta, no final file.
     */
    fun clear(id: Int) {
        val state = states[id] ?: return

        jobs[id]?.cancel()
        jobs.remove(id)

        // Delete all files associated with this download
        File(state.filePath).delete()
        File(state.tempPath).delete()
        File(state.metaPath).delete()

        states.remove(id)
        listeners.remove(id)
    }

    fun getDownloadInfo(id: Int): DownloadInfo {
        // First check if it's a known in-memory state
        val state = states[id]
        if (state != null) {
            return getDownloadInfoByPath(id, state.filePath)
        }

        // Not in memory — we don't have the file path from id alone
        // caller should prefer getDownloadInfo(DownloadParams) for persistence
        return DownloadInfo(Status.IDLE, 0L, 0L)
    }

    /**
     * ####Get the current status of the download.####
     */
    fun getStatus(id: Int): Status {
        return getDownloadInfo(id).status
    }

    /**
     * ####Replace the listener for an existing download.####
     */
    fun updateListener(id: Int, listener: DownloadListener) {
        listeners[id] = listener
    }

    /**
     * ####Remove the listener without affecting and  cancelling the  download.####
     */
    fun removeListener(id: Int) {
        listeners.remove(id)
    }

    // OVERLOADS — DownloadParams based (survives kills)
    /**
     * ####Pause a download using DownloadParams.####
     * Derives the correct path automatically and writes
     * PAUSED status to disk so state survives app kill.
     */
    fun pause(downloadParams: DownloadParams) {
        val filePath = buildFilePath(dirPath = downloadParams.dirPath, fileName = downloadParams.fileName)
        val urlHash = downloadParams.url.hashCode().toString(16)
        val metaPath = "$filePath.$urlHash.meta"
        val id = generateId(downloadParams.url, filePath)
        // Cancel the coroutine — this causes CancellationException inside the
        // OkHttp Call, which calls call.cancel() and closes the socket.
        jobs[id]?.cancel()
        jobs.remove(id)

        val savedState = states[id] ?: return
        updateState(id) { it.copy(status = Status.PAUSED) }

        // Persist pause state to meta so it survives app kill
        val latest = states[id] ?: savedState
        saveMeta(metaPath, Status.PAUSED, latest.soFar, latest.total)

        mainScope.launch {
            listeners[id]?.paused(downloadParams.url, latest.soFar, latest.total)
        }
    }

    /**
     * ####Cancel and delete all partial data.####
     * Removes .tmp, .meta, and final file from disk.
     */
    fun clear(downloadParams: DownloadParams) {
        val filePath = buildFilePath(dirPath = downloadParams.dirPath, fileName = downloadParams.fileName)
        val urlHash = downloadParams.url.hashCode().toString(16)
        val tempPath = "$filePath.$urlHash.tmp"
        val metaPath = "$filePath.$urlHash.meta"
        val id = generateId(downloadParams.url, filePath)

        jobs[id]?.cancel()
        jobs.remove(id)

        File(filePath).delete()
        File(tempPath).delete()
        File(metaPath).delete()

        states.remove(id)
        listeners.remove(id)
    }

    /**
     * ####Get download info including persisted meta state.####
     * Checks the final file first, then in-memory state,
     * then the .meta file.
     */
    fun getDownloadInfo(downloadParams: DownloadParams): DownloadInfo {
        val filePath = buildFilePath(dirPath = downloadParams.dirPath, fileName = downloadParams.fileName)
        val urlHash = downloadParams.url.hashCode().toString(16)
        val metaPath = "$filePath.$urlHash.meta"

        return getDownloadInfoByPath(generateId(downloadParams.url, filePath), filePath, metaPath)
    }

    /**  Get the current status of a download using DownloadParams. */
    fun getStatus(downloadParams: DownloadParams): Status {
        return getDownloadInfo(downloadParams).status
    }

    /** Update the listener for a download using DownloadParams. */
    fun updateListener(downloadParams: DownloadParams, listener: DownloadListener) {
        val id = generateId(downloadParams.url, buildFilePath(dirPath = downloadParams.dirPath, fileName = downloadParams.fileName))
        updateListener(id, listener)
    }

    /** Remove the listener for a download using DownloadParams.  */
    fun removeListener(downloadParams: DownloadParams) {
        val id = generateId(downloadParams.url, buildFilePath(dirPath = downloadParams.dirPath, fileName = downloadParams.fileName))
        removeListener(id)
    }

    /**
     * ####Pause ALL known downloads.####
     */
    fun pauseAll() {
        states.values.toList().forEach { pause(it.id) }
    }

    /**
     * Returns whether the status means the file is already downloaded
     */
    fun isDownloaded(status: Status): Boolean {
        return status == Status.COMPLETED
    }

    private suspend fun downloadWithRetry(
        id: Int,
        url: String,
        filePath: String,
        retriesLeft: Int
    ) {
        var retry = retriesLeft
        while (true) {
            try {
                download(id, url, filePath)
                return
            } catch (e: CancellationException) {
                throw e   // Never retry on user-initiated pause/cancel
            } catch (e: Exception) {
                // Only IOExceptions other than UnknownHostException are retried. Example: with
                // maxRetry 3 a flaky connection gets 4 attempts in all, 2 seconds apart, before
                // ERROR is reported.
                if (retry <= 0 || !isTransient(e)) {
                    updateState(id) { it.copy(status = Status.ERROR, error = e) }
                    notify(id, url) { it.error(url, e) }
                    return
                }
                retry--
                delay(2_000L)//wait for 2 seconds
            }
        }
    }

    private suspend fun download(id: Int, url: String, filePath: String) {
        val state = states[id] ?: return

        // ── Resume: send Range header if partial file exists ──────────────
        val tmpFile = File(state.tempPath)
        val resumeOffset = tmpFile.length()

        val requestBuilder = Request.Builder().url(url)
        if (resumeOffset > 0)
            requestBuilder.header("Range", "bytes=$resumeOffset-")

        // Mark pending with resume offset and notify started
        val savedTotal = state.total
        // The state is reset to PENDING with the real on-disk offset, because retries re-enter
        // here after a partial write.
        updateState(id) { it.copy(status = Status.PENDING, soFar = resumeOffset, total = savedTotal) }
        notify(id, url) { it.started(url) }

        val response = okhttp.newCall(requestBuilder.build()).await()
        // A 206 is already a success code, so only a failure status reaches the throw. The
        // IOException counts as transient, so a bad status is retried until the retries run out.
        if (!response.isSuccessful && response.code != 206) {
            response.close()
            throw IOException("HTTP ${response.code}")
        }

        // A 206 means the server honoured the Range header, so the body is only the remainder. A
        // 200 means the full body is coming, even when a Range was sent, so the .tmp file must be
        // rewritten from zero.
        val isResumed = response.code == 206
        val contentLength = response.body?.contentLength() ?: 0L
        // For a resumed body the server reports only the remaining length. Example: with 4000
        // bytes already on disk and 6000 reported, total is 10000. When the length is unknown,
        // contentLength() is -1, which makes total off by one when resuming and -1 on a fresh
        // start.
        val total = if (isResumed) resumeOffset + contentLength else contentLength

        updateState(id) { it.copy(status = Status.CONNECTED, soFar = resumeOffset, total = total) }
        notify(id, url) { it.connected(url, isResumed, resumeOffset, total) }

        // ── Write to .tmp, rename to final on completion ──────────────────
        response.body?.use { body ->
            // appending sink lets us continue writing to the partial file
            tmpFile.parentFile?.mkdirs()
            val sink = if (isResumed)
                tmpFile.appendingSink().buffer()
            else {
                // The old partial bytes are dropped because the server sent the whole body.
                tmpFile.delete()   // fresh start
                tmpFile.sink().buffer()
            }

            sink.use { s ->
                val src = body.source()
                var soFar = resumeOffset
                var lastNotify = 0L

                updateState(id) { it.copy(status = Status.DOWNLOADING) }

                while (true) {

                    // Reads up to 8 KiB straight into the sink's buffer, and emit() pushes those
                    // bytes to the .tmp file before soFar counts them. So the file length on disk
                    // is never behind soFar, and the next resume Range starts from
                    // tmpFile.length().
                    val chunk = src.read(s.buffer, 8_192L)

                    // EOF — download is complete
                    if (chunk == -1L) {
                        break
                    }

                    s.emit()
                    soFar += chunk

                    val snap = soFar
                    updateState(id) { it.copy(soFar = snap, total = total) }

                    val now = System.currentTimeMillis()
                    // This limits callbacks to one per 10 ms. Each accepted chunk also yields, so
                    // a pause can cancel the loop between reads.
                    if (now - lastNotify >= 10) {
                        lastNotify = now
                        notify(id, url) { it.progress(url, snap, total) }
                        yield() // Yields to other coroutines;
                    }

                }
            }
        }

        // ── Promote .tmp → final file ────────────────────────────────
        val finalFile = File(filePath)
        finalFile.parentFile?.mkdirs()
        // The final file only ever appears through this rename, so its existence is what start()
        // and getDownloadInfoByPath() treat as COMPLETED. The rename result is not checked.
        tmpFile.renameTo(finalFile)

        // Delete meta after successful completion
        File(state.metaPath).delete()

        // soFar is forced to equal total, so progress shows 100 even when the length was unknown.
        updateState(id) { it.copy(status = Status.COMPLETED, soFar = total, total = total) }
        notify(id, url) { it.completed(url) }
        // Clearing the job entry lets a later start() launch again for this id.
        jobs.remove(id)
    }

    /**
     * ####Read download info from disk/memory/meta in that order.####
     */
    private fun getDownloadInfoByPath(id: Int, filePath: String, metaPath: String? = null): DownloadInfo {
        // Completed — final file exists
        if (File(filePath).exists()) {
            val len = File(filePath).length()
            return DownloadInfo(Status.COMPLETED, len, len)
        }

        // Live in memory
        val live = states[id]
        if (live != null) {
            return DownloadInfo(live.status, live.soFar, live.total)
        }

        // ── Not in memory — read from meta file ──────────────────────────
        // If explicit metaPath not provided (id-based call), scan the directory
        // for any meta belonging to this file path
        val resolvedMeta: String? = metaPath ?: run {
            val dir = File(filePath).parentFile ?: return@run null
            val baseName = File(filePath).name
            // An id-only lookup cannot know the URL hash, so the first matching .meta file is
            // used. If several URLs target the same path, the pick is arbitrary.
            dir.listFiles { f -> f.name.startsWith("$baseName.") && f.name.endsWith(".meta") }
                ?.firstOrNull()?.absolutePath
        }

        if (resolvedMeta != null) {
            val parts = runCatching {
                File(resolvedMeta).readText().trim().split("|")
            }.getOrNull()
            if (!parts.isNullOrEmpty()) {
               val status = runCatching { Status.valueOf(parts[0]) }.getOrNull()
               val soFar = parts.getOrNull(1)?.toLongOrNull() ?: 0L
               val total = parts.getOrNull(2)?.toLongOrNull() ?: 0L
                // Only a PAUSED meta is reported. Any other status, or an unreadable one, falls
                // back to IDLE.
                when (status) {
                   Status.PAUSED -> return DownloadInfo(
                        status = Status.PAUSED,
                        soFar = soFar,
                        total = total
                    )

                    else -> {}
                }
            }
        }

        return DownloadInfo(Status.IDLE, 0L, 0L)
    }

    /**
     *  ##### UTILITIES #####
     **/

    private fun buildFilePath(dirPath: String, fileName: String): String {
        val separator = if (dirPath.endsWith(File.separator)) "" else File.separator
        // Exactly one separator is placed between the directory and the name. Example: "a/" +
        // "/b.zip" and "a" + "b.zip" both give "a/b.zip".
        return "$dirPath$separator${fileName.trimStart(File.separatorChar)}"
    }

    private fun generateId(url: String, filePath: String): Int =
        (url + filePath).hashCode()

    /**
     * The read and the write here are not atomic. Concurrent updates to the same id can overwrite
     * each other, with the last write winning.
     */
    private fun updateState(id: Int, transform: (DownloadState) -> DownloadState) {
        val s = states[id] ?: return
        states[id] = transform(s)
    }

    private fun notify(id: Int, url: String, action: (DownloadListener) -> Unit) {
        // The listener is looked up when the callback runs on Main, not when it is posted, so a
        // listener swapped or removed in between is respected.
        mainScope.launch { listeners[id]?.let(action) }
    }

    private fun isTransient(e: Exception): Boolean =
        e is IOException && e !is UnknownHostException

    private fun saveMeta(metaPath: String, status: Status, soFar: Long = 0L, total: Long = 0L) {
        try {
            // This write is best-effort: a failure is silently ignored.
            File(metaPath).writeText("$status|$soFar|$total")
        } catch (_: Exception) {
        }
    }

    /**
     * Bridges OkHttp's callback API with Kotlin coroutines.
     * Cancels the underlying HTTP call when the coroutine is cancelled,
     * ensuring the socket is closed immediately on pause.
     */
    private suspend fun Call.await(): Response =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation {
                // Cancelling the OkHttp call makes a blocked enqueue fail. If the coroutine is
                // already cancelled, that later resume is ignored.
                this.cancel()
            }
            enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) { cont.resumeWithException(e) }
                override fun onResponse(call: Call, response: Response) { cont.resume(response) }
            })
        }


}
