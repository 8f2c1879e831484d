package com.melvolio.dua.domain.usecase

import android.content.Context
import android.util.Log
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.dua.data.local.datastore.pref.DuaLangPrefManager
import com.melvolio.dua.data.remote.datasource.DuaVersionRemoteDataSource
import com.melvolio.dua.data.remote.datasource.DuaVersionRemoteDataSourceImpl
import com.melvolio.dua.data.util.manager.DuaDatabaseManager
import java.time.LocalDate

/**
 * Checks the remote dua version for the user's language, at most one API call per cooldown window,
 * and decides whether to show the update dialog.
 */
class CheckDuaVersionUseCase(
    private val context: Context,
    private val remoteDataSource: DuaVersionRemoteDataSource = DuaVersionRemoteDataSourceImpl(),
    private val databaseManager: DuaDatabaseManager = DuaDatabaseManager(context)
) {

    companion object {
        private const val TAG = "CheckDuaVersionUseCase"
    }

    /**
     * Main logic of checking version...
     *
     * @param forceCheck  Passed to the cooldown and dialog checks
     */
    suspend operator fun invoke(forceCheck: Boolean = false): DuaVersionResult {

        // ── Step 1: Detect language ────────────────────────────────────────────
        val userLanguage = databaseManager.userLanguage
        // Day number since the epoch, so cooldown and dialog checks compare whole days rather than
        // timestamps.
        val today = LocalDate.now().toEpochDay().toInt()

        // Read before the API call only to decide on the cooldown; it is read again after the
        // call.
        var pref = DuaLangPrefManager.getOrDefault(context, userLanguage)

        Log.d(
            TAG, "invoke: lang=$userLanguage forceCheck=$forceCheck " +
                    "installed=${pref.installedVersion} remote=${pref.remoteVersion}"
        )


        // ── Step 2: Call API unless within cooldown ──────────────────────────────
        // and only if there is an internet connection
        if (pref.shouldCallApi(today, forceCheck)) {

            // Offline is not an error: the cached remote version is used and the result is still
            // returned.
            if (!context.isNetworkAvailable()) {
                Log.w(TAG, "No network — using cached")

            } else {
                // A null result means the call failed; cached values stay and lastCheckedEpochDay is
                // not advanced, so the next run retries.
                val versions = remoteDataSource.fetchRemoteVersions()

                if (versions != null) {
                    // Save the versions of all remote languages
                    versions.forEach { (code, ver) ->
                        DuaLangPrefManager.update(context, code) { p ->
                            p.copy(
                                remoteVersion = ver,
                                lastCheckedEpochDay = today
                            )
                        }
                    }
                    Log.d(TAG, "API success: $versions")
                } else {
                    Log.w(TAG, "API null — using cached")
                }
            }
        } else {
            Log.d(TAG, "Within cooldown — skip API")
        }

        // ── Reading cached versions ──────────────────────────────────────────────
        pref = DuaLangPrefManager.getOrDefault(context, userLanguage)

        // --- Shows the dialog or not? -----------------------------------------
        val showDialog = pref.shouldShowDialog(today, forceCheck)

        // Mark dialog shown
        if (showDialog) {
            // Stored before returning so that later calls on the same day get shouldShowDialog
            // false, unless forceCheck is set.
            DuaLangPrefManager.update(context, userLanguage) { p ->
                p.copy(dialogLastShownEpochDay = today)
            }
        }

        return DuaVersionResult(
            langCode = userLanguage,
            installedVersion = pref.installedVersion,
            remoteVersion = pref.remoteVersion,
            isUpdateAvailable = pref.needsUpdate(),
            shouldShowDialog = showDialog
        )
    }
}
