/*
 * Gson-mapped server entry that pairs a language code with its published database version string.
 */
package com.melvolio.dua.data.remote.api

import com.google.gson.annotations.SerializedName

data class LanguageVersion(
    @SerializedName("lang_code") val langCode: String,
    @SerializedName("version") val serverVersion: String
)
