/*
 * Contract for getting server database versions keyed by language code, where null means no
 * result.
 */
package com.melvolio.dua.data.remote.datasource

interface DuaVersionRemoteDataSource {
    suspend fun fetchRemoteVersions(): Map<String, String>?
}
