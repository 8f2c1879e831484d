package com.melvolio.dua.data.local.datastore.pref

import android.content.Context
import com.melvolio.dua.core.util.pref.DuaPrefUtil

class SearchHistoryPrefs(private val context: Context) {

    companion object {
        private const val KEY_HISTORY = "dua_search_history"
        private const val MAX_HISTORY = 10
        // Format stored as "timestamp|query" so we can sort by date
        private const val DELIMITER = "|"
    }

    /** Returns list of query strings, newest first */
    fun getHistory(): List<String> {
        // Sets have no order, so order is rebuilt from the timestamp prefix.
        val raw = DuaPrefUtil.getStringSet(context, KEY_HISTORY)
        return raw.mapNotNull { entry ->
            val parts = entry.split(DELIMITER, limit = 2)
            if (parts.size == 2) {
                val timestamp = parts[0].toLongOrNull() ?: return@mapNotNull null
                timestamp to parts[1]
            } else {
                null
            }
        }.sortedByDescending { it.first }
            .map { it.second }
    }

    /** Save a query. Removes duplicate (case-insensitive), keeps max 10 latest */
    fun saveQuery(query: String) {
        val trimmed = query.trim()
        // Queries shorter than 2 characters after trimming are silently ignored.
        if (trimmed.length < 2) return

        // The set is copied because the prefs set may not be modified.
        val current = DuaPrefUtil.getStringSet(context, KEY_HISTORY).toMutableSet()
        // Remove duplicates (same query text, different timestamp)
        current.removeAll { entry ->
            val parts = entry.split(DELIMITER, limit = 2)
            // Entries with a bad timestamp are not removed here, but the sort step below drops
            // them.
            parts.size == 2 && parts[0].toLongOrNull() != null && parts[1].equals(trimmed, ignoreCase = true)
        }
        // Add new entry with current time
        current.add("${System.currentTimeMillis()}$DELIMITER$trimmed")
        // Limit to MAX_HISTORY newest
        val trimmedSet = current
            .mapNotNull { entry ->
                val parts = entry.split(DELIMITER, limit = 2)
                if (parts.size == 2) {
                    val ts = parts[0].toLongOrNull() ?: return@mapNotNull null
                    ts to entry
                } else {
                    null
                }
            }
            .sortedByDescending { it.first }
            .take(MAX_HISTORY)
            .map { it.second }
            .toSet()
        DuaPrefUtil.putStringSet(context, KEY_HISTORY, trimmedSet)
    }

    /** Delete a single query from history */
    fun deleteQuery(query: String) {
        val current = DuaPrefUtil.getStringSet(context, KEY_HISTORY).toMutableSet()
        current.removeAll { entry ->
            val parts = entry.split(DELIMITER, limit = 2)
            // Unlike saveQuery, there is no minimum length; malformed entries are kept as they
            // are.
            parts.size == 2 && parts[0].toLongOrNull() != null && parts[1].equals(query.trim(), ignoreCase = true)
        }
        DuaPrefUtil.putStringSet(context, KEY_HISTORY, current)
    }

    /** Clear entire history */
    fun clearAll() {
        DuaPrefUtil.removeKey(context, KEY_HISTORY)
    }
}
