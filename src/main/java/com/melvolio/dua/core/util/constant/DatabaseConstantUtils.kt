package com.melvolio.dua.core.util.constant

/**
 * The dua databases shipped in assets/databases (dua_<lang>.db) and the version each was bundled
 * at; a language not listed here comes from the server.
 */
object DatabaseConstantUtils {

    private val BUNDLED_VERSIONS = mapOf("bn" to "1.1.25")

    fun isLanguageBundledInAssets(langCode: String): Boolean = BUNDLED_VERSIONS.containsKey(langCode)

    fun getBundledVersion(langCode: String): String? = BUNDLED_VERSIONS[langCode]
}
