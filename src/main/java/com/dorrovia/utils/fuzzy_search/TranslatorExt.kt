/*
 * Derives each translator's versioned fuzzy database file name, on-device path and download URL
 * from its table name. Tables missing from the map use version 1, e.g. "bn_muhi" gives
 * "bn_muhi_fuzzy_v2.db", while any other table gets "_fuzzy_v1". Every accessor throws if
 * table_name is null.
 */
package com.dorrovia.utils.fuzzy_search

import android.content.Context
import com.dorrovia.tos.quran.model.Translator
import com.melvolio.core_module.getQuranTranslationUrl

/**
 * Raising a number here changes the file names and the URL, so older files stop matching.
 */
private val versionMap = mapOf(
    "bn_hoque" to 2,
    "bn_islamic_foundation" to 2,
    "bn_muhi" to 2,
    "bn_taqi" to 2
)

val Translator.db: String
    get() {
        val table_name = this.table_name!!
        val version = versionMap[table_name] ?: 1
        return "${table_name}_fuzzy_v${version}.db"
    }

val Translator.version: Int
    get() {
        val table_name = this.table_name!!
        return versionMap[table_name] ?: 1
    }

fun Translator.getDbPath(context: Context): String {
    val packageName = context.packageName
    val table_name = this.table_name!!
    val version = versionMap[table_name] ?: 1
    val dbName = "${table_name}_fuzzy_v${version}.db"
    return "/data/data/${packageName}/databases/$dbName"
}

val Translator.url: String
    get() {
        return "${getQuranTranslationUrl()}${table_name}_fuzzy_v${versionMap[table_name!!] ?: 1}.zip"
    }
