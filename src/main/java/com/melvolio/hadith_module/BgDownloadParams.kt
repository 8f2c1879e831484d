/*
 * Groups a context with URL, folder, file name, extension and tag values.
 */
package com.melvolio.hadith_module

import android.content.Context

data class BgDownloadParams(
    val context: Context,
    val baseUrl: String,
    val rootFolder: String,
    val fileName: String,
    val extension: String,
    val tag: String
)
