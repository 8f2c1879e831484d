/*
 * Fetches the server's per-language database versions and flattens them into a map from language
 * code to version. The Retrofit service is built lazily on first use with an unauthenticated
 * client. Any exception is logged and returned as null rather than thrown.
 */
package com.melvolio.dua.data.remote.datasource

import android.util.Log

import com.melvolio.core_module.api.NetworkClient
import com.melvolio.dua.data.remote.api.DuaDatabaseVersionApi

class DuaVersionRemoteDataSourceImpl : DuaVersionRemoteDataSource {

    private val api: DuaDatabaseVersionApi by lazy {
        NetworkClient.createService(
            NetworkClient.getClientWithoutAuth(),
            DuaDatabaseVersionApi::class.java,
            "https://api.dua-app.example/"
        )
    }

    override suspend fun fetchRemoteVersions(): Map<String, String>? {
        return try {
            // If a language code appears more than once, associate keeps the last entry.
            api.getDuaVersion().data.associate { it.langCode to it.serverVersion }.also {
                Log.d(TAG, "fetchRemoteVersions success: $it")
            }
        } catch (e: Exception) {
            Log.e(TAG, "fetchRemoteVersions failed: ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "DuaVersionRemoteDS"
    }
}
