/*
 * Copies one asset out of the app package into a file on disk, replacing any existing file of that
 * name, and logs the resulting absolute path.
 */
package com.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object CopyAssets {

    /**
     * The asset path is built by plain concatenation, so a non-empty assetPath must end with a
     * separator, as in "fonts/" + "a.ttf".
     */
    @Throws(IOException::class)
    fun copyAssetToFile(context: Context, assetPath: String, filePath: File, fileName: String) {
        Log.v(
            "COPY",
            copyAssetFileToFolder(context, assetPath + fileName, filePath, fileName)
        )
    }

    @Throws(IOException::class)
    private fun copyAssetFileToFolder(
        context: Context,
        fromAssetPath: String,
        filePath: File,
        fileName: String
    ): String {
        val inputStream = context.assets.open(fromAssetPath)
        val file = File(filePath, fileName)
        // An existing file is deleted first. Missing parent folders are created only when the file
        // was absent.
        if (file.exists()) {
            file.delete()
        } else {
            if (!filePath.exists()) {
                filePath.mkdirs()
            }
        }

        inputStream.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output, 4096) }
        }

        return file.absolutePath
    }
}
