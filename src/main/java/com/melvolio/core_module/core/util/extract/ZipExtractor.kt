/*
 * Unpacks a ZIP archive into a directory and reports the work as a cold Flow of ExtractionResult
 * values, run on the IO dispatcher. extract checks the source file, then sizes the archive through
 * calculateTotalSize, which reads the central directory with ZipFile. It then streams the entries
 * with ZipInputStream, and each entry's target path comes from buildSafeFile. Progress is emitted
 * at most once per interval during copying, then a 100% Progress and a Success with the written
 * file paths; exceptions become an Error with code 2002, and a missing source becomes code 2004.
 */
package com.melvolio.core_module.core.util.extract

import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

class ZipExtractor {
    companion object {
        private const val TAG = "ZipExtractor"
        private const val BUFFER_SIZE = 8 * 1024 // 8KB buffer
        /**
         * Measured as wall-clock time since the last emission, which starts at the flow's start,
         * so an archive copied in under 300 ms only emits the final 100% Progress.
         */
        private const val PROGRESS_UPDATE_INTERVAL_MS = 300 // Emit every 300ms
    }

    /**
     * Extract ZIP file to destination directory with progress tracking.
     * Runs on IO dispatcher and respects coroutine cancellation.
     */
    fun extract(sourceFile: File, destinationDir: File): Flow<ExtractionResult> = flow {
        Log.d(TAG, "Extracting ${sourceFile.path} ->")
        Log.d(TAG, "Extracting to ${destinationDir.path}")

        // Validate source file exists
        if (!sourceFile.exists()) {
            Log.e(TAG, "Source file not found: ${sourceFile.path}")
            emit(ExtractionResult.Error(
                code = 2004,
                message = "File not found: ${sourceFile.path}"
            ))
            return@flow
        }

        // Create destination directory
        if (!destinationDir.exists()) {
            destinationDir.mkdirs()
        }
        Log.d(TAG, "Destination directory created: ${destinationDir.path}")

        // Returns 0 when the archive can't be read this way, and percent then stays 0 until the
        // final emission.
        val totalSize = calculateTotalSize(sourceFile)
        var processedSize = 0L
        var lastProgressUpdate = System.currentTimeMillis()
        val extractedFilePaths = mutableListOf<String>()

        Log.d(TAG, "Total uncompressed size: $totalSize")

        try {
            val zipInputStream = java.util.zip.ZipInputStream(
                BufferedInputStream(FileInputStream(sourceFile), BUFFER_SIZE)
            )

            var entry: java.util.zip.ZipEntry? = zipInputStream.nextEntry
            while (entry != null) {
                // Check if coroutine was cancelled
                if (!currentCoroutineContext().isActive) {
                    zipInputStream.close()
                    return@flow
                }

                // A name that resolves outside destinationDir throws SecurityException, which the
                // catch below turns into Error 2002.
                val targetFile = buildSafeFile(destinationDir, entry.name)

                if (entry.isDirectory) {
                    targetFile.mkdirs()
                } else {
                    targetFile.parentFile?.mkdirs()

                    // Track extracted file path
                    extractedFilePaths.add(targetFile.absolutePath)

                    val fileOutputStream = FileOutputStream(targetFile)
                    val bufferedOutputStream = java.io.BufferedOutputStream(fileOutputStream, BUFFER_SIZE)

                    val buffer = ByteArray(BUFFER_SIZE)
                    var bytesRead: Int

                    while (zipInputStream.read(buffer).also { bytesRead = it } != -1) {
                        bufferedOutputStream.write(buffer, 0, bytesRead)
                        processedSize += bytesRead

                        // Emit progress update at regular intervals
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastProgressUpdate >= PROGRESS_UPDATE_INTERVAL_MS) {
                            // For example, processedSize 3000 of totalSize 12000 gives 300000 /
                            // 12000 = 25. coerceIn keeps the value at 100 or less when declared
                            // sizes understate the real data.
                            val percentage = if (totalSize > 0) {
                                ((processedSize * 100) / totalSize).toInt().coerceIn(0, 100)
                            } else 0

                            emit(ExtractionResult.Progress(
                                percent = percentage,
                                extractedBytes = processedSize,
                                totalBytes = totalSize,
                                currentFile = entry.name
                            ))

                            lastProgressUpdate = currentTime
                        }
                    }

                    bufferedOutputStream.flush()
                    bufferedOutputStream.close()
                }

                // Skips any unread remainder of the current entry, so nextEntry starts at the next
                // local header.
                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
            }

            zipInputStream.close()

            // Emit final progress at 100%
            emit(ExtractionResult.Progress(
                percent = 100,
                extractedBytes = processedSize,
                totalBytes = totalSize
            ))

            // Emit success result with path of extracted folder
            emit(ExtractionResult.Success(
                destinationPath = destinationDir.absolutePath,
                extractedFiles = extractedFilePaths
            ))

            Log.d(TAG, "Extraction complete")

        } catch (e: Exception) {
            Log.e(TAG, "Extraction failed: ${e.message}", e)
            emit(ExtractionResult.Error(
                code = 2002,
                message = "ZIP extraction failed: ${e.message}",
                exception = e
            ))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sums the declared uncompressed sizes from the central directory. An unknown size of -1
     * counts as 0, and any failure to open or read the archive yields 0.
     */
    private fun calculateTotalSize(zipFile: File): Long {
        return try {
            var total = 0L
            ZipFile(zipFile).use { zip ->
                zip.entries().asSequence().forEach { entry ->
                    total += entry.size.coerceAtLeast(0L)
                }
            }
            total
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * canonicalFile resolves ".." segments and symlinks, so an entry "../x" under /data/out
     * becomes /data/x and fails the prefix check. The separator is appended so that /data/outer is
     * not accepted as lying inside /data/out. An entry that resolves to the destination itself
     * passes.
     */
    private fun buildSafeFile(destinationDir: File, entryName: String): File {
        val outFile = File(destinationDir, entryName).canonicalFile
        val canonicalPath = outFile.path
        val destPath = destinationDir.canonicalPath
        // The entry must resolve to the destination itself or a path below it
        if (canonicalPath != destPath && !canonicalPath.startsWith(destPath + File.separator)) {
            throw SecurityException("Zip Slip detected: $entryName")
        }
        return outFile
    }
}
