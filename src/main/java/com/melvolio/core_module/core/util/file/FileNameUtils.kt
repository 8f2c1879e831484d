/*
 * Extracts a file name from the last path segment of a download URL. One function parses the URL
 * as a URI and falls back to splitting the raw string; the other splits the raw string and then
 * passes the result through decodeText. Blank input or an empty segment gives null.
 */
package com.melvolio.core_module.core.util.file

import android.util.Log
import com.melvolio.core_module.core.util.encode_decode.decodeText
import java.net.URI

fun getFileNameFromDownloadUrl2(downloadUrl: String?): String? {
    if (!downloadUrl.isNullOrBlank()) {
        val fileName = try {
            val uri = URI(downloadUrl)
            val path = uri.path
            if (path != null) {
                path.substringAfterLast("/")
                    .takeIf { it.isNotEmpty() }
            } else {
                // An opaque URI has no path, so this returns null from the whole function, not
                // just the try block.
                return null
            }
        } catch (
            _: Exception
        ) {
            // Text that URI cannot parse, such as text containing a space, falls back to whatever
            // follows the last slash.
            downloadUrl.substringAfterLast("/", downloadUrl)
                .takeIf { it.isNotEmpty() }
        }

        Log.d("KitabListFragmentNew", "getFileNameFromDownloadUrl: $fileName, downloadUrl: $downloadUrl")
        // This keeps the leading slash and is only logged, never returned.
        val filename = downloadUrl.substring(downloadUrl.lastIndexOf("/").coerceAtLeast(0))
        Log.d("KitabListFragmentNew", "old getFileNameFromDownloadUrl: $filename")
        return fileName
    }
    return null

}


fun getFileNameFromDownloadUrl(downloadUrl: String?): String? {
    if (downloadUrl.isNullOrBlank()) return null

    // Any query string stays attached: "a/x.pdf?t=1" gives "x.pdf?t=1", and a trailing slash gives
    // null.
    val fileName = downloadUrl.substringAfterLast("/")
        .takeIf { it.isNotEmpty() } ?: return null

    val decodedFileName = decodeText(fileName)
    Log.d("KitabListFragmentNew", "getFileNameFromDownloadUrl: fileName: $fileName, fileNameDecoded: $decodedFileName")
    return decodedFileName
}
