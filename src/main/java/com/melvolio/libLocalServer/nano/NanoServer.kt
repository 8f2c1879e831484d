package com.melvolio.libLocalServer.nano

import com.melvolio.libLocalServer.Server
import com.melvolio.libLocalServer.ServerState
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLConnection
import java.net.URLDecoder

/**
 * A small HTTP server on the device's loopback address that serves the files of a dist folder
 * (an extracted web bundle), so its pages can be opened as http://127.0.0.1:<port>/.
 * A path ending in "/" serves that folder's index.html; files outside the dist folder are refused.
 */
class NanoServer(private val port: Int = DEFAULT_PORT) : Server {

    @Volatile
    private var distPath: String? = null
    private var serverSocket: ServerSocket? = null

    val url: String get() = "http://127.0.0.1:$port/"

    fun setDistPath(path: String) {
        distPath = path
    }

    override fun startServer(): ServerState? {
        if (inRunning()) return ServerState.Running("Server Running", url)
        return try {
            val socket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
            serverSocket = socket
            Thread { acceptLoop(socket) }.apply { isDaemon = true }.start()
            ServerState.Running("Server Running", url)
        } catch (e: IOException) {
            ServerState.Stopped("Server could not start", e)
        }
    }

    override fun stopServer(): ServerState? {
        try {
            serverSocket?.close()
        } catch (_: IOException) {
        }
        serverSocket = null
        return ServerState.Stopped()
    }

    override fun inRunning(): Boolean = serverSocket?.isClosed == false

    private fun acceptLoop(socket: ServerSocket) {
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: IOException) {
                break
            }
            Thread { serve(client) }.apply { isDaemon = true }.start()
        }
    }

    private fun serve(client: Socket) {
        client.use {
            val requestLine = BufferedReader(InputStreamReader(it.getInputStream())).readLine() ?: return
            var path = URLDecoder.decode(
                requestLine.split(" ").getOrElse(1) { "/" }.substringBefore("?"), "UTF-8"
            )
            if (path.endsWith("/")) path += "index.html"
            val root = distPath?.let { dir -> File(dir) }
            val file = root?.let { dir -> File(dir, path) }
            val out = it.getOutputStream()
            if (root == null || file == null || !file.isFile ||
                !file.canonicalPath.startsWith(root.canonicalPath + File.separator)
            ) {
                respond(out, "404 Not Found", "text/plain", "Not Found".toByteArray())
            } else {
                val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                respond(out, "200 OK", type, file.readBytes())
            }
        }
    }

    private fun respond(out: OutputStream, status: String, type: String, body: ByteArray) {
        out.write(
            ("HTTP/1.1 $status\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\n" +
                    "Connection: close\r\n\r\n").toByteArray()
        )
        out.write(body)
        out.flush()
    }

    companion object {
        const val DEFAULT_PORT = 8765
    }
}
