package com.melvolio.dua.data.local.datastore.pref

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.setPrefValue

/**
 * Manages reading and writing of DuaLangPref to SharedPreferences.
 * One SharedPreferences key per language: "dua_lang_pref_{langCode}"
 * Value stored as JSON string via getStringPrefValue.
 *
 * Usage:
 *   DuaLangPrefManager.get(context, "ar")         → DuaLangPref?
 *   DuaLangPrefManager.save(context, pref)
 *   DuaLangPrefManager.update(context, "ar") { it.copy(remoteVersion = "12") }
 */
object DuaLangPrefManager {
    private const val TAG = "DuaLangPrefManager"
    private const val PREF_KEY_PREFIX = "dua_lang_pref_"
    /**
     * Gson fills fields by reflection, so fields missing from older JSON can end up as null or 0
     * instead of the Kotlin defaults.
     */
    private val gson = Gson()

    fun prefKey(langCode: String) = "$PREF_KEY_PREFIX$langCode"

    // ── Read ──────────────────────────────────────────────────────────────────

    fun get(context: Context, langCode: String): DuaLangPref? {
        // A missing key returns null; getOrDefault turns that into a fresh pref with empty
        // versions.
        val raw = getStringPrefValue(context, prefKey(langCode)) ?: return null
        return try {
            gson.fromJson(raw, DuaLangPref::class.java)
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, "Failed to parse pref for $langCode: ${e.message}")
            null
        }
    }

    /**
     * This default is not saved; it is only written when passed to save or update.
     */
    fun getOrDefault(context: Context, langCode: String): DuaLangPref = get(context, langCode) ?: DuaLangPref(langCode = langCode)

    // ── Write ─────────────────────────────────────────────────────────────────

    fun save(context: Context, pref: DuaLangPref) {
        val json = gson.toJson(pref)
        setPrefValue(context, prefKey(pref.langCode), json)
        Log.d(TAG, "Saved [${pref.langCode}] installed=${pref.installedVersion} remote=${pref.remoteVersion}")
    }

    /**
     * Read, modify and write are not atomic, so two updates running at once can overwrite each
     * other's changes.
     */
    fun update(context: Context, langCode: String, block: (DuaLangPref) -> DuaLangPref) {
        val current = getOrDefault(context, langCode)
        save(context, block(current))
    }

    // ── Bulk reads ────────────────────────────────────────────────────────────

    /** Get all saved prefs for the given languages. */
    fun getAllSaved(context: Context, langCodes: List<String>): List<DuaLangPref> = langCodes.mapNotNull { get(context, it) }

    /** Get languages that have items installed (installedVersion is not blank). */
    fun getInstalledLanguages(context: Context, langCodes: List<String>): List<String> = langCodes.filter { getOrDefault(context, it).installedVersion.isNotBlank() }
}
