/*
 * Copies a file from the app's assets into a directory on disk, replacing any earlier copy, and
 * logs the absolute path of the result.
 */
package com.dorrovia.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object CopyAssets {
    /**
     * Copies the specified asset to the file in the file system.
     */
    fun copyAssetToFile(context: Context, assetPath: String, filePath: File, fileName: String) {
        // The asset name is joined by plain concatenation, so assetPath needs a trailing
        // separator, e.g. "dir/" + "x.db".
        Log.v("COPY", getFilePath(context.assets.open(assetPath + fileName), filePath, fileName))
    }

    private fun getFilePath(inputStream: InputStream, filePath: File, fileName: String): String {
        var file = File(filePath, fileName)
        if (file.exists()) {
            file.delete()
        } else if (!filePath.exists()) {
            filePath.mkdirs()
        }

        inputStream.copyTo(file.outputStream(), 4096)

        return file.absolutePath
    }
}
