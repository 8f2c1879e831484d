/*
 * Retrofit endpoint that fetches the server's per-language dua database versions.
 */
package com.melvolio.dua.data.remote.api

import retrofit2.http.GET

interface DuaDatabaseVersionApi {
    @GET("quran-hadith/api/version/dua-version-v2")
    suspend fun getDuaVersion(): VersionResponse
}
