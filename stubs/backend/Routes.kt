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

        /** The path variables when the request's path ends with this pattern (any base path before it). */
        fun match(request: Request): Map<String, String>? {
            if (request.method != method || request.path.size < parts.size) return null
            val tail = request.path.takeLast(parts.size)
            val vars = mutableMapOf<String, String>()
            for ((part, segment) in parts.zip(tail)) {
                if (part.startsWith("{")) vars[part.trim('{', '}')] = segment
                else if (part != segment) return null
            }
            return vars
        }
    }

    /** Query parameters that steer a list rather than name a field. */
    private val controls = setOf("page", "order", "direction", "show", "audio", "q", "query", "s", "search", "per_page", "limit")

    /** Filtered by the path's and query's fields, searched, sorted, then paged unless show=all. */
    private fun select(collection: String, request: Request, vars: Map<String, String>, search: String? = null,
                       only: (Request, List<JsonObject>) -> List<JsonObject> = { _, all -> all }): Pair<Int, List<JsonObject>> {
        var rows = only(request, store.rows(collection))
        // A path id that the app sent as "null" (a row without that object) names no filter.
        rows = Store.filterByFields(rows, vars.filterValues { it != "null" }, emptySet())
        rows = Store.filterByFields(rows, request.params, controls)
        rows = Store.search(rows, search ?: request.param("q") ?: request.param("query") ?: request.param("s") ?: request.param("search"))
        rows = Store.sort(rows, request.param("order"), request.param("direction"))
        if (request.param("show") == "all") return rows.size to rows
        val size = request.param("per_page")?.toIntOrNull() ?: request.param("limit")?.toIntOrNull() ?: PAGE_SIZE
        return rows.size to Store.page(rows, request.param("page")?.toIntOrNull() ?: 1, size)
    }

    /** The envelope of the app's list APIs: {"data":{"count":total,"rows":[this page]}}. */
    private fun rowsList(collection: String, only: (Request, List<JsonObject>) -> List<JsonObject> = { _, all -> all }):
            (Request, Map<String, String>) -> Reply = { request, vars ->
        val (total, rows) = select(collection, request, vars, only = only)
        Reply.ok(rowsEnvelope(total, rows))
    }

    private fun rowsEnvelope(total: Int, rows: List<JsonObject>) = JsonObject().apply {
        add("data", JsonObject().apply { addProperty("count", total); add("rows", Store.array(rows.map(::public))) })
    }

    /** A row as the app sees it: without the token that marks whose it is. */
    private fun public(row: JsonObject): JsonObject = row.deepCopy().apply { remove("token") }

    /** The rows of the signed-in user: those stored under the request's Authorization value. */
    private val mine: (Request, List<JsonObject>) -> List<JsonObject> = { request, rows ->
        rows.filter { owner(it.get("token")?.asString) == owner(request.authorization) && owner(request.authorization) != null }
    }

    /** The user a token names, in each form the app sends it: with or without "Bearer ". */
    private fun owner(authorization: String?): String? = authorization?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The rows named by the "ids" of a posted body, in the order asked. */
    private fun byIds(collection: String): (Request, Map<String, String>) -> Reply = { request, _ ->
        val ids = request.body.getAsJsonArray("ids")?.map { it.asString } ?: emptyList()
        val rows = ids.mapNotNull { id -> store.rows(collection).firstOrNull { it.get("id")?.asString == id } }
        Reply.ok(rowsEnvelope(rows.size, rows))
    }

    /** A list ordered by [field], highest first (trending: most viewed; latest: newest), unless the request names an order. */
    private fun orderedBy(collection: String, field: String): (Request, Map<String, String>) -> Reply = { r, vars ->
        rowsList(collection)(Request(r.method, r.host, r.path, mapOf("order" to field, "direction" to "desc") + r.params, r.body, r.authorization), vars)
    }

    private fun now(): String = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
    /** The moment in UTC as ISO with milliseconds ("2024-06-01T15:30:00.000Z"), as the app parses payments' updated_at. */
    private fun isoNow(): String = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC))

    private fun unauthorised() = Reply.json(401, JsonObject().apply { addProperty("message", "Unauthorized") })

    /** One row by id: {"data":{...}}. */
    private fun item(collection: String, key: String = "id"): (Request, Map<String, String>) -> Reply = { _, vars ->
        val row = Store.filter(store.rows(collection), "id", vars[key] ?: "").firstOrNull()
        if (row == null) Reply.notFound("$collection ${vars[key]}") else Reply.ok(JsonObject().apply { add("data", public(row)) })
    }

    /** A file of stubs/backend/data/files, as the CDN hosts serve it (the path after "static/", or all of it). */
    private fun download(request: Request): Reply? {
        val path = request.path.joinToString("/")
        val file = store.file(path.substringAfter("static/")) ?: store.file(path) ?: return null
        return Reply(200, Files.probeContentType(file.toPath()) ?: "application/octet-stream", file.readBytes())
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
        add(Route("GET", "$qh/trending-kitabs", orderedBy("kitabs", "views")))
        add(Route("GET", "$qh/latest-kitabs", orderedBy("kitabs", "created_at")))
        add(Route("GET", "$qh/kitab/{id}", item("kitabs")))
        add(Route("GET", "$qh/authors", rowsList("kitab_authors")))
        add(Route("GET", "$qh/categories", rowsList("kitab_categories")))
        add(Route("GET", "$qh/reciters", rowsList("reciters")))
        // The content versions (Quran/tafsir databases, web dists): {"data":[{name, value, status}]}, as the asset json_files/versions.json.
        add(Route("GET", "$qh/options") { _, _ -> Reply.ok(JsonObject().apply { add("data", Store.array(store.rows("versions"))) }) })
        // The Quran translations that the translator chooser offers (TranslationApi): {"data":[{db_name, translator_name, lang_code, lang_name}]}.
        add(Route("GET", "$qh/v2/translations") { _, _ -> Reply.ok(JsonObject().apply { add("data", Store.array(store.rows("translations"))) }) })
        // The Bangla recitation's timings of a sura (tafsir host): {"data":[...]}; the stand-in holds none for any sura.
        add(Route("GET", "quran/bangla/timings/{sura}") { _, _ -> Reply.ok(JsonObject().apply { add("data", JsonArray()) }) })
        // The home screen's country config: the options for that country (rows without "countries" hold everywhere)
        // and the app notifications.
        add(Route("GET", "country/{code}") { _, vars ->
            val options = store.rows("options").filter { row ->
                row.get("countries")?.takeIf { it.isJsonArray }?.asJsonArray?.any { it.asString.equals(vars["code"], true) } ?: true
            }
            Reply.ok(JsonObject().apply {
                add("data", JsonObject().apply {
                    addProperty("country_code", vars["code"]); add("options", Store.array(options.map(::public)))
                    add("notifications", Store.array(store.rows("app_notifications")))
                    add("notices", Store.array(store.rows("notices")))
                })
            })
        })
        // The dua database's version: the newest of all languages (v1), or one per language (v2).
        add(Route("GET", "version/dua-version") { _, _ ->
            val newest = store.rows("dua_versions").maxByOrNull { it.get("version").asString.toDoubleOrNull() ?: 0.0 }
            Reply.ok(JsonObject().apply { addProperty("data", newest?.get("version")?.asString) })
        })
        add(Route("GET", "version/dua-version-v2") { _, _ ->
            Reply.ok(JsonObject().apply { add("data", Store.array(store.rows("dua_versions"))) })
        })
        // The partner book API (language-filtered books, lang_code is a field of its rows).
        add(Route("GET", "books", rowsList("kitabs")))
        add(Route("GET", "latest-books", orderedBy("kitabs", "created_at")))
        add(Route("GET", "book/authors", rowsList("kitab_authors")))
        add(Route("GET", "book/categories", rowsList("kitab_categories")))

        addAll(appRoutes())
        addAll(signInRoutes())
        addAll(paymentRoutes())
    }

    /** The app's own APIs: questions, lectures, articles, notifications, bookmark sync, payment history, feedback. */
    private fun appRoutes(): List<Route> = buildList {
        // Questions and answers (masayel).
        add(Route("GET", "topics/with-children") { _, _ ->
            val topics = store.rows("topics")
            val roots = topics.filter { it.get("parent_id")?.isJsonNull != false }.map { root ->
                public(root).apply { add("children", Store.array(topics.filter { Store.valueOf(it, "parent_id")?.asString == root.get("id").asString })) }
            }
            Reply.ok(rowsEnvelope(roots.size, roots))
        })
        add(Route("GET", "all-questions", rowsList("questions") { _, rows -> rows.filter { it.get("answer")?.isJsonNull == false } }))
        add(Route("GET", "questions") { request, vars ->
            // Signed in: the user's own questions; else (AI search) the answered ones matching "query".
            if (request.authorization != null) rowsList("questions", mine)(request, vars)
            else rowsList("questions") { _, rows -> rows.filter { it.get("answer")?.isJsonNull == false } }(request, vars)
        })
        add(Route("GET", "topic/{topics}/questions", rowsList("questions") { _, rows -> rows.filter { it.get("answer")?.isJsonNull == false } }))
        add(Route("GET", "customer/question/{id}") { request, vars ->
            mine(request, store.rows("questions")).firstOrNull { it.get("id").asString == vars["id"] }
                ?.let { Reply.ok(JsonObject().apply { add("data", public(it)) }) } ?: Reply.notFound("question ${vars["id"]}")
        })
        add(Route("POST", "question/list", byIds("questions")))
        add(Route("POST", "question") { request, _ ->
            val token = request.authorization?.takeIf { it.isNotBlank() } ?: return@Route unauthorised()
            val topicIds = request.body.get("topics")?.let { if (it.isJsonArray) it.asJsonArray.map { t -> t.asString } else listOf(it.asString) } ?: emptyList()
            val question = store.add("questions", JsonObject().apply {
                addProperty("title", request.param("title") ?: "")
                add("answer", com.google.gson.JsonNull.INSTANCE)
                addProperty("status", false)
                addProperty("additional_question", request.param("additional_question") == "true")
                addProperty("country_code", request.param("country_code") ?: "")
                addProperty("customer_id", 0); addProperty("user_id", token.hashCode().toString())
                addProperty("created_at", now()); addProperty("updated_at", now())
                add("topics", Store.array(store.rows("topics").filter { it.get("id").asString in topicIds }))
                addProperty("token", token)
            })
            Reply.ok(JsonObject().apply { add("data", public(question)) })
        })
        // Whether the user may ask a written question, in the app's format (WrittenQuestion.Result): once every
        // 30 days free ("customer_ask_question"); sooner, an additional question with payment ("additional_question").
        add(Route("GET", "additional-question-status") { request, _ ->
            if (owner(request.authorization) == null) return@Route unauthorised()
            val monthAgo = java.time.LocalDateTime.now().withNano(0).minusDays(30).toString().replace('T', ' ')
            val free = mine(request, store.rows("questions")).none { it.get("additional_question")?.asBoolean != true && it.get("created_at").asString > monthAgo }
            Reply.ok(JsonObject().apply { add("data", JsonObject().apply {
                addProperty("title", if (free) "customer_ask_question" else "additional_question"); addProperty("value", true)
                addProperty("errorMessage", ""); addProperty("customerQuestionPermission", free)
            }) })
        })
        add(Route("POST", "feedback") { request, _ ->
            Reply.ok(JsonObject().apply { add("data", public(store.add("feedback", request.body.deepCopy().apply { addProperty("created_at", now()) }))) })
        })

        // Lectures (boyan) and their speakers.
        add(Route("GET", "speakers", rowsList("speakers")))
        add(Route("GET", "speaker/{id}", item("speakers")))
        add(Route("GET", "speaker/{speaker_id}/lectures", rowsList("lectures")))
        add(Route("GET", "lectures", rowsList("lectures")))
        add(Route("GET", "lecture/list", rowsList("lectures")))
        add(Route("POST", "lecture/list", byIds("lectures")))
        add(Route("GET", "lecture/{id}", item("lectures")))

        // Articles.
        add(Route("GET", "articles/search", rowsList("articles")))
        add(Route("GET", "articles/{id}") { request, vars ->
            store.rows("articles").firstOrNull { it.get("id").asString == vars["id"] }?.let { Reply.ok(public(it)) } ?: Reply.notFound("article ${vars["id"]}")
        })
        add(Route("GET", "articles", rowsList("articles") { request, rows ->
            request.param("tagId")?.let { tag -> Store.filter(rows, "tags", tag) } ?: rows
        }))
        add(Route("POST", "post/list", byIds("articles")))
        add(Route("POST", "hadith/list", byIds("hadiths")))

        // My notifications: the user's, newest first, in the notification API's envelope
        // ({"success", "data": [page], "pagination"}); read marks and clearing are kept.
        add(Route("GET", "notification") { request, vars ->
            if (request.authorization == null) return@Route unauthorised()
            val (total, rows) = select("notifications", request, vars) { r, all -> Store.sort(mine(r, all), "created_at", "desc") }
            val page = request.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = request.param("limit")?.toIntOrNull() ?: PAGE_SIZE
            val pages = (total + size - 1) / size
            Reply.ok(JsonObject().apply {
                addProperty("success", true)
                add("data", Store.array(rows.map(::public)))
                add("pagination", JsonObject().apply {
                    addProperty("currentPage", page); addProperty("totalPages", pages)
                    addProperty("total", total); addProperty("hasNextPage", page < pages)
                })
            })
        })
        add(Route("PATCH", "notification/read") { request, _ ->
            val id = request.param("notificationId") ?: ""
            val row = mine(request, store.rows("notifications")).firstOrNull { it.get("id").asString == id }
                ?: return@Route Reply.notFound("notification $id")
            store.add("notifications", row.deepCopy().apply { addProperty("read_history", true) })
            Reply.ok(JsonObject().apply { addProperty("success", true) })
        })
        add(Route("POST", "notification/clear/all") { request, _ ->
            val removed = store.remove("notifications") { owner(it.get("token")?.asString) == owner(request.authorization) }
            Reply.ok(JsonObject().apply { addProperty("success", true); addProperty("count", removed) })
        })

        // Bookmark backup: the posted tags are merged into the user's saved ones, delete_tags
        // removed, and the merged set returned.
        add(Route("POST", "bookmark") { request, _ ->
            val token = request.authorization?.takeIf { it.isNotBlank() } ?: return@Route unauthorised()
            val saved = mine(request, store.rows("bookmarks")).firstOrNull()?.getAsJsonObject("data")?.deepCopy() ?: JsonObject()
            val merged = mergeBookmarks(saved, request.body)
            store.remove("bookmarks") { it.get("token")?.asString == token }
            store.add("bookmarks", JsonObject().apply { addProperty("token", token); add("data", merged) })
            Reply.ok(JsonObject().apply { add("data", merged) })
        })

        // Zakat, donation and investment (biniyog) history: the user's payments, with their total.
        add(Route("GET", "payments") { request, vars ->
            val (total, rows) = select("payments", request, vars, only = mine)
            val all = Store.filterByFields(mine(request, store.rows("payments")), request.params, controls)
            val sum = all.sumOf { it.get("amount")?.asString?.toDoubleOrNull() ?: 0.0 }
            Reply.ok(rowsEnvelope(total, rows).apply {
                getAsJsonObject("data").addProperty("totalAmount", if (sum % 1.0 == 0.0) sum.toLong().toString() else sum.toString())
            })
        })

        // The printed Quran's packs: the "low" quality that the download dialog offers is the same pack.
        add(Route("GET", "quran-pages/low/{name}") { _, vars ->
            store.file("quran-pages/${vars["name"]}")?.let { Reply(200, "application/zip", it.readBytes()) } ?: Reply.notFound("pack ${vars["name"]}")
        })
    }

    /**
     * Sign-in (the login API): an e-mail's one-time code, the social/OTP login that registers or
     * finds the customer by e-mail and gives the token that the app sends as "Bearer <token>",
     * and the check whether the phone numbers on the device are the account's number.
     */
    private fun signInRoutes(): List<Route> = buildList {
        // The code the real server mails; the app compares what the user types with it.
        add(Route("POST", "verify-email") { request, _ ->
            val email = request.param("email")?.trim().orEmpty()
            if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return@Route Reply.json(400, JsonObject().apply { addProperty("error", "Invalid e-mail") })
            val otp = "%06d".format(java.security.SecureRandom().nextInt(1_000_000))
            store.remove("otps") { it.get("email")?.asString.equals(email, true) }
            store.add("otps", JsonObject().apply { addProperty("email", email); addProperty("otp", otp); addProperty("created_at", now()) })
            Reply.ok(JsonObject().apply { add("data", JsonObject().apply { addProperty("otp", otp) }) })
        })
        add(Route("POST", "social-login") { request, _ ->
            val email = request.param("email")?.trim().orEmpty()
            val with = request.param("logged_in_with").orEmpty()
            if (email.isBlank()) return@Route Reply.json(400, JsonObject().apply { addProperty("error", "E-mail is required") })
            // An OTP login holds only for an e-mail that was sent a code.
            if (with == "otp" && store.rows("otps").none { it.get("email")?.asString.equals(email, true) })
                return@Route Reply.json(400, JsonObject().apply { addProperty("error", "E-mail not verified") })
            val old = store.rows("customers").firstOrNull { it.get("email")?.asString.equals(email, true) }
            val customer = (old?.deepCopy() ?: JsonObject().apply {
                addProperty("email", email); addProperty("created_at", now())
                addProperty("token", "Bearer " + java.util.UUID.randomUUID())
            }).apply {
                for (field in listOf("full_name", "cell", "profile_image", "device_token", "location"))
                    request.param(field)?.takeIf { it.isNotBlank() }?.let { addProperty(field, it) }
                addProperty("logged_in_with", with)
                addProperty("last_login", now()); addProperty("updated_at", now())
            }
            store.add("customers", customer)
            if (with == "otp") store.remove("otps") { it.get("email")?.asString.equals(email, true) }
            Reply.ok(JsonObject().apply {
                add("data", JsonObject().apply {
                    add("customer", public(customer))
                    addProperty("token", customer.get("token").asString.removePrefix("Bearer "))
                })
            })
        })
        // Verified: one of the device's numbers is the account's number.
        add(Route("GET", "verification-status") { request, _ ->
            val customer = mine(request, store.rows("customers")).firstOrNull() ?: return@Route unauthorised()
            // Compared by their digits (a form value such as +880... may have been read as a number).
            fun digits(number: String?) = number.orEmpty().filter { it.isDigit() }.trimStart('0')
            val cell = digits(customer.get("cell")?.asString)
            val cells = listOf(request.param("cell_1"), request.param("cell_2")).map(::digits)
            Reply.ok(JsonObject().apply { addProperty("data", cell.isNotBlank() && cell in cells) })
        })
    }

    /**
     * Online payments (SSLCommerz, Rocket, Nagad): no gateway is rebuilt. payment/create keeps the
     * order and answers in the app's format with the address of the stand-in's own plain checkout
     * page, which offers only Cancel: a payment stand-in answers unpaid. Only a test's own request of
     * checkout/{id}/Success pays the order (it joins the user's history); either ending goes on to
     * the app's callback address (which the Nagad screen watches for) with the result.
     */
    private fun paymentRoutes(): List<Route> = buildList {
        add(Route("POST", "payment/create") { request, _ ->
            val amount = request.param("amount")?.toDoubleOrNull()?.takeIf { it > 0 }
                ?: return@Route Reply.json(422, JsonObject().apply { addProperty("message", "A positive amount is required") })
            val membership = request.param("membershipId")
            val order = store.add("payment_orders", JsonObject().apply {
                addProperty("amount", if (amount % 1.0 == 0.0) amount.toLong() else amount); addProperty("currency", request.param("currency") ?: "BDT")
                addProperty("payment_method", request.param("paymentMethod") ?: "sslcommerz")
                addProperty("payment_tag", when (membership) { "8" -> "biniyog"; null -> "donation"; else -> "payment" })
                addProperty("status", "pending"); addProperty("created_at", now()); addProperty("updated_at", isoNow())
                request.authorization?.takeIf { it.isNotBlank() }?.let { addProperty("token", "Bearer " + it.removePrefix("Bearer ")) }
            })
            val page = "${BackendStandIn.baseUrl}/${request.host}/${request.path.dropLast(2).joinToString("/")}/checkout/${order.get("id").asString}"
            Reply.ok(JsonObject().apply {
                addProperty("status", 200)
                add("data", JsonObject().apply {
                    addProperty("GatewayPageURL", page); addProperty("callBackUrl", page)
                    addProperty("orderId", order.get("id").asString); addProperty("amount", amount.toString()); addProperty("status", "pending")
                })
            })
        })
        fun html(body: String) = Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>$body</body></html>".toByteArray())
        add(Route("GET", "checkout/{id}") { _, vars ->
            val order = store.rows("payment_orders").firstOrNull { it.get("id").asString == vars["id"] } ?: return@Route Reply.notFound("order ${vars["id"]}")
            html("<h3>Checkout #${vars["id"]}</h3><p>${order.get("amount").asString} ${order.get("currency").asString} (${order.get("payment_method").asString})</p>" +
                "<p><a href=\"${vars["id"]}/Aborted\">Cancel</a></p>")
        })
        add(Route("GET", "checkout/{id}/{status}") { request, vars ->
            val order = store.rows("payment_orders").firstOrNull { it.get("id").asString == vars["id"] && it.get("status").asString == "pending" }
                ?: return@Route Reply.notFound("pending order ${vars["id"]}")
            val status = if (vars["status"] == "Success") "success" else "aborted"
            val transaction = "PAY%06d".format(order.get("id").asInt)
            store.add("payment_orders", order.deepCopy().apply { addProperty("status", status) })
            if (status == "success") store.add("payments", order.deepCopy().apply {
                remove("id"); addProperty("status", status); addProperty("transaction_id", transaction); addProperty("updated_at", isoNow())
            })
            val callback = "https://${request.host}/${request.path.dropLast(3).joinToString("/")}/callback" +
                "?status=${vars["status"]}&order_id=${vars["id"]}&issuer_payment_ref=$transaction"
            html("<meta http-equiv=\"refresh\" content=\"0; url=$callback\"><p>${vars["status"]}</p>")
        })
    }

    /** [saved] with the tags of [posted] added (items joined per category) and its delete_tags taken out. */
    private fun mergeBookmarks(saved: JsonObject, posted: JsonObject): JsonObject {
        val tags = saved.getAsJsonArray("tags")?.map { it.asJsonObject }?.toMutableList() ?: mutableListOf()
        fun named(tag: JsonObject) = tags.firstOrNull { it.get("tag_name")?.asString == tag.get("tag_name")?.asString }
        posted.getAsJsonArray("tags")?.forEach { element ->
            val tag = element.asJsonObject
            val old = named(tag) ?: run { tags.add(tag.deepCopy()); return@forEach }
            val data = old.getAsJsonObject("data") ?: JsonObject().also { old.add("data", it) }
            tag.getAsJsonObject("data")?.entrySet()?.forEach { (category, items) ->
                if (!items.isJsonArray) return@forEach
                val list = data.getAsJsonArray(category) ?: JsonArray().also { data.add(category, it) }
                items.asJsonArray.forEach { if (!list.contains(it)) list.add(it) }
            }
        }
        posted.getAsJsonArray("delete_tags")?.forEach { element ->
            val tag = element.asJsonObject
            val old = named(tag) ?: return@forEach
            val items = tag.getAsJsonObject("data")?.entrySet()?.filter { it.value.isJsonArray && it.value.asJsonArray.size() > 0 }
            if (items.isNullOrEmpty()) tags.remove(old)
            else items.forEach { (category, gone) -> old.getAsJsonObject("data")?.getAsJsonArray(category)?.let { list -> gone.asJsonArray.forEach { list.remove(it) } } }
        }
        return JsonObject().apply {
            add("tags", JsonArray().apply { tags.forEach { add(it) } })
            add("delete_tags", JsonArray())
            add("prayer_time", posted.get("prayer_time")?.takeUnless { it.isJsonNull } ?: saved.get("prayer_time") ?: com.google.gson.JsonNull.INSTANCE)
        }
    }

    fun answer(request: Request): Reply {
        // The longest pattern first, so "topic/{id}/questions" wins over "questions".
        for (route in routes.sortedByDescending { it.parts.size }) {
            val vars = route.match(request) ?: continue
            return route.handle(request, vars)
        }
        if (request.method == "GET") download(request)?.let { return it }
        return Reply.notFound(request.method + " /" + request.path.joinToString("/"))
    }

    companion object {
        /** The page size of the app's list APIs (the hadith paging helper counts 20 a page). */
        const val PAGE_SIZE = 20
    }
}
