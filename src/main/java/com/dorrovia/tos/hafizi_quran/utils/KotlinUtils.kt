/*
 * Copies an asset tree onto storage and deletes a Quran page folder with everything under it, both
 * by depth-first recursion. The public deleteDirectoryFiles builds the folder path from the type
 * and passes it to the private overload, which empties each subfolder before removing the folder
 * itself.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.app.Activity
import android.content.res.AssetManager
import com.dorrovia.tos.common.Constants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class KotlinUtils(val activity: Activity) {

    @Throws(IOException::class)
    private fun copyRecursively(assetManager: AssetManager, assetPath: String, targetFile: File) {
        val files = assetManager.list(assetPath)
        // An asset path without children is a single file
        if (files != null && files.isEmpty()) {
            assetManager.open(assetPath).use { inputStream ->
                FileOutputStream(targetFile.absolutePath).use { outputStream ->
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                }
            }
        } else {
            // Removing the path first clears any plain file of the same name that would make mkdir
            // fail. A directory that still has entries is not removed by delete, so the copy then
            // writes over its files.
            targetFile.delete()
            targetFile.mkdir()
            // When list returns null, this branch still creates an empty directory, but nothing is
            // copied into it.
            if (files != null) {
                for (file in files) {
                    copyRecursively(assetManager, "$assetPath/$file", File(targetFile, file))
                }
            }
        }
    }

    fun deleteDirectoryFiles(quranType: String) {
        // The root and the uppercased type are joined by plain string concatenation, so no
        // separator is added. For example, "hafs" becomes QURAN_PAGES_ROOT_DIR + "HAFS".
        val quranFolder = File(Constants.QURAN_PAGES_ROOT_DIR + quranType.uppercase())
        deleteDirectoryFiles(quranFolder)
    }

    private fun deleteDirectoryFiles(quranFolder: File) {
        // listFiles returns null for a missing path or a plain file. In that case the loop is
        // skipped and only the delete below runs.
        val files = quranFolder.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    deleteDirectoryFiles(file)
                } else {
                    file.delete()
                }
            }
        }
        // The folder is deleted last because File.delete cannot remove a directory that still has
        // entries.
        quranFolder.delete()
    }

}
