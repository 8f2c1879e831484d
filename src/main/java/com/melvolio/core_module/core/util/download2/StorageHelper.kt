package com.melvolio.core_module.core.util.download2

import android.content.Context
import com.melvolio.core_module.core.constants.download.DownloadConstants
import java.io.File

/**
 * Where downloaded files live: <external files dir, or internal files dir>/downloads/<module>/<subFolder>/.
 */
class StorageHelper(private val context: Context) {

    private val rootDir: File
        get() = context.getExternalFilesDir(null) ?: context.filesDir

    /**
     * Creates the (empty) target file and returns it with its path relative to the root.
     */
    fun createDownloadFile(fileName: String, moduleName: String, subFolder: String): kotlin.Pair<File, String> {
        val relativePath = listOf(DownloadConstants.DOWNLOADS_FOLDER, moduleName, subFolder, fileName)
            .joinToString(File.separator)
        val file = File(rootDir, relativePath)
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return kotlin.Pair(file, relativePath)
    }

    fun autoDetectSubFolder(fileName: String): String =
        DownloadConstants.FileType.fromExtension(fileName.substringAfterLast('.', ""))

    fun hasEnoughSpace(requiredBytes: Long): Boolean = rootDir.usableSpace >= requiredBytes

    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists() && file.delete()
    }
}
