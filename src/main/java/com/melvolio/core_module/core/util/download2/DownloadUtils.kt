package com.melvolio.core_module.core.util.download2

import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Locale

/**
 * Hex MD5 of the text; used as the stable id of a download URL.
 */
fun md5Hash(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }

/**
 * The last path segment of the URL, without query or fragment, decoded.
 */
fun extractFileName(url: String): String {
    val path = url.substringBefore('#').substringBefore('?').trimEnd('/')
    val name = URLDecoder.decode(path.substringAfterLast('/'), "UTF-8")
    return name.ifBlank { "download_${md5Hash(url)}" }
}

/**
 * Bytes as B, KB, MB or GB, e.g. 1572864 -> "1.50 MB".
 */
fun Long.toReadableSize(): String {
    if (this < 1024) return "$this B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var size = this / 1024.0
    var unit = 0
    while (size >= 1024 && unit < units.size - 1) {
        size /= 1024
        unit++
    }
    return String.format(Locale.US, "%.2f %s", size, units[unit])
}
