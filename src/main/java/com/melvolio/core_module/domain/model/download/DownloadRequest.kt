package com.melvolio.core_module.domain.model.download

/**
 * What a caller asks to download. A null fileName is taken from the URL and a null subFolder is
 * chosen from the file's extension.
 */
data class DownloadRequest(
    val url: String,
    val fileName: String? = null,
    val moduleName: String = "default",
    val subFolder: String? = null,
    val metadata: Map<String, String> = emptyMap()
)
