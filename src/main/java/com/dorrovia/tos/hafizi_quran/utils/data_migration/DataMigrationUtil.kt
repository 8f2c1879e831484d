/*
 * Moves files and folders under the storage root from old relative paths to new ones, once per
 * migration version, and records each finished version as a flag in private SharedPreferences.
 * runMigration goes through the versions from the oldest unfinished one upward. For each version
 * it looks up a MigrationMap in maps and moves every source tree with moveRecursively;
 * moveRegexMap may rewrite the destination of single files. It then prunes emptied old folders
 * with deleteEmptyFolderRecursively. An onError callback decides what happens on a name collision
 * or an I/O error, and MoveTerminatedException carries a stop decision back up to runMigration.
 */
package com.dorrovia.tos.hafizi_quran.utils.data_migration

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.melvolio.core_module.Utils
import java.io.File
import java.io.IOException
import kotlin.io.FileAlreadyExistsException

/**
 * runMigration is the only public entry point; it does blocking file I/O and a synchronous
 * preference commit on the caller's thread.
 */
class DataMigrationUtil(context: Context) {
    companion object {
        private const val TAG = "DataMigrationUtil"

        private const val VERSION_1 = 1
        /**
         * CURRENT_VERSION is the default target of runMigration and equals VERSION_1, so a default
         * call never reaches VERSION_2 to VERSION_5.
         */
        private const val CURRENT_VERSION = VERSION_1
        private const val VERSION_2 = 2
        private const val VERSION_3 = 3
        private const val VERSION_4 = 4
        private const val VERSION_5 = 5

        /**
         * Builds the preference key of a version's done flag, e.g. is_migrated_to_v_1 for version
         * 1; a different format would make installed devices run every version again.
         */
        private fun migrationKey(v: Int) = "is_migrated_to_v_$v"
    }

    private val sp: SharedPreferences = context.getSharedPreferences("quran_data_migration", Context.MODE_PRIVATE)
    /**
     * Every source and destination in the tables is relative to this root and joined as
     * File(extDir, path).
     */
    private val extDir = Utils.getRoot()

    /**
     * Each key of moveRegexMap is a pattern searched in a source file's path; when it is found,
     * the pair's first pattern is replaced in that file's destination path by the pair's second
     * string.
     */
    private data class MigrationMap(
        val version: Int,
        val filesToMove: Map<String, String>,
        val filesToDelete: List<String>,
        val moveRegexMap: Map<String, Pair<String, String>>
    )

    /**
     * Thrown by moveRecursively to abort a whole source tree; runMigration catches it separately
     * for each source.
     */
    private class MoveTerminatedException(msg: String? = "") : IOException(msg)

    /**
     * Answer of an onError callback. After a name collision moveRecursively acts on SKIP,
     * DELETE_SRC and DELETE_TARGET; after any other I/O error only SKIP lets the move go on, and
     * every other value ends it with MoveTerminatedException.
     */
    private enum class OnErrorAction {
        SKIP,
        STOP,
        DELETE_SRC,
        DELETE_SRC_IF_SAME,
        DELETE_TARGET,
        DELETE_TARGET_IF_SAME
    }

    /**
     * mapOf keeps insertion order, so sources move in the listed order: the *_without_translation
     * folders before the whole /Quran_APP/TRANSLATION folder, and /Quran_APP/db/dua before
     * /Quran_APP/db. Several sources share a destination, and a collision deletes the source, so
     * the file moved first is kept. Regex example: /Quran_APP/TRANSLATION/en/001/a.mp3 first maps
     * to .../sura_with_translation/en/001/a.mp3, and /001/ is then replaced by / to give
     * .../sura_with_translation/en/a.mp3.
     */
    private val maps by lazy {
        mapOf(
            VERSION_1 to MigrationMap(
                VERSION_1,
                filesToMove = mapOf(
                    "/Hafizi_Quran/QURAN/PAGES/NASKH/naskh_1152/" to "/islamic/quran/mushaf/naskh_1152/",
                    "/Hafizi_Quran/QURAN/PAGES/NURANI/nurani_670/" to "/islamic/quran/mushaf/nurani_670/",
                    "/Hafizi_Quran/QURAN/PAGES/COLOR_HAFIZI/color_hafizi_560/" to "/islamic/quran/mushaf/color_hafizi_560/",
                    "/Hafizi_Quran/QURAN/PAGES/COLOR_MADANI/color_madani_1340/" to "/islamic/quran/mushaf/color_madani_1340/",
                    "/Hafizi_Quran/QURAN/PAGES/HAFIZI/" to "/islamic/quran/mushaf/hafizi/",
                    "/Hafizi_Quran/QURAN/PAGES/HAFIZI_EMDADIA/hafizi_emdadia_1152/" to "/islamic/quran/mushaf/hafizi_emdadia_1152/",
                    "/Hafizi_Quran/QURAN/PAGES/MADANI/madani_1352/" to "/islamic/quran/mushaf/madani_1352/",
                    "/Hafizi_Quran/QURAN/PAGES/TAJWEED/tajweed_720/" to "/islamic/quran/mushaf/tajweed_720/",

                    "/Hafizi_Quran/Audio/abdul-basit/recitations" to "/islamic/quran/audio/abdul-basit/sura",
                    "/Hafizi_Quran/Audio/alafasy/recitations" to "/islamic/quran/audio/alafasy/sura",
                    "/Hafizi_Quran/Audio/dosari/recitations" to "/islamic/quran/audio/dosari/sura",
                    "/Hafizi_Quran/Audio/ghamidi/recitations" to "/islamic/quran/audio/ghamidi/sura",
                    "/Hafizi_Quran/Audio/hudhaify/recitations" to "/islamic/quran/audio/hudhaify/sura",
                    "/Hafizi_Quran/Audio/islam-sobhi/recitations" to "/islamic/quran/audio/islam-sobhi/sura",
                    "/Hafizi_Quran/Audio/jaber/recitations" to "/islamic/quran/audio/jaber/sura",
                    "/Hafizi_Quran/Audio/juhany/recitations" to "/islamic/quran/audio/juhany/sura",
                    "/Hafizi_Quran/Audio/khalid-al-jaleel/recitations" to "/islamic/quran/audio/khalid-al-jaleel/sura",
                    "/Hafizi_Quran/Audio/maher/recitations" to "/islamic/quran/audio/maher/sura",
                    "/Hafizi_Quran/Audio/raad-mohammad-al-kurdi/recitations" to "/islamic/quran/audio/raad-mohammad-al-kurdi/sura",
                    "/Hafizi_Quran/Audio/shuraim/recitations" to "/islamic/quran/audio/shuraim/sura",
                    "/Hafizi_Quran/Audio/siddiq-minshawi/recitations" to "/islamic/quran/audio/siddiq-minshawi/sura",
                    "/Hafizi_Quran/Audio/sudais/recitations" to "/islamic/quran/audio/sudais/sura",
                    "/Hafizi_Quran/Audio/suwaid/recitations" to "/islamic/quran/audio/suwaid/sura",

                    "/Hafizi_Quran/Audio/abdul-basit/timeMap" to "/islamic/quran/audio/abdul-basit/time_map",
                    "/Hafizi_Quran/Audio/alafasy/timeMap" to "/islamic/quran/audio/alafasy/time_map",
                    "/Hafizi_Quran/Audio/dosari/timeMap" to "/islamic/quran/audio/dosari/time_map",
                    "/Hafizi_Quran/Audio/ghamidi/timeMap" to "/islamic/quran/audio/ghamidi/time_map",
                    "/Hafizi_Quran/Audio/hudhaify/timeMap" to "/islamic/quran/audio/hudhaify/time_map",
                    "/Hafizi_Quran/Audio/islam-sobhi/timeMap" to "/islamic/quran/audio/islam-sobhi/time_map",
                    "/Hafizi_Quran/Audio/jaber/timeMap" to "/islamic/quran/audio/jaber/time_map",
                    "/Hafizi_Quran/Audio/juhany/timeMap" to "/islamic/quran/audio/juhany/time_map",
                    "/Hafizi_Quran/Audio/khalid-al-jaleel/timeMap" to "/islamic/quran/audio/khalid-al-jaleel/time_map",
                    "/Hafizi_Quran/Audio/maher/timeMap" to "/islamic/quran/audio/maher/time_map",
                    "/Hafizi_Quran/Audio/raad-mohammad-al-kurdi/timeMap" to "/islamic/quran/audio/raad-mohammad-al-kurdi/time_map",
                    "/Hafizi_Quran/Audio/shuraim/timeMap" to "/islamic/quran/audio/shuraim/time_map",
                    "/Hafizi_Quran/Audio/siddiq-minshawi/timeMap" to "/islamic/quran/audio/siddiq-minshawi/time_map",
                    "/Hafizi_Quran/Audio/sudais/timeMap" to "/islamic/quran/audio/sudais/time_map",
                    "/Hafizi_Quran/Audio/suwaid/timeMap" to "/islamic/quran/audio/suwaid/time_map",

                    "/Quran_APP/RECITER/TRANSLATION/ABDUL-BASIT_without_translation" to "/islamic/quran/audio/abdul-basit/sura",
                    "/Quran_APP/RECITER/TRANSLATION/ALAFASY_without_translation" to "/islamic/quran/audio/alafasy/sura",
                    "/Quran_APP/RECITER/TRANSLATION/DOSARI_without_translation" to "/islamic/quran/audio/dosari/sura",
                    "/Quran_APP/RECITER/TRANSLATION/GHAMIDI_without_translation" to "/islamic/quran/audio/ghamidi/sura",
                    "/Quran_APP/RECITER/TRANSLATION/HUDHAIFY_without_translation" to "/islamic/quran/audio/hudhaify/sura",
                    "/Quran_APP/RECITER/TRANSLATION/ISLAM-SOBHI_without_translation" to "/islamic/quran/audio/islam-sobhi/sura",
                    "/Quran_APP/RECITER/TRANSLATION/JABER_without_translation" to "/islamic/quran/audio/jaber/sura",
                    "/Quran_APP/RECITER/TRANSLATION/JUHANY_without_translation" to "/islamic/quran/audio/juhany/sura",
                    "/Quran_APP/RECITER/TRANSLATION/KHALID-AL-JALEEL_without_translation" to "/islamic/quran/audio/khalid-al-jaleel/sura",
                    "/Quran_APP/RECITER/TRANSLATION/MAHER_without_translation" to "/islamic/quran/audio/maher/sura",
                    "/Quran_APP/RECITER/TRANSLATION/RAAD-MOHAMMAD-AL-KURDI_without_translation" to "/islamic/quran/audio/raad-mohammad-al-kurdi/sura",
                    "/Quran_APP/RECITER/TRANSLATION/SHURAIM_without_translation" to "/islamic/quran/audio/shuraim/sura",
                    "/Quran_APP/RECITER/TRANSLATION/SIDDIQ-MINSHAWI_without_translation" to "/islamic/quran/audio/siddiq-minshawi/sura",
                    "/Quran_APP/RECITER/TRANSLATION/SUDAIS_without_translation" to "/islamic/quran/audio/sudais/sura",
                    "/Quran_APP/RECITER/TRANSLATION/SUWAID_without_translation" to "/islamic/quran/audio/suwaid/sura",

                    "/Quran_APP/TRANSLATION/ABDUL_BASIT_without_translation" to "/islamic/quran/audio/abdul-basit/time_map",
                    "/Quran_APP/TRANSLATION/ALAFASY_without_translation" to "/islamic/quran/audio/alafasy/time_map",
                    "/Quran_APP/TRANSLATION/DOSARI_without_translation" to "/islamic/quran/audio/dosari/time_map",
                    "/Quran_APP/TRANSLATION/GHAMIDI_without_translation" to "/islamic/quran/audio/ghamidi/time_map",
                    "/Quran_APP/TRANSLATION/HUDHAIFY_without_translation" to "/islamic/quran/audio/hudhaify/time_map",
                    "/Quran_APP/TRANSLATION/ISLAM-SOBHI_without_translation" to "/islamic/quran/audio/islam-sobhi/time_map",
                    "/Quran_APP/TRANSLATION/JABER_without_translation" to "/islamic/quran/audio/jaber/time_map",
                    "/Quran_APP/TRANSLATION/JUHANY_without_translation" to "/islamic/quran/audio/juhany/time_map",
                    "/Quran_APP/TRANSLATION/KHALID-AL-JALEEL_without_translation" to "/islamic/quran/audio/khalid-al-jaleel/time_map",
                    "/Quran_APP/TRANSLATION/MAHER_without_translation" to "/islamic/quran/audio/maher/time_map",
                    "/Quran_APP/TRANSLATION/RAAD-MOHAMMAD-AL-KURDI_without_translation" to "/islamic/quran/audio/raad-mohammad-al-kurdi/time_map",
                    "/Quran_APP/TRANSLATION/SHURAIM_without_translation" to "/islamic/quran/audio/shuraim/time_map",
                    "/Quran_APP/TRANSLATION/SIDDIQ-MINSHAWI_without_translation" to "/islamic/quran/audio/siddiq-minshawi/time_map",
                    "/Quran_APP/TRANSLATION/SUDAIS_without_translation" to "/islamic/quran/audio/sudais/time_map",
                    "/Quran_APP/TRANSLATION/SUWAID_without_translation" to "/islamic/quran/audio/suwaid/time_map",

                    "/Quran_APP/TRANSLATION" to "/islamic/quran/audio/sura_with_translation",

                    "/Quran_APP/db/translations" to "/islamic/quran/databases",

                    "/Quran_APP/pdf" to "/islamic/quran/pdf",

                    "/Quran_APP/asmaulhusna" to "/islamic/asmaulhusna",

                    "/haz" to "/islamic/haz",

                    "/duatos" to "/islamic/dua",

                    "/Quran_APP/db/dua" to "/islamic/databases",
                    "/Quran_APP/db" to "/islamic/databases",

                    "/SalatTime/BOOKS" to "/islamic/books",

                    "/SalatTime/Makhraj" to "/islamic/makhraj",
                ),
                filesToDelete = listOf(
                    "/Hafizi_Quran/",
                    "/Quran_APP/"
                ),
                moveRegexMap = mapOf(
                    "/Quran_APP/TRANSLATION/[a-z]{2}/\\d{3}/" to Pair("/\\d{3}/", "/")
                )
            ),
        )
    }

    /**
     * A call for a version first recurses on version - 1. The recursion stops at 0 or at the first
     * flagged version, so everything below a flagged version is taken as done. A version with no
     * table, such as runMigration(2), moves nothing but is still flagged after version 1 runs.
     */
    fun runMigration(version: Int = CURRENT_VERSION) {
        if (version >= VERSION_1 && !sp.getBoolean(migrationKey(version), false)) {
            runMigration(version - 1)
            Log.d(TAG, "runMigration: migrating to $version")
            // Any exception other than MoveTerminatedException skips the rest of this version and
            // leaves its flag unset, so the next call tries it again.
            try {
                for (src in maps[version]?.filesToMove?.keys ?: emptySet()) {
                    // This lookup cannot miss, because src comes from the same map's keys.
                    val dest = maps[version]?.filesToMove?.get(src) ?: continue
                    try {
                        // A collision deletes the source and keeps the file already at the
                        // destination; any other I/O error stops the move of this source tree.
                        File(extDir, src).moveRecursively(
                            File(extDir, dest), customMap = { path, d ->
                                var result = d
                                maps[version]?.moveRegexMap?.forEach {
                                    // Each matching rule rewrites the original d, not an earlier
                                    // result, so when several rules match, the last one in
                                    // iteration order wins.
                                    if (it.key.toRegex().containsMatchIn(path)) {
                                        result = it.value.first.toRegex()
                                            .replace(d, it.value.second)
                                    }
                                }
                                Log.d(TAG, "customMap: $path --> $result")
                                result
                            },
                            onError = { _, exception ->
                                if (exception is FileAlreadyExistsException) OnErrorAction.DELETE_SRC
                                else OnErrorAction.STOP
                            })
                    } catch (e: MoveTerminatedException) {
                        // A stopped tree is only logged: the loop goes on with the next source,
                        // and the version can still be flagged done with unmoved files left at the
                        // old path.
                        Log.d(TAG, "runMigration: ${e.message}")
                    }
                }
                // Runs after all moves so that folders they emptied are removed; any folder still
                // holding a file stays.
                maps[version]?.filesToDelete?.forEach { src ->
                    File(extDir, src).deleteEmptyFolderRecursively()
                }
                // commit() writes synchronously, so the flag is stored before runMigration
                // returns.
                sp.edit().putBoolean(migrationKey(version), true).commit()
            } catch (e: Exception) {
                Log.e(TAG, "runMigration: ", e)
            }
        }
    }

    // Moves a file or directory tree; customMap may rewrite each file's destination path.
    @Throws(MoveTerminatedException::class)
    private fun File.moveRecursively(
        target: File,
        overwrite: Boolean = false,
        customMap: (s: String, d: String) -> String = { _, d -> d },
        onError: (File, Exception) -> OnErrorAction = { _, exception -> throw exception }
    ): Boolean {
        // A SecurityException while checking the source counts as failure. A source that does not
        // exist counts as moved, so a repeated run passes over trees that were already moved.
        val exists = try {
            exists()
        } catch (e: SecurityException) {
            return false
        }
        if (!exists) return true

        try {
            if (isFile) {
                // customMap gets the source path and the destination built so far and may return
                // another one. copyTo without overwrite creates missing parent folders and throws
                // FileAlreadyExistsException if the destination exists. The source is deleted only
                // once the copy is found, and the result is whether that delete succeeded.
                return if (copyTo(File(customMap(path, target.path)), overwrite).exists()) delete() else false
            }
        } catch (e: FileAlreadyExistsException) {
            // The callback receives a new exception that names target, the unmapped destination,
            // not the mapped file.
            return when (onError(this, FileAlreadyExistsException(target))) {
                OnErrorAction.SKIP -> true
                OnErrorAction.DELETE_SRC -> try {
                    delete()
                    true
                } catch (ex: Exception) {
                    false
                }
                // Removes the mapped destination but does not retry the copy, so the source stays
                // in place.
                OnErrorAction.DELETE_TARGET -> try {
                    File(customMap(path, target.path)).delete()
                    true
                } catch (ex: Exception) {
                    false
                }
                else -> throw MoveTerminatedException(e.message)
            }
        } catch (e: IOException) {
            // The callback sees a plain IOException with the same message; every answer except
            // SKIP throws MoveTerminatedException.
            if (onError(this, IOException(e.message)) != OnErrorAction.SKIP) {
                throw MoveTerminatedException(e.message)
            }
            return true
        } catch (e: Exception) {
            // Other failures, such as a SecurityException from copyTo or delete, return false
            // without calling onError.
            return false
        }

        // Directory: move each child, then remove the source directory
        var moved = false
        // Each child goes to the same name under target with the same customMap and onError, and
        // overwrite back at false. A null listing moves nothing. A MoveTerminatedException from
        // any child is not caught here and ends the whole tree.
        listFiles()?.forEach { file ->
            moved = try {
                file.moveRecursively(File(target, file.name), customMap = customMap, onError = onError)
            } catch (e: NullPointerException) {
                false
            }
        }
        // File.delete removes only an empty directory, so the source folder stays if any child is
        // left. An empty source folder also stays, because moved remains false, and is pruned
        // later by runMigration.
        return if (moved) {
            try {
                delete()
            } catch (e: SecurityException) {
                false
            }
        } else {
            false
        }
    }

    /**
     * Depth-first: empties subfolders first, then deletes this folder if a fresh listing finds
     * nothing. Files are never deleted, so one leftover file in /Quran_APP/db keeps both db and
     * Quran_APP. Returns false for any path that is not a directory.
     */
    private fun File.deleteEmptyFolderRecursively(): Boolean {
        if (!isDirectory) return false
        // A null listing is treated as empty in both calls, so an unreadable folder still gets a
        // delete attempt, which File.delete refuses if it has entries.
        val files = listFiles() ?: arrayOf()
        files.forEach { it.deleteEmptyFolderRecursively() }
        return if ((listFiles() ?: arrayOf()).isEmpty()) delete() else false
    }
}
