/*
 * Top-level body of the version response, wrapping the per-language entries.
 */
package com.melvolio.dua.data.remote.api

data class VersionResponse(
    val data: List<LanguageVersion>
)
