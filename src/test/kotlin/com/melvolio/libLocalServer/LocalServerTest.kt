/*
 * A plain JVM test of the ServerProvider singleton. It starts the server, points it at a temporary
 * dist folder and fetches the root URL, checking the status, content type and UTF-8 body. It then
 * requests a path that leads to the folder's parent and expects 404. Stopping happens in
 * `finally`, and the Stopped state is checked at the end.
 */
package com.melvolio.libLocalServer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files

/** The local content server serves an extracted dist's files, and nothing outside its folder. */
class LocalServerTest {

    @Test
    fun servesTheDistFolder() {
        val dist = Files.createTempDirectory("dist").toFile()
        File(dist, "index.html").writeText("<p>হাদীস</p>")
        // The file is written next to the dist folder, so the path that escapes the folder points
        // at a file that really exists.
        File(dist.parentFile, "secret.txt").writeText("secret")

        ServerProvider.startServer()
        ServerProvider.setDistDir(dist.path)
        try {
            val url = (ServerProvider.currentState as ServerState.Running).url
            val page = URL(url).openConnection() as HttpURLConnection
            assertEquals(200, page.responseCode)
            assertTrue(page.contentType.startsWith("text/html"))
            assertEquals("<p>হাদীস</p>", page.inputStream.readBytes().toString(Charsets.UTF_8))
            // The slash is percent-encoded, so the `..` is sent to the server as written instead
            // of being resolved away by the client.
            assertEquals(404, (URL(url + "..%2Fsecret.txt").openConnection() as HttpURLConnection).responseCode)
        } finally {
            ServerProvider.stopServer()
        }
        assertTrue(ServerProvider.currentState is ServerState.Stopped)
    }
}
