package com.melvolio.dua.core.util.constant

import com.melvolio.core_module.duaDbBaseUrl

/**
 * Names of a language's dua database (dua_<lang>.db), of its download (dua_<lang>.zip) and where
 * it is downloaded from; FALLBACK_CHAIN is the order of languages tried when the user's own has no
 * database.
 */
object DuaDownloadConstants {

    val FALLBACK_CHAIN = listOf("bn", "en")

    fun dbNameForLanguage(langCode: String): String = "dua_$langCode.db"

    fun zipNameForLanguage(langCode: String): String = "dua_$langCode.zip"

    fun downloadUrlForLanguage(langCode: String): String = duaDbBaseUrl + zipNameForLanguage(langCode)
}
