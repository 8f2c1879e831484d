/*
 * Retrofit definition of one GET endpoint that fetches Bangla translation timings for a sura, with
 * the sura id filled into the path.
 */
package com.melvolio.tafsirmodule.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BanglaTranslationApiService {

    @GET("quran/bangla/timings/{suraId}")
    suspend fun getBanglaTranslationTimings(
        @Path("suraId") suraId: Int?
    ): Response<BanglaTranslationResponse>
}
