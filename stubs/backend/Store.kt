package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File

/**
 * Stand-in backend (stubs/backend): the data it serves. Every .json file of stubs/backend/data is an
 * object of named collections (arrays of rows); items that the app posts are added to them in
 * memory and read back by later requests. Also the list work the real backend does: filter by
 * field, search text, sort, page.
 */
class Store(private val dir: File) {
    private val collections = mutableMapOf<String, MutableList<JsonObject>>()

    init {
        dir.listFiles { f -> f.name.endsWith(".json") }?.sortedBy { it.name }?.forEach { file ->
            val root = JsonParser.parseString(file.readText()).asJsonObject
            // Keys that hold no array (such as "_about") describe the file.
            for ((name, rows) in root.entrySet()) if (rows.isJsonArray)
                collections.getOrPut(name) { mutableListOf() }.addAll(rows.asJsonArray.map { it.asJsonObject })
        }
    }

    /** A file of the data folder (a download), or null when there is none under that name. */
    fun file(name: String): File? =
        File(dir, "files/" + name).canonicalFile.takeIf { it.isFile && it.path.startsWith(File(dir, "files").canonicalPath) }

    @Synchronized
    fun rows(collection: String): List<JsonObject> = collections[collection]?.toList() ?: emptyList()

    /** Stores [item] in [collection] under the next free id (unless it has one) and returns it. */
    @Synchronized
    fun add(collection: String, item: JsonObject): JsonObject {
        val rows = collections.getOrPut(collection) { mutableListOf() }
        if (!item.has("id")) item.addProperty("id", (rows.maxOfOrNull { it.get("id")?.asIntOrNull() ?: 0 } ?: 0) + 1)
        rows.removeAll { it.get("id") == item.get("id") }
        rows.add(item)
        return item
    }

    @Synchronized
    fun remove(collection: String, test: (JsonObject) -> Boolean): Int {
        val rows = collections[collection] ?: return 0
        val before = rows.size
        rows.removeAll(test)
        return before - rows.size
    }

    companion object {
        fun JsonElement.asIntOrNull(): Int? =
            if (isJsonPrimitive) asJsonPrimitive.let { if (it.isNumber) it.asInt else it.asString.toIntOrNull() } else null

        /** The value of [field] in [row]: the field itself, or for `x_id` the id of object `x`. */
        fun valueOf(row: JsonObject, field: String): JsonElement? =
            row.get(field)?.takeUnless { it.isJsonNull }
                ?: if (field.endsWith("_id")) row.get(field.removeSuffix("_id"))?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")
                    ?: row.get(field.removeSuffix("_id")) else null

        private fun matches(element: JsonElement?, wanted: String): Boolean = when {
            element == null || element.isJsonNull -> false
            element.isJsonArray -> element.asJsonArray.any { matches(it, wanted) }
            element.isJsonObject -> matches(element.asJsonObject.get("id"), wanted)
            else -> element.asString.equals(wanted, ignoreCase = true)
        }

        /** Rows whose [field] (a value, an object's id, or a list of either) equals one of [values] (comma separated). */
        fun filter(rows: List<JsonObject>, field: String, values: String): List<JsonObject> {
            val wanted = values.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            if (wanted.isEmpty()) return rows
            return rows.filter { row -> wanted.any { matches(valueOf(row, field), it) } }
        }

        /** Filters by every parameter that names a field of the collection's rows. */
        fun filterByFields(rows: List<JsonObject>, params: Map<String, String>, skip: Set<String>): List<JsonObject> =
            params.entries.fold(rows) { acc, (name, value) ->
                if (name in skip || rows.none { valueOf(it, name) != null }) acc else filter(acc, name, value)
            }

        private fun texts(element: JsonElement): Sequence<String> = when {
            element.isJsonPrimitive -> sequenceOf(element.asString)
            element.isJsonObject -> element.asJsonObject.entrySet().asSequence().flatMap { texts(it.value) }
            element.isJsonArray -> element.asJsonArray.asSequence().flatMap { texts(it) }
            else -> emptySequence()
        }

        /** Rows in which every word of [query] occurs in some text (case and harkat-free match not attempted). */
        fun search(rows: List<JsonObject>, query: String?): List<JsonObject> {
            val words = query?.trim()?.lowercase()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return rows
            if (words.isEmpty()) return rows
            return rows.filter { row ->
                val all = texts(row).joinToString(" ").lowercase()
                words.all { all.contains(it) }
            }
        }

        /** Sorted by [order] (numbers as numbers), descending when [direction] is desc. */
        fun sort(rows: List<JsonObject>, order: String?, direction: String?): List<JsonObject> {
            val field = order?.takeIf { it.isNotEmpty() } ?: return if (direction.equals("desc", true)) rows.reversed() else rows
            val comparator = Comparator<JsonObject> { a, b ->
                val x = valueOf(a, field)
                val y = valueOf(b, field)
                val nx = x?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
                val ny = y?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
                if (nx != null && ny != null) nx.compareTo(ny)
                else (x?.takeIf { it.isJsonPrimitive }?.asString ?: "").compareTo(y?.takeIf { it.isJsonPrimitive }?.asString ?: "")
            }
            return if (direction.equals("desc", true)) rows.sortedWith(comparator.reversed()) else rows.sortedWith(comparator)
        }

        /** Page [page] (from 1) of [size] rows. */
        fun page(rows: List<JsonObject>, page: Int, size: Int): List<JsonObject> =
            rows.drop(((page.coerceAtLeast(1)) - 1) * size).take(size)

        fun array(rows: List<JsonObject>): JsonArray = JsonArray().apply { rows.forEach { add(it) } }

        fun primitive(value: String): JsonPrimitive = value.toLongOrNull()?.let { JsonPrimitive(it) } ?: JsonPrimitive(value)
    }
}
