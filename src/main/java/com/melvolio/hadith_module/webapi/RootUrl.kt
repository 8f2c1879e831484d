/*
 * Holds the base address constant for the hadith web API requests.
 */
package com.melvolio.hadith_module.webapi

object RootUrl {
    const val BASE_URL_HADITH = "https://api.appvendor.example/hadith/api/v2/"

}
