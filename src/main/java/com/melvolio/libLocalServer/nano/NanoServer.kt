package com.melvolio.libLocalServer.nano

import com.melvolio.libLocalServer.Server
import com.melvolio.libLocalServer.ServerState
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.IOException

/**
 * A small HTTP server (NanoHTTPD) on the device's loopback address that serves the files of a dist
 * folder (an extracted web bundle), so its pages can be opened as http://127.0.0.1:<port>/.
 * A path ending in "/" serves that folder's index.html; files outside the dist folder are refused.
 */
class NanoServer(private val port: Int = DEFAULT_PORT) : NanoHTTPD("127.0.0.1", port), Server {

    @Volatile
    private var distPath: String? = null

    val url: String get() = "http://127.0.0.1:$port/"

    fun setDistPath(path: String) {
        distPath = path
    }

    override fun startServer(): ServerState? {
        if (isRunning()) return ServerState.Running("Server Running", url)
        return try {
            start(SOCKET_READ_TIMEOUT, true)
            ServerState.Running("Server Running", url)
        } catch (e: IOException) {
            ServerState.Stopped("Server could not start", e)
        }
    }

    override fun stopServer(): ServerState? {
        stop()
        return ServerState.Stopped()
    }

    override fun isRunning(): Boolean = isAlive

    override fun serve(session: IHTTPSession): Response {
        val path = session.uri.let { if (it.endsWith("/")) it + "index.html" else it }
        val root = distPath?.let { File(it) }
        val file = root?.let { File(it, path) }
        if (root == null || file == null || !file.isFile || !file.canonicalPath.startsWith(root.canonicalPath + File.separator))
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found")
        return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.name), file.inputStream(), file.length())
    }

    companion object {
        const val DEFAULT_PORT = 8765
    }
}
