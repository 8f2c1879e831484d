package com.melvolio.core_module.data.service.extract

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileExtractionWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {


        // Both paths are required input keys. If either is missing, the work fails at once without
        // touching the disk.
        val sourcePathString = inputData.getString("SOURCE_PATH") ?: return@withContext Result.failure()
        val targetPathString = inputData.getString("TARGET_PATH") ?: return@withContext Result.failure()

        val sourceFile = File(sourcePathString)
        val targetFolder = File(targetPathString)

        try {
            // Ensure target exists
            if (!targetFolder.exists()) targetFolder.mkdirs()

            // Check if we need to treat the source as a Zip
            if (sourcePathString.endsWith(".zip", ignoreCase = true)) {
                extractZip(sourceFile, targetFolder)

                // Delete the zip after extraction to save space
                if (sourceFile.exists()) {
                    // The zip is deleted only after every entry has been written. If extraction
                    // throws, the catch below keeps the source file.
                    sourceFile.delete()
                }

                // Listeners are notified only for zip sources. A non-zip path returns success
                // without any event.
                ExtractionBroadcastReceiver.sendSuccess(applicationContext, targetPathString)

                Result.success()
            } else {
                // Non-zip sources need no extraction
                Result.success()
            }

        } catch (domainError: Exception) {
            // Any exception, including a partly written target, gives a plain failure with no
            // output data.
            Result.failure()
        }
    }

    // Extracts every entry of the zip into targetDir, keeping nested folders
    private fun extractZip(zipFile: File, targetDir: File) {
        // The trailing separator stops a sibling such as "out2" from passing the prefix check
        // meant for "out".
        val targetPath = targetDir.canonicalPath + File.separator
        ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
            var entry = zipIn.nextEntry
            while (entry != null) {
                val file = File(targetDir, entry.name)
                // Canonical paths resolve ".." and symlinks, so an entry like "../x" lands outside
                // the target and is dropped without error.
                if (!file.canonicalPath.startsWith(targetPath)) {
                    // Skip entries that would be written outside the target directory
                } else if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    // An existing file at the same path is overwritten. If entries share a name,
                    // the last one in the zip wins.
                    FileOutputStream(file).use { output ->
                        zipIn.copyTo(output)
                    }
                }
                zipIn.closeEntry()
                entry = zipIn.nextEntry
            }
        }
    }
}
