package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.nio.file.Files

/**
 * Stand-in backend (stubs/backend): the endpoints that the app's code calls, each answered from
 * the Store by the request's path and parameters, in the shape the app's models read.
 */
class Routes(private val store: Store) {

    private class Route(val method: String, pattern: String, val handle: (Request, Map<String, String>) -> Reply) {
        val parts = pattern.trim('/').split('/')

        fun match(request: Request): Map<String, String>? {
            if (request.method != method) return null
            val vars = mutableMapOf<String, String>()
            for ((i, part) in parts.withIndex()) {
                if (part == "{path*}") {
                    vars["path"] = request.path.drop(i).joinToString("/")
                    return vars.takeIf { it["path"]!!.isNotEmpty() }
                }
                val segment = request.path.getOrNull(i) ?: return null
                if (part.startsWith("{")) vars[part.trim('{', '}')] = segment
                else if (part != segment) return null
            }
            return vars.takeIf { request.path.size == parts.size }
        }
    }

    /** Query parameters that steer a list rather than name a field. */
    private val controls = setOf("page", "order", "direction", "show", "audio", "q", "query", "s", "search", "per_page", "limit")

    /** Filtered by the path's and query's fields, searched, sorted, then paged unless show=all. */
    private fun select(collection: String, request: Request, vars: Map<String, String>, search: String? = null): Pair<Int, List<JsonObject>> {
        var rows = store.rows(collection)
        rows = Store.filterByFields(rows, vars, emptySet())
        rows = Store.filterByFields(rows, request.params, controls)
        rows = Store.search(rows, search ?: request.param("q") ?: request.param("query") ?: request.param("s") ?: request.param("search"))
        rows = Store.sort(rows, request.param("order"), request.param("direction"))
        if (request.param("show") == "all") return rows.size to rows
        val size = request.param("per_page")?.toIntOrNull() ?: request.param("limit")?.toIntOrNull() ?: PAGE_SIZE
        return rows.size to Store.page(rows, request.param("page")?.toIntOrNull() ?: 1, size)
    }

    /** The envelope of the app's list APIs: {"data":{"count":total,"rows":[this page]}}. */
    private fun rowsList(collection: String): (Request, Map<String, String>) -> Reply = { request, vars ->
        val (total, rows) = select(collection, request, vars)
        Reply.ok(JsonObject().apply {
            add("data", JsonObject().apply { addProperty("count", total); add("rows", Store.array(rows)) })
        })
    }

    /** One row by id: {"data":{...}}. */
    private fun item(collection: String, key: String = "id"): (Request, Map<String, String>) -> Reply = { _, vars ->
        val row = Store.filter(store.rows(collection), "id", vars[key] ?: "").firstOrNull()
        if (row == null) Reply.notFound("$collection ${vars[key]}") else Reply.ok(JsonObject().apply { add("data", row) })
    }

    /** A file of stubs/backend/data/files, as the CDN serves it. */
    private val download: (Request, Map<String, String>) -> Reply = { request, vars ->
        val file = store.file(request.host + "/" + vars["path"]) ?: store.file(vars["path"]!!)
        if (file == null) Reply.notFound(vars["path"]!!)
        else Reply(200, Files.probeContentType(file.toPath()) ?: "application/octet-stream", file.readBytes())
    }

    private val routes: List<Route> = buildList {
        // Hadith API v2 (hadith_module paging WebRequest; hosts differ, the paths are the same).
        val hadith = "hadith/api/v2"
        add(Route("GET", "$hadith/books", rowsList("hadith_books")))
        add(Route("GET", "$hadith/book/{book_id}/chapters", rowsList("hadith_chapters")))
        add(Route("GET", "$hadith/book/{book_id}/chapter/{chapter_id}/titles", rowsList("hadith_sections")))
        add(Route("GET", "$hadith/book/{book_id}/chapter/{chapter_id}/title/{title_id}/hadiths", rowsList("hadiths")))
        add(Route("GET", "$hadith/book/{book_id}/chapter/{chapter_id}/hadiths", rowsList("hadiths")))
        add(Route("GET", "$hadith/hadiths", rowsList("hadiths")))
        add(Route("GET", "$hadith/hadith/{id}", item("hadiths")))
        add(Route("GET", "$hadith/rabis", rowsList("rabis")))
        add(Route("GET", "$hadith/rabi/{id}", item("rabis")))
        add(Route("GET", "$hadith/topic-books", rowsList("hadith_topic_books")))
        add(Route("GET", "$hadith/topic-book/{topic_book_id}/categories", rowsList("hadith_topic_categories")))
        add(Route("GET", "$hadith/topic-categories", rowsList("hadith_topic_categories")))
        add(Route("GET", "$hadith/topic-book/{topic_book_id}/category/{category_id}/sub_categories", rowsList("hadith_topic_sub_categories")))
        add(Route("GET", "$hadith/topic-book/{topic_book_id}/category/{category_id}/sub_category/{sub_category_id}/hadiths", rowsList("hadith_topic_hadiths")))
        // Hadith search (search host): {"results":[...],"pagination":{"total_results","page"}}.
        add(Route("GET", "search/hadith") { request, vars ->
            val (total, rows) = select("hadiths", request, vars)
            Reply.ok(JsonObject().apply {
                add("results", Store.array(rows))
                add("pagination", JsonObject().apply {
                    addProperty("total_results", total); addProperty("page", request.param("page")?.toIntOrNull() ?: 1)
                })
            })
        })

        // Books (book_module) and the shared quran-hadith API.
        val qh = "quran-hadith/api"
        add(Route("GET", "$qh/kitabs", rowsList("kitabs")))
        add(Route("GET", "$qh/trending-kitabs", rowsList("kitabs")))
        add(Route("GET", "$qh/latest-kitabs", rowsList("kitabs")))
        add(Route("GET", "$qh/kitab/{id}", item("kitabs")))
        add(Route("GET", "$qh/authors", rowsList("kitab_authors")))
        add(Route("GET", "$qh/categories", rowsList("kitab_categories")))
        add(Route("GET", "$qh/reciters", rowsList("reciters")))
        add(Route("GET", "$qh/options", rowsList("options")))
        // The partner book API (language-filtered books, lang_code is a field of its rows).
        add(Route("GET", "books", rowsList("kitabs")))
        add(Route("GET", "latest-books", rowsList("kitabs")))
        add(Route("GET", "book/authors", rowsList("kitab_authors")))
        add(Route("GET", "book/categories", rowsList("kitab_categories")))

        // Downloads and images from the CDN hosts: files of data/files.
        add(Route("GET", "static/{path*}", download))
        add(Route("GET", "{path*}", download))
    }

    fun answer(request: Request): Reply {
        for (route in routes) {
            val vars = route.match(request) ?: continue
            return route.handle(request, vars)
        }
        return Reply.notFound(request.method + " /" + request.path.joinToString("/"))
    }

    companion object {
        /** The page size of the app's list APIs (the hadith paging helper counts 20 a page). */
        const val PAGE_SIZE = 20
    }
}
