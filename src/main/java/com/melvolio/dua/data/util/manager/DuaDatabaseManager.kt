/*
 * Decides which language's dua database to open and keeps the on-disk file in step with bundled
 * assets and finished downloads. The resolve methods check the file first, then the asset bundle,
 * then the server flag in DuaLangPrefManager. ensureDatabaseReady re-copies a bundled database
 * when the recorded version is blank or older, or when the file is missing. Downloads are swapped
 * in through replaceDatabaseAfterDownload, and then updateInstalledVersion records them. Every
 * path locates files through the same getDbFile naming.
 */
package com.melvolio.dua.data.util.manager

import android.content.Context
import android.util.Log

import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.core.util.constant.DatabaseConstantUtils
import com.melvolio.dua.core.util.constant.DuaDownloadConstants
import com.melvolio.dua.data.local.database.DuaDatabase
import com.melvolio.dua.data.local.datastore.pref.DuaLangPref
import com.melvolio.dua.data.local.datastore.pref.DuaLangPrefManager

import java.io.File
import java.io.FileOutputStream

/**
 * Central gateway for all DB operations.
 *
 * Uses DuaLangPrefManager.getOrDefault(context, langCode) and
 * DuaLangPrefManager.update(context, langCode) for all DataStore reads/writes.
 *
 * Resolution order:
 *   1. Disk     → DB already copied/downloaded
 *   2. Assets   → bundled .db → copy to databases folder
 *   3. Network  → isAvailableOnServer in DuaLangPrefManager → caller downloads
 *   4. Fallback → FALLBACK_CHAIN order
 *   5. Last resort → any .db on disk
 *
 * File layout:
 *   File(ISLAMIC_ROOT_DIRECTORY, "databases")  → extracted .db files
 *   File(ISLAMIC_ROOT_DIRECTORY, "downloads")  → temp download folder
 */
class DuaDatabaseManager(private val context: Context) {

    /**
     * This is read on every access, so a language change in Constants is picked up by the next
     * resolve call.
     */
    val userLanguage: String get() = Constants.LANGUAGE_CODE

    /**
     * A bundled language that is missing on disk is copied here as a side effect before Available
     * is returned. The Fallback branch may copy assets too, through getFallbackLanguage.
     */
    fun resolveEffectiveLanguage(): LanguageResolution {
        val lang = userLanguage
        if (getDbFile(lang).exists()) {
            Log.d(TAG, "resolve: disk [$lang]")
            return LanguageResolution.Available(lang)
        }
        if (DatabaseConstantUtils.isLanguageBundledInAssets(lang)) {
            Log.d(TAG, "resolve: assets [$lang] → copying")
            copyFromAssets(lang)
            return LanguageResolution.Available(lang)
        }
        val meta = DuaLangPrefManager.getOrDefault(context, lang)
        if (meta.isAvailableOnServer()) {
            Log.d(TAG, "resolve: server available [$lang] → needs download")
            return LanguageResolution.NeedsDownload(lang)
        }
        val fallback = getFallbackLanguage()
        Log.d(TAG, "resolve: not available [$lang] → fallback $fallback")
        return LanguageResolution.Fallback(fallback)
    }

    /**
     * Same order as resolveEffectiveLanguage, but without the asset copy or the fallback. Besides
     * the file check it only reads metadata, so it reports NotAvailable for a bundled language
     * that is not yet on disk and not flagged on the server.
     */
    fun resolveLanguageDbRequest(): LanguageDbRequest {
        val lang = userLanguage
        if (getDbFile(lang).exists()) return LanguageDbRequest.AlreadyAvailable(lang)
        val meta = DuaLangPrefManager.getOrDefault(context, lang)
        return if (meta.isAvailableOnServer()) {
            LanguageDbRequest.CanDownload(lang)
        } else {
            LanguageDbRequest.NotAvailable(lang)
        }
    }

    /**
     * Walks FALLBACK_CHAIN in order. It accepts a language whose file is already on disk, or one
     * whose asset copy produced the file. The file is checked again after copying because
     * copyFromAssets logs its failures instead of throwing.
     */
    fun getFallbackLanguage(): String {
        for (lang in DuaDownloadConstants.FALLBACK_CHAIN) {
            if (getDbFile(lang).exists()) {
                Log.d(TAG, "fallback: disk [$lang]"); return lang
            }
            if (DatabaseConstantUtils.isLanguageBundledInAssets(lang)) {
                copyFromAssets(lang)
                if (getDbFile(lang).exists()) {
                    Log.d(TAG, "fallback: assets copied [$lang]"); return lang
                }
            }
        }
        // Takes the first .db entry in whatever order listFiles gives and strips a dua_ prefix to
        // get the code. For example, dua_bn.db gives bn, while a name without the prefix is
        // returned whole. A missing folder makes listFiles return null, which skips this step.
        getDbFolder().listFiles()
            ?.firstOrNull { it.extension == "db" }
            ?.let { file ->
                val lang = file.nameWithoutExtension.removePrefix("dua_")
                Log.d(TAG, "fallback: last resort [$lang]"); return lang
            }
        Log.e(TAG, "fallback: nothing found — defaulting to en")
        // Hard default when nothing usable exists; no file for en is guaranteed at this point.
        return "en"
    }

    /**
     * Acts only on bundled languages; a language without a bundled version is left untouched.
     */
    fun ensureDatabaseReady(langCode: String) {
        val bundledVersion = DatabaseConstantUtils.getBundledVersion(langCode)
        if (bundledVersion == null) {
            Log.d(TAG, "ensureDatabaseReady: not bundled [$langCode] — skip")
            return
        }
        val dbFile = getDbFile(langCode)

        // Metadata is read once, so the checks below all use this snapshot even though
        // copyFromAssets rewrites the stored record.
        val metaSnapshot = DuaLangPrefManager.getOrDefault(context, langCode)

        Log.d(TAG, "ensureDatabaseReady [$langCode] installed=${metaSnapshot.installedVersion} bundled=$bundledVersion exists=${dbFile.exists()}")

        // A blank installed version means nothing has been recorded yet, so the asset is copied
        // whether or not a file exists.
        if (metaSnapshot.installedVersion.isBlank()) {
            copyFromAssets(langCode)
            return
        }
        // Versions compare segment by segment as numbers, e.g. "2.0" outranks "1.10", which
        // outranks "1.9"; a missing or unparsable segment counts as 0.
        if (DuaLangPref.compareVersions(bundledVersion, metaSnapshot.installedVersion) > 0) {
            copyFromAssets(langCode)
            return
        }
        // This point is reached when versions are equal or the installed one is newer. For
        // example, bundled 1.2 against installed 1.5 keeps the existing file unless it has been
        // deleted.
        if (!dbFile.exists()) {
            copyFromAssets(langCode)
            return
        }
        Log.d(TAG, "ensureDatabaseReady: up-to-date [$langCode] — skip")
    }

    /**
     * Returns false if the source file is missing or any step throws. Stored metadata is not
     * changed here.
     */
    fun replaceDatabaseAfterDownload(newDbPath: String, langCode: String): Boolean {
        return try {
            val src     = File(newDbPath)
            val dbFile  = getDbFile(langCode)
            if (!src.exists()) {
                Log.e(TAG, "replaceDatabaseAfterDownload: new file not found [$langCode]")
                return false
            }
            // The open connection is closed before the file under it is deleted and rewritten.
            DuaDatabase.closeConnection()
            if (dbFile.exists()) dbFile.delete()
            src.copyTo(dbFile, overwrite = true)
            // The source is removed only after copyTo returns. If the copy throws, the source
            // stays in the download folder.
            src.delete()
            Log.d(TAG, "DB replaced [$langCode]")
            true
        } catch (e: Exception) {
            Log.e(TAG, "replaceDatabaseAfterDownload error [$langCode]: ${e.message}", e)
            false
        }
    }

    /**
     * isDownloaded is set to true even for languages that came from the network.
     */
    fun updateInstalledVersion(version: String, langCode: String) {
        // downloadSource follows whether the language is bundled, not where this file came from.
        // So a downloaded update to a bundled language is recorded as assets.
        DuaLangPrefManager.update(context, langCode) { meta ->
            meta.copy(
                installedVersion = version,
                isDownloaded     = true,
                downloadSource   = if (DatabaseConstantUtils.isLanguageBundledInAssets(langCode))
                    "assets" else "network"
            )
        }
        Log.d(TAG, "installedVersion → $version [$langCode]")
    }

    /**
     * When no version is recorded, this falls back to the bundled version, and to an empty string
     * for a language that is neither recorded nor bundled.
     */
    fun getInstalledVersion(langCode: String): String =
        DuaLangPrefManager.getOrDefault(context, langCode).installedVersion
            .ifBlank { DatabaseConstantUtils.getBundledVersion(langCode) ?: "" }

    fun getRemoteVersion(langCode: String): String =
        DuaLangPrefManager.getOrDefault(context, langCode).remoteVersion

    fun needsUpdate(langCode: String): Boolean =
        DuaLangPrefManager.getOrDefault(context, langCode).needsUpdate()

    fun databaseExists(langCode: String): Boolean = getDbFile(langCode).exists()

    /**
     * Deletes only the folder's direct entries. Errors are logged, not thrown, and a missing
     * folder does nothing because listFiles returns null.
     */
    fun cleanupDownloadFolder() {
        try {
            getDownloadFolder().listFiles()?.forEach { it.delete() }
            Log.d(TAG, "Download folder cleaned")
        } catch (e: Exception) {
            Log.e(TAG, "cleanupDownloadFolder error: ${e.message}")
        }
    }

    /**
     * Overwrites the language's db file with the asset of the same name under the assets databases
     * folder, then records the bundled version with source assets. An unbundled language returns
     * before any file is touched. Other failures are logged and swallowed, so callers must check
     * the file themselves.
     */
    private fun copyFromAssets(langCode: String) {
        try {
            val dbFile      = getDbFile(langCode)
            val assetName   = DuaDownloadConstants.dbNameForLanguage(langCode)
            val version     = DatabaseConstantUtils.getBundledVersion(langCode) ?: return

            // The old file is deleted and any missing parent folders are created before the output
            // stream opens the path.
            if (dbFile.exists()) dbFile.delete()
            dbFile.parentFile?.let { if (!it.exists()) it.mkdirs() }

            context.assets.open("$DATABASES_FOLDER/$assetName").use { input ->
                FileOutputStream(dbFile).use { output -> input.copyTo(output) }
            }

            // Metadata is written only after the copy completes, so a throw while copying leaves
            // the previous record unchanged.
            DuaLangPrefManager.update(context, langCode) { meta ->
                meta.copy(
                    installedVersion = version,
                    isDownloaded     = true,
                    downloadSource   = "assets"
                )
            }
            Log.d(TAG, "✅ Copied from assets [$langCode] version=$version")
        } catch (e: Exception) {
            Log.e(TAG, "❌ copyFromAssets failed [$langCode]: ${e.message}", e)
        }
    }

    companion object {
        private const val TAG             = "DuaDatabaseManager"
        /**
         * The same name is used for the assets subfolder and for the on-disk folder under
         * ISLAMIC_ROOT_DIRECTORY.
         */
        private const val DATABASES_FOLDER = "databases"
        private const val DOWNLOADS_FOLDER = "downloads"

        /** Extracted .db files */
        fun getDbFolder(): File =
            File(com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY, DATABASES_FOLDER)

        /** Temp download folder */
        fun getDownloadFolder(): File =
            File(com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY, DOWNLOADS_FOLDER)

        /**
         * The path is rebuilt on each call from getDbFolder and the name from
         * DuaDownloadConstants.
         */
        fun getDbFile(langCode: String)          = File(getDbFolder(),       DuaDownloadConstants.dbNameForLanguage(langCode))
        /**
         * Location of a language's download zip inside the temporary download folder.
         */
        fun getDownloadZipFile(langCode: String) = File(getDownloadFolder(), DuaDownloadConstants.zipNameForLanguage(langCode))
    }
}
