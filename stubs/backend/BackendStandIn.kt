package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Stand-in for the app's own web backend, which can't be had here: a small HTTP server on this
 * machine (the JDK's com.sun.net.httpserver) that answers the endpoints the app's code calls
 * (see Routes.kt) from the data set in stubs/backend/data, doing the work the real one does.
 *
 * The app reaches it through the setting `backend.url` (core_module's BackendHost), which turns
 * `https://<host>/<path>` into `<backend.url>/<host>/<path>`; so the first path segment here is
 * the host the app meant, and the rest is matched against the routes.
 *
 * Start: `start(port)` (the tests, and README's start command with `-Dbackend.url=local`), or
 * `main(port)` from a class path that holds the app's classes and Gson.
 */
object BackendStandIn {
    /** The data folder: the system property `backend.data`, else stubs/backend/data of the project. */
    private fun dataDir(): File =
        File(System.getProperty("backend.data") ?: File(System.getProperty("user.dir"), "stubs/backend/data").path)

    private var server: HttpServer? = null
    /** Where the running stand-in answers (its checkout pages are linked from there). */
    var baseUrl: String? = null
        private set
    /** The paths that the running stand-in was asked for (the host first), in order: what the app fetched. */
    val asked: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Starts a new stand-in with fresh data on [port] (0: any free one) and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(port: Int): String {
        stop()
        asked.clear()
        val routes = Routes(Store(dataDir()))
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.createContext("/") { exchange -> answer(routes, exchange) }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}".also { baseUrl = it }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        baseUrl = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toInt() ?: 8089)
        println("Backend stand-in at $url (run the app with -D${"backend.url"}=$url)")
    }

    private fun answer(routes: Routes, exchange: HttpExchange) {
        asked += exchange.requestURI.path
        val reply = try {
            routes.answer(request(exchange))
        } catch (e: Exception) {
            Reply.json(400, JsonObject().apply { addProperty("message", e.toString()) })
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        if (reply.bytes.isNotEmpty()) exchange.responseBody.use { it.write(reply.bytes) }
        exchange.close()
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    /** name=value pairs; a name given more than once (topics=1&topics=2, or topics[]=1) keeps every value. */
    private fun parseForm(text: String): Map<String, List<String>> =
        text.split('&').filter { it.isNotEmpty() }.groupBy(
            { decode(it.substringBefore('=')).removeSuffix("[]") }, { decode(it.substringAfter('=', "")) })

    private fun request(exchange: HttpExchange): Request {
        val uri = exchange.requestURI
        val segments = uri.rawPath.trim('/').split('/').map { decode(it) }
        val params = parseForm(uri.rawQuery ?: "").mapValues { it.value.joinToString(",") }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body: JsonObject = when {
            text.isBlank() -> JsonObject()
            type.contains("json") || text.trimStart().startsWith("{") ->
                JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
            else -> JsonObject().apply {
                parseForm(text).forEach { (k, v) ->
                    add(k, if (v.size == 1) Store.primitive(v[0]) else com.google.gson.JsonArray().apply { v.forEach { add(Store.primitive(it)) } })
                }
            }
        }
        return Request(
            exchange.requestMethod.uppercase(), segments.firstOrNull() ?: "", segments.drop(1),
            params, body, exchange.requestHeaders.getFirst("Authorization")
        )
    }
}

/** One request: the host the app meant, the path after it, the query, the body (JSON or form). */
class Request(
    val method: String,
    val host: String,
    val path: List<String>,
    val params: Map<String, String>,
    val body: JsonObject,
    val authorization: String?,
) {
    /** A value from the query or, for a POST, the body. */
    fun param(name: String): String? =
        params[name] ?: body.get(name)?.takeIf { it.isJsonPrimitive }?.asString
}

class Reply(val status: Int, val type: String, val bytes: ByteArray) {
    companion object {
        fun json(status: Int, body: JsonElement) =
            Reply(status, "application/json; charset=utf-8", body.toString().toByteArray(Charsets.UTF_8))

        fun ok(body: JsonElement) = json(200, body)

        fun notFound(what: String) = json(404, JsonObject().apply { addProperty("message", "$what not found") })
    }
}
